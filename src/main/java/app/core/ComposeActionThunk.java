/*
 * Zero-argument action bound to a NavHostController, with a fixed index that picks what invoke
 * does. Indices 0 to 18 call UiSupport.popBack, indices 19 to 28 each navigate to one named route,
 * and any other index navigates to "gui_panel". Every branch returns Unit.INSTANCE.
 */
package app.core;

import androidx.navigation.NavHostController;
import kotlin.Unit;

public final class ComposeActionThunk implements Thunk {
    public final int index;
    public final NavHostController context;

    /**
     * The controller comes first and the index second. The index is stored as given and never
     * checked, so an out-of-range value raises no error and simply selects the fallback route.
     */
    public ComposeActionThunk(NavHostController context, int i) {
        this.index = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Every matched case returns, so control reaches the code after the switch only for
        // indices outside 0 to 28, such as -1 or 29.
        switch (this.index) {
            case 0: {
                // Cases 0 through 18 are identical: each passes the controller to
                // UiSupport.popBack and returns, so any index in that range behaves the same.
                UiSupport.popBack(this.context);
                return Unit.INSTANCE;
            }
            case 1: {
                UiSupport.popBack(this.context);
                return Unit.INSTANCE;
            }
            case 2: {
                UiSupport.popBack(this.context);
                return Unit.INSTANCE;
            }
            case 3: {
                UiSupport.popBack(this.context);
                return Unit.INSTANCE;
            }
            case 4: {
                UiSupport.popBack(this.context);
                return Unit.INSTANCE;
            }
            case 5: {
                UiSupport.popBack(this.context);
                return Unit.INSTANCE;
            }
            case 6: {
                UiSupport.popBack(this.context);
                return Unit.INSTANCE;
            }
            case 7: {
                UiSupport.popBack(this.context);
                return Unit.INSTANCE;
            }
            case 8: {
                UiSupport.popBack(this.context);
                return Unit.INSTANCE;
            }
            case 9: {
                UiSupport.popBack(this.context);
                return Unit.INSTANCE;
            }
            case 10: {
                UiSupport.popBack(this.context);
                return Unit.INSTANCE;
            }
            case 11: {
                UiSupport.popBack(this.context);
                return Unit.INSTANCE;
            }
            case 12: {
                UiSupport.popBack(this.context);
                return Unit.INSTANCE;
            }
            case 13: {
                UiSupport.popBack(this.context);
                return Unit.INSTANCE;
            }
            case 14: {
                UiSupport.popBack(this.context);
                return Unit.INSTANCE;
            }
            case 15: {
                UiSupport.popBack(this.context);
                return Unit.INSTANCE;
            }
            case 16: {
                UiSupport.popBack(this.context);
                return Unit.INSTANCE;
            }
            case 17: {
                UiSupport.popBack(this.context);
                return Unit.INSTANCE;
            }
            case 18: {
                UiSupport.popBack(this.context);
                return Unit.INSTANCE;
            }
            case 19: {
                // Cases 19 to 28 map to routes in order: 19 mounted_folders, 20 providers, 21
                // shared_folders, 22 background, 23 about, 24 license, 25 account, 26
                // model_groups, 27 storage, 28 backup. The third navigate argument is always null.
                UiSupport.navigate(this.context, "mounted_folders", null);
                return Unit.INSTANCE;
            }
            case 20: {
                UiSupport.navigate(this.context, "providers", null);
                return Unit.INSTANCE;
            }
            case 21: {
                UiSupport.navigate(this.context, "shared_folders", null);
                return Unit.INSTANCE;
            }
            case 22: {
                UiSupport.navigate(this.context, "background", null);
                return Unit.INSTANCE;
            }
            case 23: {
                UiSupport.navigate(this.context, "about", null);
                return Unit.INSTANCE;
            }
            case 24: {
                UiSupport.navigate(this.context, "license", null);
                return Unit.INSTANCE;
            }
            case 25: {
                UiSupport.navigate(this.context, "account", null);
                return Unit.INSTANCE;
            }
            case 26: {
                UiSupport.navigate(this.context, "model_groups", null);
                return Unit.INSTANCE;
            }
            case 27: {
                UiSupport.navigate(this.context, "storage", null);
                return Unit.INSTANCE;
            }
            case 28: {
                UiSupport.navigate(this.context, "backup", null);
                return Unit.INSTANCE;
            }
        }
        // Fallback for every other index, including negatives; for example, index 29 lands here
        // and navigates to "gui_panel".
        UiSupport.navigate(this.context, "gui_panel", null);
        return Unit.INSTANCE;
    }
}
