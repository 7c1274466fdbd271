// Stand-in for an obfuscated app-events SDK class no registry serves: the periodic view indexer.
package i4;
public final class f {
	public static final String f_3 = "ViewIndexer";
	public java.util.Timer c;
	public String d;
}
