/*
 * One class serves two roles, chosen by the constructor used. With a NavHostController, the
 * no-argument invoke maps an integer action code to a route to open or to a back step. With a
 * MutableState, the two-argument invoke draws the licence dialog's dismiss button.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavBackStackEntry;

import androidx.navigation.NavHostController;
import kotlin.Unit;

public final class ResetAction implements Thunk, kotlin.jvm.functions.Function2 {
    public final int dispatchActionType;
    public final NavHostController state;

    public ResetAction(NavHostController stableState, int action) {
        // The code picks the branch in the no-argument invoke.
        this.dispatchActionType = action;
        this.state = stableState;
    }

    /** The licence diagnostics dialog's dismiss button (LicenseScreenKt, action 4): it hides the dialog. */
    public androidx.compose.runtime.MutableState dialogVisible;

    public ResetAction(androidx.compose.runtime.MutableState dialogVisible, int action) {
        this.dispatchActionType = action;
        // No controller is kept here, and the two-argument invoke reads only dialogVisible.
        this.state = null;
        this.dialogVisible = dialogVisible;
    }

    /** The dismiss button's content, drawn as a composable lambda with the composer and its change flags. */
    @Override
    public final Object invoke(Object composer, Object changed) {
        LicenseComposables.INSTANCE.dismissButton(this.dialogVisible, (androidx.compose.runtime.Composer) composer, 0);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        // Codes 0 to 12, 16 and 17 open a named route. Codes 13 to 15, 18 to 21 and 23 to 28 pop
        // one entry. Code 22 pops conditionally, and every other code, negatives included, opens
        // "account".
        switch (this.dispatchActionType) {
            case 0:
                ComposeUpdater.navigate(this.state, "env_vars", null);
                break;
            case 1:
                ComposeUpdater.navigate(this.state, "skills", null);
                break;
            case 2:
                ComposeUpdater.navigate(this.state, "generated_tools", null);
                break;
            case 3:
                ComposeUpdater.navigate(this.state, "products", null);
                break;
            case 4:
                ComposeUpdater.navigate(this.state, "workflows", null);
                break;
            case 5:
                // The terminal route string is built by McpBridge.terminalRoute, given null for
                // both arguments.
                ComposeUpdater.navigate(this.state, McpBridge.terminalRoute(null, null), null);
                break;
            case 6:
                ComposeUpdater.navigate(this.state, "memory", null);
                break;
            case 7:
                ComposeUpdater.navigate(this.state, "developer", null);
                break;
            case 8:
                ComposeUpdater.navigate(this.state, "connectors", null);
                break;
            case 9:
                ComposeUpdater.navigate(this.state, "soul", null);
                break;
            case 10:
                ComposeUpdater.navigate(this.state, "permissions", null);
                break;
            case 11:
                ComposeUpdater.navigate(this.state, "appearance", null);
                break;
            case 12:
                ComposeUpdater.navigate(this.state, "logs", null);
                break;
            case 13:
                ComposeUpdater.navigateBack(this.state);
                break;
            case 14:
                ComposeUpdater.navigateBack(this.state);
                break;
            case 15:
                ComposeUpdater.navigateBack(this.state);
                break;
            case 16:
                ComposeUpdater.navigate(this.state, "backup_destinations", null);
                break;
            case 17:
                ComposeUpdater.navigate(this.state, "restore_servers", null);
                break;
            case 18:
                ComposeUpdater.navigateBack(this.state);
                break;
            case 19:
                ComposeUpdater.navigateBack(this.state);
                break;
            case 20:
                ComposeUpdater.navigateBack(this.state);
                break;
            case 21:
                ComposeUpdater.navigateBack(this.state);
                break;
            case 22:
                // Pops back to the "backup" entry, keeping it and without saving state, then pops
                // once more to remove "backup" itself. For example, the stack [home, backup,
                // restore] becomes [home, backup] and then [home].
                NavHostController stableState = this.state;
                AppUtilsKt2.checkParameterNotNull(stableState, "<this>");
                NavBackStackEntry currentItem = stableState.getCurrentBackStackEntry();
                if (currentItem != null) {
                    Lifecycle itemState = currentItem.getLifecycle();
                    if (itemState != null) {
                        Lifecycle.State lifecycleState = itemState.getCurrentState();
                        // Runs only when the current entry's lifecycle is at least STARTED, and a
                        // null state counts as not started. If "backup" is not on the stack, the
                        // first pop returns false and nothing is removed.
                        if ((lifecycleState != null ? lifecycleState.compareTo(Lifecycle.State.STARTED) >= 0 : false) && stableState.popBackStack("backup", false, false)) {
                            stableState.popBackStack();
                            break;
                        }
                    }
                }
                break;
            case 23:
                ComposeUpdater.navigateBack(this.state);
                break;
            case 24:
                ComposeUpdater.navigateBack(this.state);
                break;
            case 25:
                ComposeUpdater.navigateBack(this.state);
                break;
            case 26:
                ComposeUpdater.navigateBack(this.state);
                break;
            case 27:
                ComposeUpdater.navigateBack(this.state);
                break;
            case 28:
                ComposeUpdater.navigateBack(this.state);
                break;
            default:
                // Any code outside 0 to 28 lands here.
                ComposeUpdater.navigate(this.state, "account", null);
                break;
        }
        return Unit.INSTANCE;
    }
}
