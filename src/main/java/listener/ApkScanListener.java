/*
 * Receives the APK entries found, as strings, to fill their list.
 */
package listener;

import java.util.List;

public interface ApkScanListener {
    void setupApksList(List<String> items);
}
