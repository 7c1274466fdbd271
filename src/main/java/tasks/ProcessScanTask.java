/*
 * Asks ActivityManager for the running app processes and skips only the one named exactly as this
 * app's package. Each other process becomes an entry with its process name as both name and path.
 * A null process list gives an empty group.
 */
package tasks;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import junk.ProcessScanListener;
import model.JunkInfo;

/** Finds the running processes other than this app's (group 0), with the memory each holds. */
public class ProcessScanTask extends ScanTask {
	public ProcessScanTask(ProcessScanListener listener) {
		super(listener);
	}

	@Override
	protected HashMap<Integer, ArrayList<JunkInfo>> doInBackground(Void... params) {
		ActivityManager manager = (ActivityManager) listener.activity.getSystemService(Context.ACTIVITY_SERVICE);
		ArrayList<JunkInfo> processes = new ArrayList<>();
		List<ActivityManager.RunningAppProcessInfo> running = manager.getRunningAppProcesses();
		if (running != null) {
			for (ActivityManager.RunningAppProcessInfo process : running) {
				if (process.processName.equals(listener.activity.getPackageName()))
					continue;
				// The memory the process holds, where the system tells it.
				Debug.MemoryInfo[] memory = manager.getProcessMemoryInfo(new int[]{process.pid});
				// One pid gives one MemoryInfo. getTotalPss is in kilobytes, so it is scaled to
				// bytes, and the long literal makes the product long before it can overflow an
				// int. For example, 2048 kB becomes 2097152 bytes.
				processes.add(new JunkInfo(process.processName, process.processName, memory == null ? 0 : memory[0].getTotalPss() * 1024L));
			}
		}
		HashMap<Integer, ArrayList<JunkInfo>> groups = new HashMap<>();
		groups.put(0, processes);
		return groups;
	}
}
