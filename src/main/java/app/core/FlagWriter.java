package app.core;

import androidx.compose.runtime.MutableState;

/**
 * R8-merged file class of a screen whose lambdas write a remembered Boolean state (the setter of a
 * `var x by mutableStateOf(false)` delegate). Only the setter its callers use is written.
 */
public final class FlagWriter {
    private FlagWriter() {
    }

    public static void setFlag(MutableState state, boolean value) { AppUtils.setBooleanState(state, value); }
}
