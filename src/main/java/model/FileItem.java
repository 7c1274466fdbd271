/*
 * Plain holder of a file's size, name and path.
 */
package model;

/** A file found by the duplicate scan. */
public class FileItem {
	public long size;
	public String name;
	public String path;
}
