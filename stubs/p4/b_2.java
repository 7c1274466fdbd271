// Stand-in for an obfuscated app-events SDK class no registry serves: the on-device processing manager.
package p4;
public final class b_2 {}
