/*
 * Disposable-effect body that adjusts a hosting dialog window's system bars. It walks up the
 * view's parents to the first DialogWindowProvider. If one is found, it calls the
 * setFitsSystemWindows helper with false, enables bar-background drawing, clears both bar colors
 * and turns off the light appearance for both bars. Every mode takes the single default branch. A
 * StateResetTask built with 12 is returned as the effect's dispose result.
 */
package app.core;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.window.DialogWindowProvider;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Ref;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.core.view.WindowInsetsControllerCompat;

public final class WindowBarsEffect implements UnaryFunction {
    public final int mode;
    public final View view;

    public WindowBarsEffect(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            default: {
                DisposableEffectScope scope = (DisposableEffectScope) obj;
                AppUtilsKt2.checkParameterNotNull(scope, "$this$DisposableEffect");
                // Stays null when no ancestor provides a dialog window, and in that case the
                // window is left untouched.
                Window window3 = null;
                ViewParent parent = view.getParent();
                // The walk stops at the nearest provider, so an outer dialog further up is never
                // used.
                for (; parent != null; parent = parent.getParent()) {
                    if (parent instanceof DialogWindowProvider) {
                        window3 = ((DialogWindowProvider) parent).getWindow();
                        break;
                    }
                }
                if (window3 != null) {
                    SavedStateRegistryOwnerHolder.setFitsSystemWindows(window3, false);
                    // Integer.MIN_VALUE is the FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS bit, which the
                    // window needs before the bar colors set next take effect.
                    window3.addFlags(Integer.MIN_VALUE);
                    // Color 0 is fully transparent, so content drawn behind both bars shows
                    // through.
                    window3.setStatusBarColor(0);
                    window3.setNavigationBarColor(0);
                    View decorView = window3.getDecorView();
                    // R8 inlined the compat controller's constructor (its per-API implementations).
                    WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window3, decorView);
                    // Passing false selects the non-light appearance for both bars, so the system
                    // bar icons draw in their light form.
                    insetsController.setAppearanceLightStatusBars(false);
                    insetsController.setAppearanceLightNavigationBars(false);
                }
                return new app.core.StateResetTask(12);
            }
        }
    }
}
