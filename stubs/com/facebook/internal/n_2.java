// Stand-in for an obfuscated SDK class no registry serves: fetched settings.
package com.facebook.internal;
public final class n_2 {}
