// Stand-in for an obfuscated in-app messaging SDK class no registry serves: a worker.
package o9;
public final class i_2 {
	public static final class b_2 {}
}
