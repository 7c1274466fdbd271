// Stand-in for an obfuscated app-events SDK class no registry serves: a session's events.
package com.facebook.appevents;
public final class r_2 extends java.util.ArrayList<d_2> {
	public void a(d_2 event) {
		add(event);
	}
}
