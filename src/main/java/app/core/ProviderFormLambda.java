/*
 * Holds the arguments of one ProviderForm call so the same call can be made again; invoke replays
 * it with the Composer it receives and the stored values unchanged.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ranges.IntRange;

public final class ProviderFormLambda extends ComposeLambda implements Function2 {
    /**
     * Forwarded to ProviderForm alongside primitiveValue, both exactly as captured.
     */
    public final Long boxedValue;
    public final long primitiveValue;
    public final int flags;
    public final UnaryFunction onConfirm;
    public final UnaryFunction onCancel;
    public final Sheet sheet;
    public final IntRange config;
    public final LocalizedLabels labels;
    public final ConfigPolicy policy;
    public final ColorScheme3 colors;
    /**
     * Changed-flags of the captured call, reused on every invoke.
     */
    public final int changedFlags;

    public ProviderFormLambda(Long boxedValue, long primitiveValue, int flags, UnaryFunction onConfirm, UnaryFunction onCancel, Sheet sheet, IntRange config, LocalizedLabels labels, ConfigPolicy policy, ColorScheme3 colors, int changedFlags) {
        // Arity 2: the Composer and an int.
        super(2);
        this.boxedValue = boxedValue;
        this.primitiveValue = primitiveValue;
        this.flags = flags;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.sheet = sheet;
        this.config = config;
        this.labels = labels;
        this.policy = policy;
        this.colors = colors;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The int passed in is read but not used; instead the stored changedFlags with bit 0 set
        // go through updateChangedFlags, so every replay gets the same flags.
        ProviderFormKt.ProviderForm(this.boxedValue, this.primitiveValue, this.flags, this.onConfirm, this.onCancel, this.sheet, this.config, this.labels, this.policy, this.colors, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
