// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/** Composer group and remembered-state steps that R8 outlined from the callers. */
public final class ExtraHelpers {
    private ExtraHelpers() {
    }

    /** mutableStateOf(value), stored in the current slot. */
    public static MutableState rememberNewState(boolean value, Composer composer) { MutableState state = SnapshotStateKt.mutableStateOf(Boolean.valueOf(value), SnapshotStateKt.structuralEqualityPolicy()); composer.updateRememberedValue(state); return state; }

    /** Ends the current group (a node when isNode), starts the replace group key and reads state. */
    public static Object endRestartAndRead(Composer composer, boolean isNode, int key, MutableState state) { if (isNode) composer.endNode(); else composer.endReplaceGroup(); composer.startReplaceGroup(key); return state.getValue(); }
}
