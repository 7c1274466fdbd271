// Stand-in for an obfuscated SDK class no registry serves: request callbacks.
package g4;
public final class z {
	public interface a_2 {}
	public interface b_2 extends a_2 {
		void b(Object a, Object e, Object c);
	}
}
