/*
 * Receives the package name of an app whose check is reported.
 */
package callbacks;

public interface SelectionListener {
	void onAppChecked(String packageName);
}
