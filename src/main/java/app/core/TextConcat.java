// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class TextConcat {
    private TextConcat() {}
    public static String concat(String first, String second) { return first + second; }
    public static String concatWithNumber(int number, String first, String second, String third, String last) { return first + second + third + number + last; }
    public static String appendAndBuild(StringBuilder builder, String first, String second, String third, String last) { builder.append(first); builder.append(second); builder.append(third); builder.append(last); return builder.toString(); }
}
