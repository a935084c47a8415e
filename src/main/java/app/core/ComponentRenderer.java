/*
 * Recomposition callback for a restartable Compose group. When invoked with a Composer, it calls
 * ProviderDetailUi.BearerTokenSection again with the provider, context and changed flags captured
 * at construction, then returns Unit. The variant field selects a switch branch, and both branches
 * make the same call.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import android.content.Context;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComponentRenderer implements Function2 {
    public final int variant;
    public final ProviderInstance provider;
    public final Context context;
    public final int changedFlags;

    public ComponentRenderer(ProviderInstance provider, Context context, int changedFlags, int variant) {
        this.variant = variant;
        this.provider = provider;
        this.context = context;
        this.changedFlags = changedFlags;
    }

    @Override // app.core.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        switch (variant) {
            case 0:
                // ORing in 1 sets the lowest changed bit, which Compose treats as the force flag,
                // so the section recomposes instead of being skipped.
                ProviderDetailUi.BearerTokenSection(this.provider, this.context, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                ProviderDetailUi.BearerTokenSection(this.provider, this.context, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
