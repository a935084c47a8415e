// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class StringTemplates {
    private StringTemplates() {}
    public static StringBuilder withLong(String first, String second, long value, String last) { StringBuilder builder = new StringBuilder(first); builder.append(second); builder.append(value); builder.append(last); return builder; }
}
