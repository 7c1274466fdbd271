/*
 * Checks whether this app may read usage stats by asking AppOpsManager about its own uid and
 * package. Any mode other than MODE_ALLOWED, MODE_DEFAULT included, counts as not granted.
 */
package permission;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

public class UsagePermissionChecker {
	final Context context;

	public UsagePermissionChecker(Context context) {
		this.context = context;
	}

	public boolean isGranted() {
		AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
		return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
	}
}
