// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class TextShortcuts {
    private TextShortcuts() {}
    public static StringBuilder builderOf(String first, int a, String second, int b, String third) { return new StringBuilder(first).append(a).append(second).append(b).append(third); }
    public static String concat4(String a, String b, String c, String d) { return a + b + c + d; }
}
