// Stand-in for an obfuscated app-events SDK class no registry serves: keeps events for on-device processing.
package p4;
import java.util.*;
public final class d_2 {
	public static final d_2 a = new d_2();
	public final List<Object> c = new ArrayList<>();
	public synchronized void b(a_2 type, String applicationId, List<?> events) {
		c.addAll(events);
	}
	public enum a_2 { CUSTOM_APP_EVENTS }
}
