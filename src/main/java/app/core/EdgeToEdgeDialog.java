/*
 * Hosts Compose content in a dialog window themed for edge-to-edge display. The constructor strips
 * window decoration and builds a DialogComposeView tied to the anchor view's lifecycle, view model
 * store and saved state registry owners. It then applies the initial window settings through
 * updateWindow and picks an insets policy by API level. updateWindow can be called again later to
 * swap the touch callback and properties, reapplying the secure flag, layout direction, full-size
 * layout and soft input mode. Touches that the base dialog consumes are reported through onTouch.
 */
package app.core;

import androidx.compose.ui.window.DialogProperties;

import androidx.compose.animation.core.Animatable;

import androidx.compose.ui.unit.Density;

import androidx.compose.ui.window.SecureFlagPolicy;

import androidx.compose.ui.unit.LayoutDirection;

import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.priviren.app.R;

import java.util.UUID;
import kotlinx.coroutines.CoroutineScope;
import kotlin.NoWhenBranchMatchedException;

public final class EdgeToEdgeDialog extends ComposeDialog {
   public Thunk onTouch;

    public DialogProperties state;
   public final View anchorView;
   public final DialogComposeView composeView;

    public EdgeToEdgeDialog(Thunk function0, DialogProperties dialogState, View view, LayoutDirection layoutDirection, Density cancellable3, UUID uuid, Animatable dismissCallback, CoroutineScope coroutineScope, boolean flag) {
        // Wrapping the anchor's context in the dialog theme makes the window use that style
        // instead of the host's theme.
        super(new ContextThemeWrapper(view.getContext(), R.style.EdgeToEdgeFloatingDialogWindowTheme));
        this.onTouch = function0;
        this.state = dialogState;
        this.anchorView = view;
        float elevationInDp = (float) 8;

        // Get the current window and disable default window decorations
        Window window = this.getWindow();
        if (window == null) {
            throw new IllegalStateException("Dialog has no window");
        }

        // requestFeature must run before setContentView below, since Android rejects feature
        // requests once content has been added.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        SavedStateRegistryOwnerHolder.setOwner(window, false);

        // Construct a ComposeView that will host your dialog UI
        DialogComposeView composeView = new DialogComposeView(this.getContext(),
                window,
                dialogState.dismissOnBackPress,
                this.onTouch,
                dismissCallback,
                coroutineScope);
        // The tag includes the UUID, so each dialog instance gets its own saveable id.
        composeView.setTag(R.id.compose_view_saveable_id_tag, "Dialog:" + uuid);
        composeView.setClipChildren(false);
        // Elevation is 8 dp converted to pixels with the supplied density, for example 16 px at
        // density 2.
        composeView.setElevation(cancellable3.toPx(elevationInDp));
        composeView.setOutlineProvider(new RoundedOutlineProvider(1));
        this.composeView = composeView;

        // Set the content view and copy lifecycle, view model, and saved state owners
        this.setContentView(this.composeView);
        // Copying the owners from the anchor view lets code inside the dialog find the same
        // lifecycle, view model store and saved state registry as the host screen.
        ViewTreeOwners.setLifecycleOwnerTag(composeView, ViewTreeOwners.findLifecycleOwner(view));
        composeView.setTag(R.id.view_tree_view_model_store_owner, ViewModelStoreOwnerHolder.findViewModelStoreOwner(view));
        composeView.setTag(R.id.view_tree_saved_state_registry_owner, SavedStateRegistryOwnerHolder.getOwner(view));

        // Update window properties (secure flags, soft input mode, etc.)
        this.updateWindow(this.onTouch, this.state, layoutDirection);

        View decorView = window.getDecorView();
        SpeechAdapter bar = new SpeechAdapter(decorView);
        InsetsPolicy insetsPolicy;
        // API 35 and later, API 30 to 34, and older releases each get their own insets
        // implementation around the same decor-view adapter.
        if (Build.VERSION.SDK_INT >= 35) {
            insetsPolicy = new WindowInsetsController2(window, bar);
        } else if (Build.VERSION.SDK_INT >= 30) {
            insetsPolicy = new InsetsPolicyApi30(window, bar);
        } else {
            insetsPolicy = new InsetsPolicyLegacy(window, bar);
        }
        // The boolean flag is inverted and applied to both setters of the chosen policy.
        boolean isLightTheme = !flag;
        insetsPolicy.setChecked(isLightTheme);
        insetsPolicy.setEnabled(isLightTheme);

        AppHelpers4.addClickHandler(dispatcher, this, new DialogShowLambda(this, 0));
    }

    /**
     * Left empty, so calling cancel() on this dialog does nothing.
     */
    @Override
    public final void cancel() {
    }

    public final void updateWindow(Thunk function0, DialogProperties dialogState, LayoutDirection layoutDirection) {
        this.onTouch = function0;
        this.state = dialogState;
        SecureFlagPolicy securePolicy = dialogState.securePolicy;
        View winView = this.anchorView.getRootView();
        ViewGroup.LayoutParams rawParams = winView.getLayoutParams();

        WindowManager.LayoutParams wl = (rawParams instanceof WindowManager.LayoutParams)
                ? (WindowManager.LayoutParams) rawParams
                : null;

        // 0x2000 is FLAG_SECURE. This reads whether the anchor's root window is already secure,
        // which the inherit case copies.
        boolean isFlagSecure = wl != null && ((wl.flags & 0x2000) != 0);
        boolean shouldSecure;
        switch (securePolicy.ordinal()) {
            case 0:
                shouldSecure = isFlagSecure;
                break;
            case 1:
                shouldSecure = true;
                break;
            case 2:
                shouldSecure = false;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        Window win = this.getWindow();
        AppUtilsKt2.checkNotNullValue(win);
        // Because setFlags is masked with FLAG_SECURE, only that bit changes. FLAG_SECURE sets it,
        // and -8193, which has every bit set except FLAG_SECURE, clears it.
        int flags = shouldSecure ? WindowManager.LayoutParams.FLAG_SECURE : -8193;
        win.setFlags(flags, WindowManager.LayoutParams.FLAG_SECURE);

        int layoutDir;
        // Compose's Ltr and Rtl map to View layout directions 0 and 1.
        switch (layoutDirection.ordinal()) {
            case 0:
                layoutDir = 0;
                break;
            case 1:
                layoutDir = 1;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        this.composeView.setLayoutDirection(layoutDir);

        Window win2 = this.getWindow();
        if (win2 != null) {
            // The dialog window is sized to fill its parent in both dimensions.
            int policyFlags = ViewGroup.LayoutParams.MATCH_PARENT;
            win2.setLayout(policyFlags, policyFlags);
        }

        Window win3 = this.getWindow();
        if (win3 != null) {
            // From API 30 the window leaves keyboard handling to the content (ADJUST_NOTHING);
            // older releases resize the window for the keyboard.
            int softInput = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R
                    ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                    : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
            win3.setSoftInputMode(softInput);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // onTouch fires only when the base dialog consumed the event; unconsumed touches produce
        // no callback.
        boolean consumed = super.onTouchEvent(event);
        if (consumed) {
            this.onTouch.invoke();
        }
        return consumed;
    }
}
