/*
 * Holds one catalog app's six string fields as given; AppAdapter reads its name, image and link.
 */
package com.bridalia.bhojpuri.video5;

/**
 * One app of the remote catalog.
 */
public class AppItem {
	String id, name, packageName, link, image, live;

	public AppItem(String id, String name, String packageName, String link, String image, String live) {
		this.id = id;
		this.name = name;
		this.packageName = packageName;
		this.link = link;
		this.image = image;
		this.live = live;
	}
}
