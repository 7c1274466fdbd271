// Stand-in for an obfuscated SDK class no registry serves: turns off a class that crashed.
package x4;
import java.util.*;
public final class a_2 {
	static final Set<Class<?>> crashed = Collections.synchronizedSet(new HashSet<>());
	public static boolean b(Class<?> c) {
		return crashed.contains(c);
	}
	public static void a(Throwable t, Class<?> c) {
		crashed.add(c);
		android.util.Log.w("CrashGuard", c.getName(), t);
	}
}
