// Stand-in for an obfuscated performance SDK class no registry serves: one CPU reading in clock ticks.
package na;
public final class b_2 {
	public final long a, b, c;
	public b_2(long time, long user, long system) {
		a = time;
		b = user;
		c = system;
	}
}
