package app.core;

import android.content.Context;

/**
 * Renders the bearer token section again, using the flags captured at construction.
 */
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
        // The incoming flags argument is only cast. The stored flags, with the lowest bit set, are
        // passed on instead.
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // Both branches make the same call, so `variant` does not change the output.
        switch (variant) {
            case 0:
                ProviderDetailUi.BearerTokenSection(this.provider, this.context, composer, AppHelpers4.spreadBits(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                ProviderDetailUi.BearerTokenSection(this.provider, this.context, composer, AppHelpers4.spreadBits(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
