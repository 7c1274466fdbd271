// Stand-in for an obfuscated performance SDK class no registry serves: a timestamp.
package ma;
public final class e_2 {
	public final long a = System.currentTimeMillis();
}
