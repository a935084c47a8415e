/*
 * Watchdog node that calls d() on its OZ0 controller when onTimedOut fires.
 */
package app.core;

import app.core.OZ0;

public final class CloseHandler extends WatchdogNode {
    public final OZ0 controller;

    public CloseHandler(OZ0 controller) {
        this.controller = controller;
    }

    @Override
    public final void onTimedOut() {
        this.controller.d();
    }
}
