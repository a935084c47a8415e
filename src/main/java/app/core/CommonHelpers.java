// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class CommonHelpers {
    private CommonHelpers() {}
    public static String appendTail(StringBuilder builder, String value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
}
