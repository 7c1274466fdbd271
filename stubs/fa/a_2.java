// Stand-in for an obfuscated performance SDK class no registry serves: a logger.
package fa;
public final class a_2 {
	public void a(String message) {
		android.util.Log.w("Perf", message);
	}
}
