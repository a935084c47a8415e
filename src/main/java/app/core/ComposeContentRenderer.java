/*
 * Re-invokable Compose content lambda: it captures all arguments of one voiceInputBar call plus
 * its changed flags, and each invoke with a Composer repeats that call with the same values. The
 * second invoke argument is only checked to be a non-null Integer; the mask actually passed comes
 * from the captured flags.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeContentRenderer implements Function2 {
    public final SettingsStore store;
    public final String text;
    public final UnaryFunction onTextChange;
    public final UnaryFunction onSubmit;
    public final Modifier modifier;
    public final Thunk onCancel;
    public final boolean enabled;
    public final boolean listening;
    public final Thunk onMic;
    public final float barHeight;
    public final int flags;

    public ComposeContentRenderer(SettingsStore store, String text, UnaryFunction onTextChange, UnaryFunction onSubmit, Modifier modifier, Thunk onCancel, boolean enabled, boolean listening, Thunk onMic, float barHeight, int flags) {
        this.store = store;
        this.text = text;
        this.onTextChange = onTextChange;
        this.onSubmit = onSubmit;
        this.modifier = modifier;
        this.onCancel = onCancel;
        this.enabled = enabled;
        this.listening = listening;
        this.onMic = onMic;
        this.barHeight = barHeight;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).getClass();
        // Only the captured flags, with the lowest bit set, feed updateChangedFlags, and the
        // result is the changed mask for voiceInputBar.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SettingsStore store = this.store;
        String text = this.text;
        UnaryFunction onTextChange = this.onTextChange;
        UnaryFunction onSubmit = this.onSubmit;
        Modifier modifier = this.modifier;
        float f = this.barHeight;
        Thunk onMic = this.onMic;
        boolean listening = this.listening;
        boolean enabled = this.enabled;
        Thunk onCancel = this.onCancel;
        // Argument order follows voiceInputBar, not the field order: onCancel and the two booleans
        // come before onMic and barHeight.
        VoiceInputKt.voiceInputBar(store, text, onTextChange, onSubmit, modifier, onCancel, enabled, listening, onMic, f, (Composer) composer, changed);
        return Unit.INSTANCE;
    }
}
