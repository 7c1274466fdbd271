// Stand-in for an obfuscated app-events SDK class no registry serves: the app id key.
package com.facebook.appevents;
public final class a_2 {
	public final String a;
	public a_2(String a) {
		this.a = a;
	}
	public boolean equals(Object o) {
		return o instanceof a_2 && ((a_2) o).a.equals(a);
	}
	public int hashCode() {
		return a.hashCode();
	}
}
