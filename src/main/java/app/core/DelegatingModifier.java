/*
 * Implements ze1, ab0 and ee0 by forwarding: a passes itself and its arguments to vV0.b0, and b
 * hands the collector and continuation to the wrapped factory unchanged.
 */
package app.core;

import app.core.LG0;
import app.core.WU;
import app.core.ab0;
import app.core.bb0;
import app.core.ee0;
import kotlin.coroutines.Continuation;
import app.core.sv;
import app.core.vV0;
import app.core.ze1;

public final class DelegatingModifier implements ze1, ab0, ee0 {

    public final LG0 factory;

    public DelegatingModifier(LG0 factory) {
        this.factory = factory;
    }

    @Override
    public final ab0 a(WU element, int count, sv option) {
        return vV0.b0(this, element, count, option);
    }

    @Override
    public final Object b(bb0 collector, Continuation continuation) {
        return this.factory.b(collector, continuation);
    }
}
