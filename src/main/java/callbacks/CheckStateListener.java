/*
 * Told whether every item in a list is now checked.
 */
package callbacks;

public interface CheckStateListener {
	void onAllCheckedChanged(boolean allChecked);
}
