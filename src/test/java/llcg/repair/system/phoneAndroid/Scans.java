/*
 * Polls the condition up to 500 times, each round sleeping 10 ms and then running the main
 * looper's queued work, which is about five seconds in all. It then fails with an AssertionError
 * if the condition is still false.
 */
package llcg.repair.system.phoneAndroid;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Lets a screen's background scans run until the condition holds. */
public class Scans {
	public static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			// Results that background work posts to the main thread run only when the paused
			// looper is idled.
			shadowOf(Looper.getMainLooper()).idle();
		}
		if (!done.getAsBoolean())
			throw new AssertionError("the scan did not finish");
	}
}
