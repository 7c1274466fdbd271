// Stand-in for an obfuscated event library class no registry serves: an event.
package a9;
public final class a_2 {}
