// Stand-in for an obfuscated in-app messaging SDK class no registry serves: the task queue and a worker.
package o9;
public final class i_2 {
	public static final java.util.concurrent.BlockingQueue<Runnable> e = new java.util.concurrent.LinkedBlockingQueue<>();
	public static final class b_2 {}
}
