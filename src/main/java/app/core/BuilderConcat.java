// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class BuilderConcat {
    private BuilderConcat() {}
    public static String appendAndBuild(StringBuilder builder, String first, String second, String third) { builder.append(first); builder.append(second); builder.append(third); return builder.toString(); }
}
