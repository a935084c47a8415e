// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class StringBuilderStart {
    private StringBuilderStart() {}
    public static StringBuilder begin(String first, String second, String third) { StringBuilder builder = new StringBuilder(first); builder.append(second); builder.append(third); return builder; }
}
