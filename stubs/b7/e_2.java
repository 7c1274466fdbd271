// Stand-in for an obfuscated Kotlin-style runtime class no registry serves: parameter null checks.
package b7;
public final class e_2 {
	public static void g(Object value, String name) {
		if (value == null) throw new NullPointerException("Parameter " + name + " is null");
	}
	public static void e(Object value) {
		if (value == null) throw new NullPointerException();
	}
}
