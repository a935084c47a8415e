package app.core;

import app.core.uG1;
import app.core.xJ0;

/**
 * Maps a fixed index to a navigation action on the owner.
 */
public final class ProviderAction implements Thunk {
    public final int index;
    public final StableState owner;

    /**
     * Index is not range-checked. Any value above 28 falls through to default.
     */
    public ProviderAction(StableState owner, int index) {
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
                return uG1.a;
            }
            case 1: {
                xJ0.N(this.owner);
                return uG1.a;
            }
            case 2: {
                xJ0.M(this.owner, "account", null);
                return uG1.a;
            }
            case 3: {
                xJ0.M(this.owner, "recharge", null);
                return uG1.a;
            }
            case 4: {
                xJ0.N(this.owner);
                return uG1.a;
            }
            case 5: {
                xJ0.M(this.owner, "account", null);
                return uG1.a;
            }
            case 6: {
                xJ0.N(this.owner);
                return uG1.a;
            }
            case 7: {
                xJ0.N(this.owner);
                return uG1.a;
            }
            case 8: {
                xJ0.N(this.owner);
                return uG1.a;
            }
            case 9: {
                xJ0.N(this.owner);
                return uG1.a;
            }
            case 10: {
                xJ0.M(this.owner, "account", null);
                return uG1.a;
            }
            case 11: {
                xJ0.N(this.owner);
                return uG1.a;
            }
            case 12: {
                xJ0.N(this.owner);
                return uG1.a;
            }
            case 13: {
                xJ0.M(this.owner, "add_models_to_agent_loop", null);
                return uG1.a;
            }
            case 14: {
                xJ0.M(this.owner, "add_groups_to_agent_loop", null);
                return uG1.a;
            }
            case 15: {
                xJ0.N(this.owner);
                return uG1.a;
            }
            case 16: {
                xJ0.N(this.owner);
                return uG1.a;
            }
            case 17: {
                xJ0.N(this.owner);
                return uG1.a;
            }
            case 18: {
                xJ0.N(this.owner);
                return uG1.a;
            }
            case 19: {
                xJ0.N(this.owner);
                return uG1.a;
            }
            case 20: {
                xJ0.N(this.owner);
                return uG1.a;
            }
            case 21: {
                xJ0.N(this.owner);
                return uG1.a;
            }
            case 22: {
                xJ0.M(this.owner, "rootfs_management", null);
                return uG1.a;
            }
            case 23: {
                xJ0.N(this.owner);
                return uG1.a;
            }
            case 24: {
                xJ0.N(this.owner);
                return uG1.a;
            }
            case 25: {
                xJ0.N(this.owner);
                return uG1.a;
            }
            case 26: {
                xJ0.N(this.owner);
                return uG1.a;
            }
            case 27: {
                xJ0.N(this.owner);
                return uG1.a;
            }
            case 28: {
                xJ0.N(this.owner);
                return uG1.a;
            }
            default: {
                xJ0.N(this.owner);
                return uG1.a;
            }
        }
    }
}
