// Stand-in for an obfuscated SDK class no registry serves: a logger.
package com.facebook.internal;
public final class e_2 {
	public static void q(String message) {
		android.util.Log.i("Headless", message);
	}
}
