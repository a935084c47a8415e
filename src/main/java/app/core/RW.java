// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class RW {
    private RW() {}
    public static String j(String a, String b, String c) { return a + b + c; }
}
