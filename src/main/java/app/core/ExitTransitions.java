// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.animation.ExitTransition;

public final class ExitTransitions {
    private ExitTransitions() {}
    public static final ExitTransition NONE = ExitTransition.Companion.getNone();
}
