/*
 * No-argument callback that runs one or both of two stored callbacks, in a mode fixed by the
 * constructor used, and always returns Unit.
 */
package app.core;

import kotlin.Unit;

public final class ChooserCallback implements Thunk {
    public final int state;
    public final Thunk primary;
    public final UnaryFunction fallback;

    /**
     * Mode 0: primary may be null, in which case the fallback is called with the string "team"
     * instead.
     */
    public ChooserCallback(Thunk team, UnaryFunction success) {
        this.state = 0;
        this.primary = team;
        this.fallback = success;
    }

    @Override
    public Object invoke() {
        // state 0 prefers the primary callback; otherwise the fallback runs before the primary
        switch (this.state) {
            case 0:
                Thunk team = this.primary;
                if (team != null) {
                    team.invoke();
                } else {
                    // The fallback only runs in this mode when no primary was given.
                    this.fallback.invoke("team");
                }
                return Unit.INSTANCE;
            default:
                this.fallback.invoke(null);
                this.primary.invoke();
                return Unit.INSTANCE;
        }
    }

    /**
     * Mode 1: invoke calls both callbacks without a null check, so both must be non-null.
     */
    public ChooserCallback(UnaryFunction failure, Thunk continuation) {
        this.state = 1;
        this.fallback = failure;
        this.primary = continuation;
    }
}
