/*
 * Plain holder of one junk entry. For apps and processes the path is a package or process name,
 * not a file. children stays null unless a scan fills it, as the cache scan does for each folder.
 */
package model;

import java.util.ArrayList;

/** One piece of junk: a file, a folder or a running process (path is then its package). */
public class JunkInfo {
	public String name;
	public String path;
	public long size;
	/** Cleared when the user leaves this item out of the clean. */
	public boolean checked = true;
	public ArrayList<JunkInfo> children;

	public JunkInfo(String name, String path, long size) {
		this.name = name;
		this.path = path;
		this.size = size;
	}
}
