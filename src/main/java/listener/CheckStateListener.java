/*
 * Tells a list's owner that an item's check box changed.
 */
package listener;

public interface CheckStateListener {
    /** key: "apk", "sys" or a user app's package name. */
    void onCheckStateChanged(boolean allChecked, String key);
}
