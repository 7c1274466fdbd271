// Stand-in for an obfuscated app-events SDK class no registry serves: why a flush runs.
package com.facebook.appevents;
public enum n_2 { TIMER, EVENT_THRESHOLD }
