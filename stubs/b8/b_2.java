// Stand-in for an obfuscated A/B testing SDK class no registry serves: an experiment and its map form.
package b8;
import java.util.*;
public final class b_2 {
	public static final String[] g = {"experimentId", "variantId", "triggerEvent", "startTime", "triggerTimeout", "timeToLive"};
	public final String[] v;
	b_2(String[] v) {
		this.v = v;
	}
	public b_2(String id, String variant, String trigger, Date start, long timeout, long ttl) {
		this(new String[]{id, variant, trigger, "" + start.getTime(), "" + timeout, "" + ttl});
	}
	public Map<String, String> b() {
		Map<String, String> m = new HashMap<>();
		for (int i = 0; i < 6; i++) m.put(g[i], v[i]);
		return m;
	}
	public static void c(Map<String, String> m) throws a_2 {
		for (String k : g) if (!m.containsKey(k)) throw new a_2("Missing " + k);
	}
	public static b_2 a(Map<String, String> m) throws a_2 {
		String[] v = new String[6];
		for (int i = 0; i < 6; i++) if ((v[i] = m.get(g[i])) == null && i != 2) throw new a_2("Missing " + g[i]);
		return new b_2(v);
	}
}
