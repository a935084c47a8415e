// Modes 0 and 1 of WindowBarsEffect (app/core/WindowBarsEffect.java, DisposableEffect bodies R8 merged behind a mode
// switch): they save the window's bar state before an edge-to-edge change and return a snapshot that restores it.
// No file constructs them (ComposeContent2 builds mode 2), and their snapshots (BarStateSnapshot, WindowSnapshot) and
// the per-API insets controllers they name (Icons, WindowInsetsController2, InsetsPolicyApi30/Legacy: androidx.core's
// WindowInsetsControllerCompat.Impl35/Impl30/Impl20 inlined) are in no file. They belong to WindowBarsEffect and move
// back there once these exist.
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

/**
 * The effect body is picked by mode: each mode finds the window around view, clears the bar
 * appearance flags, makes the bar colours transparent and returns a snapshot built from values
 * read before its own changes.
 */
public final class WindowBarsEffectOther implements UnaryFunction {
    /**
     * 0 reads the window of view's Activity context; 1 walks up the parents to a dialog window;
     * any other value throws.
     */
    public final int mode;
    public final View view;

    public WindowBarsEffectOther(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                CoroutineContext scope = (CoroutineContext) obj;
                AppUtilsKt2.checkParameterNotNull(scope, "$this$DisposableEffect");
                View v = view;
                Context context = v.getContext();
                Activity activity = null;
                // Only a context that is itself an Activity yields a window; a plain wrapper
                // context gives null, every step below is skipped, and the snapshot gets nulls.
                if (context instanceof Activity) {
                    activity = (Activity) context;
                }
                Window window = null;
                if (activity != null) {
                    window = activity.getWindow();
                }
                app.core.SpeechAdapter speechAdapter = window != null ? new app.core.SpeechAdapter(window, v) : null;
                // The old flags and colours are read before any setter below runs, so the snapshot
                // holds the state from before this effect.
                final Boolean oldAppearanceLight = speechAdapter != null ? Boolean.valueOf(((app.core.Icons) speechAdapter.target).isChecked()) : null;
                final Boolean oldAppearanceLightNav = speechAdapter != null ? Boolean.valueOf(((app.core.Icons) speechAdapter.target).isEnabled()) : null;
                final Integer originalStatusBarColor = window != null ? Integer.valueOf(window.getStatusBarColor()) : null;
                final Integer originalNavigationBarColor = window != null ? Integer.valueOf(window.getNavigationBarColor()) : null;
                if (speechAdapter != null) speechAdapter.setLightStatusBars(false);
                if (speechAdapter != null) speechAdapter.setLightNavigationBars(false);
                // Colour 0 is fully transparent ARGB, so content drawn under the bars shows
                // through.
                if (window != null) window.setStatusBarColor(0);
                if (window != null) window.setNavigationBarColor(0);
                if (speechAdapter != null) speechAdapter.setSystemBarBehavior(7);
                if (speechAdapter != null) {
                    ((app.core.Icons) speechAdapter.target).reset();
                }
                return new app.core.BarStateSnapshot(speechAdapter, oldAppearanceLight, oldAppearanceLightNav, originalStatusBarColor, originalNavigationBarColor, window);
            }
            case 1: {
                CoroutineContext scope = (CoroutineContext) obj;
                AppUtilsKt2.checkParameterNotNull(scope, "$this$DisposableEffect");
                Window window2 = null;
                ViewParent parent = view.getParent();
                // Walk up the view hierarchy until a host that owns a window is found
                while (parent != null) {
                    // Only a DialogWindowProvider parent counts, so outside such a window window2
                    // stays null and nothing below changes the window.
                    if (parent instanceof DialogWindowProvider) {
                        window2 = ((DialogWindowProvider) parent).getWindow();
                        break;
                    }
                    // A parent that is not a View, such as the view root, ends the walk.
                    parent = parent instanceof View ? ((View) parent).getParent() : null;
                }
                final Window refWindow = window2;
                // The boxes start with null elements and stay null when no window is found.
                Ref.ObjectRef savedLightAppearance = new Ref.ObjectRef();
                Ref.ObjectRef savedEdgeToEdge = new Ref.ObjectRef();

                if (refWindow != null) {
                    SavedStateRegistryOwnerHolder.setFitsSystemWindows(refWindow, false);
                    // A failure in the layout changes is swallowed, so the insets steps below
                    // still run.
                    try {
                        WindowManager.LayoutParams currentParams = refWindow.getAttributes();
                        // -1 is MATCH_PARENT, so the dialog window fills the screen in both
                        // directions.
                        currentParams.width = -1;
                        currentParams.height = -1;
                        // The cutout mode is set only from API 28, where display cutout modes
                        // exist on the layout params.
                        if (Build.VERSION.SDK_INT >= 28) {
                            TextClassificationBuilders.applyCutoutMode(currentParams);
                        }
                        refWindow.setAttributes(currentParams);
                        refWindow.setLayout(-1, -1);
                        // -16777216 is 0xFF000000, opaque black, which shows behind the
                        // transparent bars.
                        refWindow.setBackgroundDrawable(new ColorDrawable(-16777216));
                        refWindow.setStatusBarColor(0);
                        refWindow.setNavigationBarColor(0);
                    } catch (Throwable ignored) {}
                    View decorView = refWindow.getDecorView();
                    app.core.SpeechAdapter controllerWrapper = new app.core.SpeechAdapter(decorView);
                    app.core.Icons insetsController;
                    // The controller class is picked by API level: 35 and up, 30 to 34, and below
                    // 30.
                    if (Build.VERSION.SDK_INT >= 35) {
                        insetsController = new app.core.WindowInsetsController2(refWindow, controllerWrapper);
                    } else if (Build.VERSION.SDK_INT >= 30) {
                        insetsController = new app.core.InsetsPolicyApi30(refWindow, controllerWrapper);
                    } else {
                        insetsController = new app.core.InsetsPolicyLegacy(refWindow, controllerWrapper);
                    }
                    // Read after the attribute changes but before the controller setters, so the
                    // boxes keep the controller state from before this effect.
                    savedLightAppearance.element = insetsController.isChecked();
                    savedEdgeToEdge.element = insetsController.isEnabled();
                    insetsController.setChecked(false);
                    insetsController.setEnabled(false);
                    insetsController.reset();
                    insetsController.setLevel(7);
                }
                // The window and boxes go into the snapshot even when the window is null.
                return new app.core.WindowSnapshot(refWindow, savedLightAppearance, savedEdgeToEdge, 5);
            }
            default:
                // Throws for any mode other than 0 or 1.
                throw new IllegalStateException("WindowBarsEffect mode " + this.mode);
        }
    }
}
