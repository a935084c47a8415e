// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.animation.EnterTransition;

public final class EnterTransitions {
    private EnterTransitions() {}
    public static final EnterTransition NONE = EnterTransition.Companion.getNone();
}
