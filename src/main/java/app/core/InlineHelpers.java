// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class InlineHelpers {
    public static String concat3(String first, String second, String third) { return first + second + third; }
}
