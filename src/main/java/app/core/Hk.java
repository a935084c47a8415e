// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class Hk {
    public static String n(String prefix, String value, String suffix) { return prefix + value + suffix; }
}
