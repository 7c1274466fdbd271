// Stand-in for an obfuscated event library class no registry serves: an event listener.
package a9;
public interface b_2 {
	void a(a_2 event);
}
