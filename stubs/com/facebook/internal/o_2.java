// Stand-in for an obfuscated SDK class no registry serves: the settings manager and its callback.
package com.facebook.internal;
public final class o_2 {
	public interface b_2 {
		void b(n_2 result);
	}
}
