// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class StringJoins {
    private StringJoins() {}
    public static String concat(String a, String b, String c, String d) { return a + b + c + d; }
    public static StringBuilder builderOf5(String a, String b, String c, String d, String e) { return new StringBuilder().append(a).append(b).append(c).append(d).append(e); }
}
