// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.ui.Modifier;

public final class ModifierValues {
    private ModifierValues() {
    }

    /** Modifier (the empty modifier, Modifier.Companion). */
    public static final Modifier a = Modifier.Companion;
}
