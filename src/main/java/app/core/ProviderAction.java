/*
 * Click action tied to a NavHostController. A fixed index, chosen at construction, decides which
 * ComposerAndNavCalls member runs with that controller.
 */
package app.core;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import app.core.ComposerAndNavCalls;

public final class ProviderAction implements Thunk {
    /**
     * Fixed at construction and read only by the switch in invoke.
     */
    public final int index;
    /**
     * Passed as the first argument to every call in invoke.
     */
    public final NavHostController owner;

    /**
     * The constructor takes the controller first and the index second, the reverse of the field
     * order.
     */
    public ProviderAction(NavHostController owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    /**
     * Indices 0, 2, 3, 5, 10, 13, 14 and 22 call ComposerAndNavCalls.M with a route name. "account" is shared by
     * 2, 5 and 10. Every other index, including unknown ones, calls ComposerAndNavCalls.N.
     */
    @Override
    public final Object invoke() {
        // Every branch returns Unit.INSTANCE, so the Thunk result is the same whichever member
        // runs.
        switch(this.index) {
            case 0: {
                // Each M call in this switch passes null as its third argument.
                ComposerAndNavCalls.M(this.owner, "providers", null);
                return Unit.INSTANCE;
            }
            case 1: {
                ComposerAndNavCalls.N(this.owner);
                return Unit.INSTANCE;
            }
            case 2: {
                ComposerAndNavCalls.M(this.owner, "account", null);
                return Unit.INSTANCE;
            }
            case 3: {
                ComposerAndNavCalls.M(this.owner, "recharge", null);
                return Unit.INSTANCE;
            }
            case 4: {
                ComposerAndNavCalls.N(this.owner);
                return Unit.INSTANCE;
            }
            case 5: {
                ComposerAndNavCalls.M(this.owner, "account", null);
                return Unit.INSTANCE;
            }
            case 6: {
                ComposerAndNavCalls.N(this.owner);
                return Unit.INSTANCE;
            }
            case 7: {
                ComposerAndNavCalls.N(this.owner);
                return Unit.INSTANCE;
            }
            case 8: {
                ComposerAndNavCalls.N(this.owner);
                return Unit.INSTANCE;
            }
            case 9: {
                ComposerAndNavCalls.N(this.owner);
                return Unit.INSTANCE;
            }
            case 10: {
                ComposerAndNavCalls.M(this.owner, "account", null);
                return Unit.INSTANCE;
            }
            case 11: {
                ComposerAndNavCalls.N(this.owner);
                return Unit.INSTANCE;
            }
            case 12: {
                ComposerAndNavCalls.N(this.owner);
                return Unit.INSTANCE;
            }
            case 13: {
                // The two agent-loop routes, here and in case 14, differ only in the models and
                // groups part of the name.
                ComposerAndNavCalls.M(this.owner, "add_models_to_agent_loop", null);
                return Unit.INSTANCE;
            }
            case 14: {
                ComposerAndNavCalls.M(this.owner, "add_groups_to_agent_loop", null);
                return Unit.INSTANCE;
            }
            case 15: {
                ComposerAndNavCalls.N(this.owner);
                return Unit.INSTANCE;
            }
            case 16: {
                ComposerAndNavCalls.N(this.owner);
                return Unit.INSTANCE;
            }
            case 17: {
                ComposerAndNavCalls.N(this.owner);
                return Unit.INSTANCE;
            }
            case 18: {
                ComposerAndNavCalls.N(this.owner);
                return Unit.INSTANCE;
            }
            case 19: {
                ComposerAndNavCalls.N(this.owner);
                return Unit.INSTANCE;
            }
            case 20: {
                ComposerAndNavCalls.N(this.owner);
                return Unit.INSTANCE;
            }
            case 21: {
                ComposerAndNavCalls.N(this.owner);
                return Unit.INSTANCE;
            }
            case 22: {
                // This is the highest index that reaches M. Every index from 23 upward calls N.
                ComposerAndNavCalls.M(this.owner, "rootfs_management", null);
                return Unit.INSTANCE;
            }
            case 23: {
                ComposerAndNavCalls.N(this.owner);
                return Unit.INSTANCE;
            }
            case 24: {
                ComposerAndNavCalls.N(this.owner);
                return Unit.INSTANCE;
            }
            case 25: {
                ComposerAndNavCalls.N(this.owner);
                return Unit.INSTANCE;
            }
            case 26: {
                ComposerAndNavCalls.N(this.owner);
                return Unit.INSTANCE;
            }
            case 27: {
                ComposerAndNavCalls.N(this.owner);
                return Unit.INSTANCE;
            }
            case 28: {
                ComposerAndNavCalls.N(this.owner);
                return Unit.INSTANCE;
            }
            // Negative or unlisted indices land here and behave like the explicit N cases. A new
            // index therefore needs its own case if it should reach M.
            default: {
                ComposerAndNavCalls.N(this.owner);
                return Unit.INSTANCE;
            }
        }
    }
}
