// Stand-in for an obfuscated app-events SDK class no registry serves: the flush behaviours.
package com.facebook.appevents;
public final class i_2 {
	public enum a_2 { AUTO, EXPLICIT_ONLY }
}
