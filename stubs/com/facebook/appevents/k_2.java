// Stand-in for an obfuscated app-events SDK class no registry serves: the chosen flush behaviour.
package com.facebook.appevents;
public final class k_2 {
	public static final k_2 c = new k_2();
	public volatile i_2.a_2 a = i_2.a_2.AUTO;
	public i_2.a_2 b() {
		return a;
	}
}
