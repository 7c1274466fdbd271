/*
 * Receives the system cache entries found, as strings, to fill their list.
 */
package listener;

import java.util.List;

public interface CacheScanListener {
    void setupSystemCacheList(List<String> items);
}
