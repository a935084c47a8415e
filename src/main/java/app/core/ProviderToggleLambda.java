package app.core;

import app.core.SM;
import app.core.Td0;
import app.core.uG1;

/**
 * Restart lambda that re-invokes RadioButtonCore with the captured arguments. The second invoke
 * argument is ignored.
 */
public final class ProviderToggleLambda extends ComposeLambda implements Td0 {
    public final boolean enabled;
    public final Thunk onChange;
    public final Modifier2 value;
    public final boolean secret;
    public final SelectionStyle style;
    public final CacheTask modifier;
    public final int changedFlags;

    public ProviderToggleLambda(boolean enabled, Thunk onChange, Modifier2 value, boolean secret, SelectionStyle style, CacheTask modifier, int changedFlags) {
        super(2);
        this.enabled = enabled;
        this.onChange = onChange;
        this.value = value;
        this.secret = secret;
        this.style = style;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SM composer = (SM) obj;
        ((Number) obj2).intValue();
        // changedFlags has its lowest bit set before it is passed through AppHelpers4.spreadBits.
        SelectionControl.RadioButtonCore(this.enabled, this.onChange, this.value, this.secret, this.style, this.modifier, composer, AppHelpers4.spreadBits(this.changedFlags | 1));
        return uG1.a;
    }
}
