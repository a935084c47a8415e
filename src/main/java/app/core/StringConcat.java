// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class StringConcat {
    private StringConcat() {}
    /**
     * Overloads by count: three, four or five parts joined in order, with null shown as "null".
     */
    public static String concat(String a, String b, String c) { return a + b + c; }
    public static String concat(String a, String b, String c, String d) { return a + b + c + d; }
    public static String concat(String a, String b, String c, String d, String e) { return a + b + c + d + e; }
    /**
     * Has the same body as the five-part concat.
     */
    public static String concatAll(String a, String b, String c, String d, String e) { return a + b + c + d + e; }
    public static String concat3(String a, String b, String c) { return a + b + c; }
    public static String join(String a, String b) { return a + b; }
    /**
     * The long is rendered in decimal before suffix: 12 and "s" give "12s".
     */
    public static String of(long value, String suffix) { return value + suffix; }
}
