// Stand-in for an obfuscated utility library class no registry serves: logs a name.
package o4;
public final class e_2 {
	public static void f(String name) {
		android.util.Log.d("Name", name);
	}
}
