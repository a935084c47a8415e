// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;
import kotlin.jvm.functions.Function1;

public final class NavArguments {
    private NavArguments() {
    }

    /** navArgument(name) { builder }: the callers pass the builder block first. */
    public static NamedNavArgument navArgument(Function1 builder, String name) { return NamedNavArgumentKt.navArgument(name, builder); }
}
