/*
 * Contract for an enabled flag, with start and stop hooks that do nothing by default.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public interface ChatCallbacks {
    boolean isEnabled();

    void setEnabled(boolean enabled);

    default void onStart(Object owner) {}

    default void onStop(Function1 action) {}
}
