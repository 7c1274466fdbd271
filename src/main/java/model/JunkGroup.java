/*
 * One section of junk: a name, a total size and its items.
 */
package model;

import java.util.ArrayList;

public class JunkGroup {
	public String name;
	public long size;
	public ArrayList<JunkInfo> children;
}
