package app.core;

import androidx.navigation.NavHostController;
import kotlin.Unit;

/**
 * Zero-argument action chosen by index. Indexes 0 to 18 pop the back stack and 19 to 28 each open
 * a fixed route.
 */
public final class ComposeActionThunk implements Thunk {
    public final int index;
    public final NavHostController context;

    public ComposeActionThunk(NavHostController context, int i) {
        this.index = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Indexes are fixed by whoever builds the thunk, so renumbering a case changes which
        // screen that action opens.
        switch (this.index) {
            case 0: {
                NavController2.popBackStack(this.context);
                return Unit.INSTANCE;
            }
            case 1: {
                NavController2.popBackStack(this.context);
                return Unit.INSTANCE;
            }
            case 2: {
                NavController2.popBackStack(this.context);
                return Unit.INSTANCE;
            }
            case 3: {
                NavController2.popBackStack(this.context);
                return Unit.INSTANCE;
            }
            case 4: {
                NavController2.popBackStack(this.context);
                return Unit.INSTANCE;
            }
            case 5: {
                NavController2.popBackStack(this.context);
                return Unit.INSTANCE;
            }
            case 6: {
                NavController2.popBackStack(this.context);
                return Unit.INSTANCE;
            }
            case 7: {
                NavController2.popBackStack(this.context);
                return Unit.INSTANCE;
            }
            case 8: {
                NavController2.popBackStack(this.context);
                return Unit.INSTANCE;
            }
            case 9: {
                NavController2.popBackStack(this.context);
                return Unit.INSTANCE;
            }
            case 10: {
                NavController2.popBackStack(this.context);
                return Unit.INSTANCE;
            }
            case 11: {
                NavController2.popBackStack(this.context);
                return Unit.INSTANCE;
            }
            case 12: {
                NavController2.popBackStack(this.context);
                return Unit.INSTANCE;
            }
            case 13: {
                NavController2.popBackStack(this.context);
                return Unit.INSTANCE;
            }
            case 14: {
                NavController2.popBackStack(this.context);
                return Unit.INSTANCE;
            }
            case 15: {
                NavController2.popBackStack(this.context);
                return Unit.INSTANCE;
            }
            case 16: {
                NavController2.popBackStack(this.context);
                return Unit.INSTANCE;
            }
            case 17: {
                NavController2.popBackStack(this.context);
                return Unit.INSTANCE;
            }
            case 18: {
                NavController2.popBackStack(this.context);
                return Unit.INSTANCE;
            }
            case 19: {
                NavController2.navigate(this.context, "mounted_folders", null);
                return Unit.INSTANCE;
            }
            case 20: {
                NavController2.navigate(this.context, "providers", null);
                return Unit.INSTANCE;
            }
            case 21: {
                NavController2.navigate(this.context, "shared_folders", null);
                return Unit.INSTANCE;
            }
            case 22: {
                NavController2.navigate(this.context, "background", null);
                return Unit.INSTANCE;
            }
            case 23: {
                NavController2.navigate(this.context, "about", null);
                return Unit.INSTANCE;
            }
            case 24: {
                NavController2.navigate(this.context, "license", null);
                return Unit.INSTANCE;
            }
            case 25: {
                NavController2.navigate(this.context, "account", null);
                return Unit.INSTANCE;
            }
            case 26: {
                NavController2.navigate(this.context, "model_groups", null);
                return Unit.INSTANCE;
            }
            case 27: {
                NavController2.navigate(this.context, "storage", null);
                return Unit.INSTANCE;
            }
            case 28: {
                NavController2.navigate(this.context, "backup", null);
                return Unit.INSTANCE;
            }
        }
        // Every index outside 0 to 28, negative ones included, lands on gui_panel.
        NavController2.navigate(this.context, "gui_panel", null);
        return Unit.INSTANCE;
    }
}
