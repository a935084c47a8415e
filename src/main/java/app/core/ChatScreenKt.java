// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.runtime.State;

public final class ChatScreenKt {
    private ChatScreenKt() {
    }

    /** Getter of a Boolean state read through a `by` delegate. */
    public static boolean readEnabled(State state) { return ((Boolean) state.getValue()).booleanValue(); }
}
