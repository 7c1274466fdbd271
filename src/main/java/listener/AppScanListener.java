/*
 * Receives the user apps found, as strings, to fill their list.
 */
package listener;

import java.util.List;

public interface AppScanListener {
    void setupUserAppsList(List<String> items);
}
