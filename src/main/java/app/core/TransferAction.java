/*
 * Navigation callback that builds a route from a stored suffix and sends it through the stored
 * NavHostController. The route form depends on kind: add_custom_model/, add_models_to_group/ or
 * chat_files/ followed by the suffix, or a route from McpBridge.terminalRoute.
 */
package app.core;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import app.core.ComposerAndNavCalls;

/**
 * Each kind builds a destination string from suffix and passes it to ComposerAndNavCalls.M with handle and null.
 * Kinds 2 and 4 behave the same, as do kind 3 and the default.
 */
public final class TransferAction implements Thunk {
    public final int kind;
    public final NavHostController handle;
    /**
     * Appended as is with no encoding, so kind 3 with suffix "abc" routes to "chat_files/abc".
     */
    public final String suffix;

    public TransferAction(NavHostController handle, String suffix, int i) {
        this.kind = i;
        this.handle = handle;
        this.suffix = suffix;
    }

    @Override
    public final Object invoke() {
        // Any kind outside 0 to 4, negative values included, ends in the default branch.
        switch (kind) {
            case 0:
                // Suffix "m1" gives "add_custom_model/m1". String.concat throws on a null suffix.
                String str = "add_custom_model/".concat(suffix);
                ComposerAndNavCalls.M(handle, str, null);
                return Unit.INSTANCE;
            case 1:
                str = suffix;
                str = "add_models_to_group/".concat(str);
                ComposerAndNavCalls.M(handle, str, null);
                return Unit.INSTANCE;
            case 2:
                // This route comes entirely from McpBridge.terminalRoute, which receives the
                // suffix as its second argument.
                str = McpBridge.terminalRoute(null, suffix);
                ComposerAndNavCalls.M(handle, str, null);
                return Unit.INSTANCE;
            case 3:
                str = suffix;
                str = "chat_files/".concat(str);
                ComposerAndNavCalls.M(handle, str, null);
                return Unit.INSTANCE;
            case 4:
                str = suffix;
                str = McpBridge.terminalRoute(null, str);
                ComposerAndNavCalls.M(handle, str, null);
                return Unit.INSTANCE;
            default:
                str = "chat_files/".concat(suffix);
                ComposerAndNavCalls.M(handle, str, null);
                return Unit.INSTANCE;
        }
    }
}
