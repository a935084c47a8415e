/*
 * Pairs an int index with a two-argument callback; the cast means a Function2 that is not a Lambda
 * throws ClassCastException.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class IndexedCallback {
    public final Lambda action;
    public final int index;

    public IndexedCallback(int i, Function2 callback) {
        this.index = i;
        this.action = (Lambda) callback;
    }
}
