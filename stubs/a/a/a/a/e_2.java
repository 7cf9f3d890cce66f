/* Stand-in under the obfuscated name the app imports: a response header, a name and a value. */
package a.a.a.a;

public class e_2 {
	public final String name, value;

	public e_2(String name, String value) {
		this.name = name;
		this.value = value;
	}
}
