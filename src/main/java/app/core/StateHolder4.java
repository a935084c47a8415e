/*
 * Shares one static AtomicReference, starting as AppUtils7.companion, for atomic swaps.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public abstract class StateHolder4 {
    public static final AtomicReference state = new AtomicReference(AppUtils7.companion);
}
