// Stand-in for an obfuscated performance SDK class no registry serves: the CPU reading collector.
package ka;
import java.io.*;
import java.util.*;
import java.util.concurrent.ConcurrentLinkedQueue;
public final class d_2 {
	public static final fa.a_2 f_3 = new fa.a_2();
	public final Queue<na.b_2> b = new ConcurrentLinkedQueue<>();
	public na.b_2 b(ma.e_2 time) {
		try (BufferedReader r = new BufferedReader(new FileReader("/proc/self/stat"))) {
			String s = r.readLine();
			String[] p = s.substring(s.lastIndexOf(')') + 2).split(" ");
			return new na.b_2(time.a, Long.parseLong(p[11]), Long.parseLong(p[12]));
		} catch (Exception x) {
			f_3.a("No CPU reading: " + x);
			return null;
		}
	}
}
