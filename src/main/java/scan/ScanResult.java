/*
 * Plain holder of a scan's list of apps, as strings.
 */
package scan;

import java.util.List;

public class ScanResult {
	public List<String> appList;
}
