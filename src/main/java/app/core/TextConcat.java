// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class TextConcat {
    private TextConcat() {}
    public static String concat(String first, String second) { return first + second; }
    public static String concatWithNumber(int number, String first, String second, String third, String last) { return first + second + third + number + last; }
}
