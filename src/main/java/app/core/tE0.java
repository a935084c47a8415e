// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.ui.Modifier;

public final class tE0 {
    private tE0() {
    }

    /** Modifier (the empty modifier, Modifier.Companion). */
    public static final Modifier a = Modifier.Companion;
}
