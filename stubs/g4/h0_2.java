// Stand-in for an obfuscated SDK class no registry serves: a finished request's parts.
package g4;
public final class h0_2 {
	public Object a, e, c;
}
