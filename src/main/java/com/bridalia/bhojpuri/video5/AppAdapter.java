/*
 * Binds each AppItem in the adapter's list to a grid cell that shows its name and a Picasso-loaded
 * image. A tap on the cell opens the item's link with an ACTION_VIEW intent.
 */
package com.bridalia.bhojpuri.video5;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * A grid cell an app: its image and name; tapping it opens the app's link.
 */
public class AppAdapter extends ArrayAdapter<AppItem> {

	public AppAdapter(Context context, ArrayList<AppItem> apps) {
		super(context, R.layout.app_grid_item, apps);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is reused when the grid offers one, and only a fresh cell is inflated.
		if (convertView == null)
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.app_grid_item, parent, false);
		final AppItem app = getItem(position);
		((TextView) convertView.findViewById(R.id.txt_name)).setText(app.name);
		Picasso.with(getContext()).load(app.image).placeholder(R.drawable.img_placeholder)
				.into((ImageView) convertView.findViewById(R.id.img_app));
		// The listener is set again on every bind, so a recycled cell opens the link of the app it
		// now shows, which the final local app captures.
		convertView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.link)));
			}
		});
		return convertView;
	}
}
