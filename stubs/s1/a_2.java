// Stand-in for an obfuscated app-events SDK class no registry serves: the event store, a session per app id.
package s1;
import com.facebook.appevents.r_2;
public final class a_2 extends java.util.HashMap<com.facebook.appevents.a_2, r_2> {
	public r_2 o(com.facebook.appevents.a_2 key) {
		return get(key);
	}
	public int n() {
		int n = 0;
		for (r_2 s : values()) n += s.size();
		return n;
	}
}
