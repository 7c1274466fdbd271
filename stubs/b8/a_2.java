// Stand-in for an obfuscated A/B testing SDK class no registry serves: its checked exception.
package b8;
public final class a_2 extends Exception {
	public a_2(String message) {
		super(message);
	}
}
