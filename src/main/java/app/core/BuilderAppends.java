// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class BuilderAppends {
    private BuilderAppends() {}
    public static StringBuilder appendFour(StringBuilder builder, String first, String second, String third, String fourth) { builder.append(first); builder.append(second); builder.append(third); builder.append(fourth); return builder; }
    public static StringBuilder appendLongBetween(StringBuilder builder, String first, long value, String last) { builder.append(first); builder.append(value); builder.append(last); return builder; }
}
