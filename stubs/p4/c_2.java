// Stand-in for an obfuscated app-events SDK class no registry serves: wraps an event in a list.
package p4;
import java.util.*;
public final class c_2 {
	public static List<com.facebook.appevents.d_2> F(com.facebook.appevents.d_2 event) {
		return new ArrayList<>(List.of(event));
	}
}
