// R8-merged helper class: each member calls the library function it stands for.
// Callers: WindowBarsEffect (modes 1 and 2: a dialog window drawn edge to edge), EdgeToEdgeDialog and
// LambdaDispatcherOther (the same window set-up), which name the one call three ways.
package app.core;

import android.view.View;
import android.view.Window;
import androidx.core.view.WindowCompat;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

public final class SavedStateRegistryOwnerHolder {
    private SavedStateRegistryOwnerHolder() {}

    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }

    public static void setFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }

    public static void setOwner(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }

    public static SavedStateRegistryOwner getOwner(View view) {
        return ViewTreeSavedStateRegistryOwner.get(view);
    }
}
