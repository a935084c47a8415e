package app.core;

import app.core.Td0;
import app.core.hp0;

public final class IndexedCallback {
    public final hp0 action;
    public final int index;

    /**
     * The cast throws ClassCastException when callback is not an hp0.
     */
    public IndexedCallback(int i, Td0 callback) {
        this.index = i;
        this.action = (hp0) callback;
    }
}
