// Stand-in for an obfuscated app-events SDK class no registry serves: an event.
package com.facebook.appevents;
public final class d_2 {
	public final String a;
	public d_2(String a) {
		this.a = a;
	}
}
