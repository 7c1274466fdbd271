/*
 * Holds one replaceable Listener that receives an argument string and a raw list of results.
 */
package app.dispatch;
import java.util.List;
public final class CallbackHolder {
	public Listener listener;
	public CallbackHolder(Listener listener) {
		this.listener = listener;
	}
	public interface Listener {
		void onResult(String argument, List results);
	}
}
