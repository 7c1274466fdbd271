// Stand-in for an obfuscated in-app messaging SDK class no registry serves: holds the A/B testing helper.
package o9;
public final class a_2 {
	public final b8.c_2 a;
	public a_2(b8.c_2 a) {
		this.a = a;
	}
}
