/*
 * Navigation callback whose action is fixed by the id given at construction. Each invoke either
 * pops the back stack of the held NavHostController or navigates to one route. Ids 5, 7 and 16 go
 * to "account", 9 to "member_manage", 10 to "team_edit", and 11 and 26 to "bot_edit". Id 12 goes
 * to "scheduled_tasks", 13 to a route built by McpBridge.terminalRoute, 14 to "rootfs_management",
 * and 20 to one further named route. Every other id pops back, including any id outside 0 to 28.
 */
package app.core;

import androidx.navigation.NavHostController;
import kotlin.Unit;

public final class PermissionNavAction implements Thunk {
    /**
     * Selects the branch in invoke. The value is not range-checked, so unknown values fall into
     * the default pop.
     */
    public final int id;
    public final NavHostController controller;

    /**
     * Arguments come in controller-then-id order, the reverse of the field order.
     */
    public PermissionNavAction(final NavHostController controller, final int id) {
        this.id = id;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        // Example: id 9 navigates to "member_manage", while id 8 and id 42 both pop back.
        switch (this.id) {
            case 0: {
                // Each pop case calls UiSupport.popBack with the held controller and does nothing
                // else.
                UiSupport.popBack(this.controller);
                return Unit.INSTANCE;
            }
            case 1: {
                UiSupport.popBack(this.controller);
                return Unit.INSTANCE;
            }
            case 2: {
                UiSupport.popBack(this.controller);
                return Unit.INSTANCE;
            }
            case 3: {
                UiSupport.popBack(this.controller);
                return Unit.INSTANCE;
            }
            case 4: {
                UiSupport.popBack(this.controller);
                return Unit.INSTANCE;
            }
            case 5: {
                // null is passed as the third argument, as in every navigate call here.
                UiSupport.navigate(this.controller, "account", null);
                return Unit.INSTANCE;
            }
            case 6: {
                UiSupport.popBack(this.controller);
                return Unit.INSTANCE;
            }
            case 7: {
                UiSupport.navigate(this.controller, "account", null);
                return Unit.INSTANCE;
            }
            case 8: {
                UiSupport.popBack(this.controller);
                return Unit.INSTANCE;
            }
            case 9: {
                UiSupport.navigate(this.controller, "member_manage", null);
                return Unit.INSTANCE;
            }
            case 10: {
                UiSupport.navigate(this.controller, "team_edit", null);
                return Unit.INSTANCE;
            }
            case 11: {
                UiSupport.navigate(this.controller, "bot_edit", null);
                return Unit.INSTANCE;
            }
            case 12: {
                UiSupport.navigate(this.controller, "scheduled_tasks", null);
                return Unit.INSTANCE;
            }
            case 13: {
                // The only case whose route is computed at call time, from two null arguments.
                final String route = McpBridge.terminalRoute(null, null);
                UiSupport.navigate(this.controller, route, null);
                return Unit.INSTANCE;
            }
            case 14: {
                UiSupport.navigate(this.controller, "rootfs_management", null);
                return Unit.INSTANCE;
            }
            case 15: {
                UiSupport.popBack(this.controller);
                return Unit.INSTANCE;
            }
            case 16: {
                UiSupport.navigate(this.controller, "account", null);
                return Unit.INSTANCE;
            }
            case 17: {
                UiSupport.popBack(this.controller);
                return Unit.INSTANCE;
            }
            case 18: {
                UiSupport.popBack(this.controller);
                return Unit.INSTANCE;
            }
            case 19: {
                UiSupport.popBack(this.controller);
                return Unit.INSTANCE;
            }
            case 20: {
                UiSupport.navigate(this.controller, "shizuku", null);
                return Unit.INSTANCE;
            }
            case 21: {
                UiSupport.popBack(this.controller);
                return Unit.INSTANCE;
            }
            case 22: {
                UiSupport.popBack(this.controller);
                return Unit.INSTANCE;
            }
            case 23: {
                UiSupport.popBack(this.controller);
                return Unit.INSTANCE;
            }
            case 24: {
                UiSupport.popBack(this.controller);
                return Unit.INSTANCE;
            }
            case 25: {
                UiSupport.popBack(this.controller);
                return Unit.INSTANCE;
            }
            case 26: {
                UiSupport.navigate(this.controller, "bot_edit", null);
                return Unit.INSTANCE;
            }
            case 27: {
                UiSupport.popBack(this.controller);
                return Unit.INSTANCE;
            }
            case 28: {
                UiSupport.popBack(this.controller);
                return Unit.INSTANCE;
            }
            // Negative ids and ids above 28 end here, with the same pop as the explicit pop cases.
            default: {
                UiSupport.popBack(this.controller);
                return Unit.INSTANCE;
            }
        }
    }
}
