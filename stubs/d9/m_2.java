// Stand-in for an obfuscated in-app messaging SDK class no registry serves: an experiment payload.
package d9;
public final class m_2 {
	public String id, variant, trigger;
	public long start, timeout, ttl;
	public String G() { return id; }
	public String L() { return variant; }
	public String J() { return trigger; }
	public long H() { return start; }
	public long K() { return timeout; }
	public long I() { return ttl; }
	public String toString() { return id + "/" + variant; }
}
