/*
 * Hosts Compose content in a dialog window and, when back-press dismissal is enabled, hooks an
 * on-back callback to the window while the view is attached. renderContent reads the Function2
 * held in contentState on every composition, so a new value placed there is picked up on the next
 * recomposition. The content starts as ThemeDefaults4.defaults. onAttachedToWindow builds the
 * callback on first need and reuses it on later attaches. onDetachedFromWindow unregisters it and
 * clears the field, so a fresh callback is built on the next attach.
 */
package app.core;

import app.chat.DispatchLambda;
import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import android.content.Context;
import android.os.Build;
import android.view.Window;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class DialogComposeView extends ComposeDialogBase implements ViewHost {
    /**
     * Despite its name, this field holds the back callback. It is null until the first attach with
     * dismissOnBackPress on API 33 or later, and it is reset to null on every detach.
     */
    public Object windowRecomposer;
    public final CoroutineScope $scope;
    public final Thunk $content;
    public final Animatable $onDismiss;
    public final boolean $dismissOnBackPress;
    public final MutableState contentState;
    /**
     * Returned by getShouldCreateCompositionOnAttachedToWindow. It starts false, and nothing in
     * this class ever sets it.
     */
    public boolean shouldCreateComposition;
    public final Window window;

    public DialogComposeView(Context context, Window window, boolean dismissOnBackPress, Thunk content, Animatable onDismiss, CoroutineScope scope) {
        super(context);
        this.window = window;
        this.$dismissOnBackPress = dismissOnBackPress;
        this.$content = content;
        this.$onDismiss = onDismiss;
        this.$scope = scope;
        this.contentState = ComposeSupport.createState(ThemeDefaults4.defaults);
    }

    @Override
    public final Window getWindow() {
        return this.window;
    }

    @Override
    public final void renderContent(int i, Composer composer) {
        composer = composer.startRestartGroup(576708319);
        // If the caller left this parameter's bits 1-2 unset, they become 4 when this instance
        // changed and 2 when it did not. Low bits equal to 2 while the composer is skipping mean
        // the whole group is skipped.
        int i3 = (i & 6) == 0 ? i | (composer.changedInstance(this) ? 4 : 2) : i;
        if ((i3 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ((Function2) this.contentState.getValue()).invoke(composer, 0);
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart scope gets a DispatchLambda built from the incoming flags and this view.
            // It is attached only when endRestartGroup returns a scope.
            endRestartGroup.updateScope(new DispatchLambda(i, 4, this));
        }
    }

    @Override
    public final boolean getShouldCreateCompositionOnAttachedToWindow() {
        return this.shouldCreateComposition;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.$dismissOnBackPress) {
            int i = Build.VERSION.SDK_INT;
            // Callbacks are registered only on API 33 and up. API 34 and up wraps, through
            // PredictiveBackCallback, a callback built from content, onDismiss and scope. API 33
            // uses BackCallbacks with content alone.
            if (i >= 33) {
                if (this.windowRecomposer == null) {
                    Thunk content = this.$content;
                    this.windowRecomposer = i >= 34 ? PredictiveBackCallback.wrap(BackCallbackFactory.createBackCallback(content, this.$onDismiss, this.$scope)) : BackCallbacks.createBackCallback(content);
                }
                BackCallbacks.registerBackCallback(this, this.windowRecomposer);
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (Build.VERSION.SDK_INT >= 33) {
            // This uses the same API 33 guard as onAttachedToWindow. Nulling the field afterwards
            // means the next attach creates a new callback instead of reusing this one.
            BackCallbacks.unregisterBackCallback(this, this.windowRecomposer);
        }
        this.windowRecomposer = null;
    }
}
