/*
 * Wraps one call to ComposeUpdater.render as a Function2 that a composer can invoke again.
 * Fourteen objects and two int flag words are captured at construction. Each invoke passes them
 * all, plus the composer it receives, back to render unchanged. It ignores the changed value the
 * caller passes and uses the captured flag words instead.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeActionCallback implements Function2 {
    public final BotRepository state;
    public final SettingsStore scope;
    public final Thunk onStart;
    public final UnaryFunction onSelect;
    public final Thunk onDone;
    public final UnaryFunction onChange;
    public final UnaryFunction onValue;
    public final Thunk onAction;
    public final Thunk onCancel;
    public final Thunk onRetry;
    public final Thunk onDismiss;
    public final UnaryFunction onUpdate;
    public final Thunk onEnd;
    public final UnaryFunction onTab;
    public final TeamRepository modifier;
    /**
     * Passed to render with bit 0 forced on, through RecomposeScopeImplKt.updateChangedFlags.
     */
    public final int flags;
    /**
     * Passed to render through updateChangedFlags without any bits added.
     */
    public final int mask;

    public ComposeActionCallback(
        BotRepository state,
        SettingsStore scope,
        Thunk onStart,
        UnaryFunction onSelect,
        Thunk onDone,
        UnaryFunction onChange,
        UnaryFunction onValue,
        Thunk onAction,
        Thunk onCancel,
        Thunk onRetry,
        Thunk onDismiss,
        UnaryFunction onUpdate,
        Thunk onEnd,
        UnaryFunction onTab,
        TeamRepository modifier,
        int flags,
        int mask
    ) {
        this.state     = state;
        this.scope     = scope;
        this.onStart   = onStart;
        this.onSelect  = onSelect;
        this.onDone    = onDone;
        this.onChange  = onChange;
        this.onValue   = onValue;
        this.onAction  = onAction;
        this.onCancel  = onCancel;
        this.onRetry   = onRetry;
        this.onDismiss = onDismiss;
        this.onUpdate  = onUpdate;
        this.onEnd     = onEnd;
        this.onTab     = onTab;
        this.modifier  = modifier;
        this.flags     = flags;
        this.mask      = mask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The arguments are positional and must keep this order. Many share a type (Thunk or
        // UnaryFunction), so a swap would still compile but would route the wrong callback.
        ComposeUpdater.render(
            this.state,
            this.scope,
            this.onStart,
            this.onSelect,
            this.onDone,
            this.onChange,
            this.onValue,
            this.onAction,
            this.onCancel,
            this.onRetry,
            this.onDismiss,
            this.onUpdate,
            this.onEnd,
            this.onTab,
            this.modifier,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(this.flags | 1),
            RecomposeScopeImplKt.updateChangedFlags(this.mask)
        );
        return Unit.INSTANCE;
    }
}
