package app.core;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import app.core.xJ0;

/**
 * Maps a fixed index to a navigation action on the owner.
 */
public final class ProviderAction implements Thunk {
    public final int index;
    public final NavHostController owner;

    /**
     * Index is not range-checked. Any value above 28 falls through to default.
     */
    public ProviderAction(NavHostController owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    /**
     * Indices 0, 2, 3, 5, 10, 13, 14 and 22 call xJ0.M with a route name. "account" is shared by
     * 2, 5 and 10. Every other index, including unknown ones, calls xJ0.N.
     */
    @Override
    public final Object invoke() {
        switch(this.index) {
            case 0: {
                xJ0.M(this.owner, "providers", null);
                return Unit.INSTANCE;
            }
            case 1: {
                xJ0.N(this.owner);
                return Unit.INSTANCE;
            }
            case 2: {
                xJ0.M(this.owner, "account", null);
                return Unit.INSTANCE;
            }
            case 3: {
                xJ0.M(this.owner, "recharge", null);
                return Unit.INSTANCE;
            }
            case 4: {
                xJ0.N(this.owner);
                return Unit.INSTANCE;
            }
            case 5: {
                xJ0.M(this.owner, "account", null);
                return Unit.INSTANCE;
            }
            case 6: {
                xJ0.N(this.owner);
                return Unit.INSTANCE;
            }
            case 7: {
                xJ0.N(this.owner);
                return Unit.INSTANCE;
            }
            case 8: {
                xJ0.N(this.owner);
                return Unit.INSTANCE;
            }
            case 9: {
                xJ0.N(this.owner);
                return Unit.INSTANCE;
            }
            case 10: {
                xJ0.M(this.owner, "account", null);
                return Unit.INSTANCE;
            }
            case 11: {
                xJ0.N(this.owner);
                return Unit.INSTANCE;
            }
            case 12: {
                xJ0.N(this.owner);
                return Unit.INSTANCE;
            }
            case 13: {
                xJ0.M(this.owner, "add_models_to_agent_loop", null);
                return Unit.INSTANCE;
            }
            case 14: {
                xJ0.M(this.owner, "add_groups_to_agent_loop", null);
                return Unit.INSTANCE;
            }
            case 15: {
                xJ0.N(this.owner);
                return Unit.INSTANCE;
            }
            case 16: {
                xJ0.N(this.owner);
                return Unit.INSTANCE;
            }
            case 17: {
                xJ0.N(this.owner);
                return Unit.INSTANCE;
            }
            case 18: {
                xJ0.N(this.owner);
                return Unit.INSTANCE;
            }
            case 19: {
                xJ0.N(this.owner);
                return Unit.INSTANCE;
            }
            case 20: {
                xJ0.N(this.owner);
                return Unit.INSTANCE;
            }
            case 21: {
                xJ0.N(this.owner);
                return Unit.INSTANCE;
            }
            case 22: {
                xJ0.M(this.owner, "rootfs_management", null);
                return Unit.INSTANCE;
            }
            case 23: {
                xJ0.N(this.owner);
                return Unit.INSTANCE;
            }
            case 24: {
                xJ0.N(this.owner);
                return Unit.INSTANCE;
            }
            case 25: {
                xJ0.N(this.owner);
                return Unit.INSTANCE;
            }
            case 26: {
                xJ0.N(this.owner);
                return Unit.INSTANCE;
            }
            case 27: {
                xJ0.N(this.owner);
                return Unit.INSTANCE;
            }
            case 28: {
                xJ0.N(this.owner);
                return Unit.INSTANCE;
            }
            default: {
                xJ0.N(this.owner);
                return Unit.INSTANCE;
            }
        }
    }
}
