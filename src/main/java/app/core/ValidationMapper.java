package app.core;

import androidx.compose.runtime.MutableState;

/**
 * R8-merged file class (its other members, called by files still out, are not written here). setFlag is the setter
 * of a `var x by mutableStateOf(false)` delegate, as ResetStateAction's lambdas call it.
 */
public final class ValidationMapper {
    private ValidationMapper() {
    }

    public static void setFlag(MutableState state, boolean value) { AppUtils.setBooleanState(state, value); }
}
