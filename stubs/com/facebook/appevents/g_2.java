// Stand-in for an obfuscated app-events SDK class no registry serves: the event queue and its flushes.
package com.facebook.appevents;
import java.util.*;
import java.util.concurrent.*;
public final class g_2 {
	public static final s1.a_2 b = new s1.a_2();
	public static final ScheduledExecutorService c = Executors.newSingleThreadScheduledExecutor();
	public static ScheduledFuture<?> d;
	public static final Runnable e = () -> {
		d = null;
		d(n_2.TIMER);
	};
	public static List<d_2> d(n_2 reason) {
		List<d_2> out = new ArrayList<>();
		synchronized (b) {
			for (r_2 s : b.values()) {
				out.addAll(s);
				s.clear();
			}
		}
		return out;
	}
}
