/*
 * Navigation action chosen by a kind code. Each invocation sends the held NavHostController either
 * to a fixed route string, to a terminal route built by McpBridge, or to the default target
 * through Updater.navigateDefault. Every branch returns Unit.
 */
package app.core;

import androidx.navigation.NavHostController;
import kotlin.Unit;

public final class NavigationAction2 implements Thunk {
    public final int kind;
    public final NavHostController controller;

    public NavigationAction2(NavHostController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        Object result;
        int i = this.kind;
        NavHostController controller = this.controller;
        // Several kinds share a destination. Kinds 3–7, 9, 10 and 24 all call navigateDefault.
        // Kinds 13 and 20 both open the terminal route, 14 and 21 open rootfs_management, 12 and
        // 22 open scheduled_tasks, and 23 opens models_manage, as does the default.
        switch (i) {
            case 0:
                Updater.navigate(controller, "extensions/membership", null);
                result = Unit.INSTANCE;
                break;
            case 1:
                Updater.navigate(controller, "extensions/skills", null);
                result = Unit.INSTANCE;
                break;
            case 2:
                Updater.navigate(controller, "extensions/workflows", null);
                result = Unit.INSTANCE;
                break;
            case 3:
                Updater.navigateDefault(controller);
                result = Unit.INSTANCE;
                break;
            case 4:
                Updater.navigateDefault(controller);
                result = Unit.INSTANCE;
                break;
            case 5:
                Updater.navigateDefault(controller);
                result = Unit.INSTANCE;
                break;
            case 6:
                Updater.navigateDefault(controller);
                result = Unit.INSTANCE;
                break;
            case 7:
                Updater.navigateDefault(controller);
                result = Unit.INSTANCE;
                break;
            case 8:
                Updater.navigate(controller, "aether_skills_browser", null);
                result = Unit.INSTANCE;
                break;
            case 9:
                Updater.navigateDefault(controller);
                result = Unit.INSTANCE;
                break;
            case 10:
                Updater.navigateDefault(controller);
                result = Unit.INSTANCE;
                break;
            case 11:
                Updater.navigate(controller, "bot_edit", null);
                result = Unit.INSTANCE;
                break;
            case 12:
                Updater.navigate(controller, "scheduled_tasks", null);
                result = Unit.INSTANCE;
                break;
            case 13:
                // The terminal route is built with both arguments null.
                Updater.navigate(controller, McpBridge.terminalRoute(null, null), null);
                result = Unit.INSTANCE;
                break;
            case 14:
                Updater.navigate(controller, "rootfs_management", null);
                result = Unit.INSTANCE;
                break;
            case 15:
                Updater.navigate(controller, "member_manage", null);
                result = Unit.INSTANCE;
                break;
            case 16:
                Updater.navigate(controller, "team_edit", null);
                result = Unit.INSTANCE;
                break;
            case 17:
                Updater.navigate(controller, "settings", null);
                result = Unit.INSTANCE;
                break;
            case 18:
                Updater.navigate(controller, "add_provider", null);
                result = Unit.INSTANCE;
                break;
            case 19:
                Updater.navigate(controller, "onboarding_models", null);
                result = Unit.INSTANCE;
                break;
            case 20:
                Updater.navigate(controller, McpBridge.terminalRoute(null, null), null);
                result = Unit.INSTANCE;
                break;
            case 21:
                Updater.navigate(controller, "rootfs_management", null);
                result = Unit.INSTANCE;
                break;
            case 22:
                Updater.navigate(controller, "scheduled_tasks", null);
                result = Unit.INSTANCE;
                break;
            case 23:
                Updater.navigate(controller, "models_manage", null);
                result = Unit.INSTANCE;
                break;
            case 24:
                Updater.navigateDefault(controller);
                result = Unit.INSTANCE;
                break;
            // Any kind outside 0–24, including negative values, falls through to models_manage.
            default:
                Updater.navigate(controller, "models_manage", null);
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
