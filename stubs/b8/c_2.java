// Stand-in for an obfuscated A/B testing SDK class no registry serves: sets the active experiments.
package b8;
import java.util.*;
public final class c_2 {
	public final Object a;
	public List<b_2> b = new ArrayList<>();
	public c_2(Object analytics) {
		a = analytics;
	}
	public void e() throws a_2 {
		if (a == null) throw new a_2("Analytics is missing");
	}
	public void a(List<b_2> experiments) {
		b = new ArrayList<>(experiments);
	}
}
