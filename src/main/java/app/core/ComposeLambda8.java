/*
 * Adapts a five-argument call into one run of ContentRenderer.render, doing the change tracking a
 * composable needs first. The first three arguments are the values to render, the fourth is the
 * Composer and the fifth is the caller's change bitmask. Each value owns a three-bit slot: bits
 * 1–3, 4–6 and 7–9. Rendering runs only when shouldExecute agrees; otherwise the composer skips to
 * the end of its group. ZERO and ONE are shared instances, and both switch branches run the same
 * steps.
 */
package app.core;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ComposeLambda8 implements FiveArgFunction {
    public final int kind;

    public ComposeLambda8(int i) {
        kind = i;
    }

    @Override
    public final Object invoke5(Object p1, Object p2, Object p3, Object p4, Object p5) {
        switch (kind) {
            case 0: {
                ScopeKey scopeKey = (ScopeKey) p1;
                DataSource4 dataSource4 = (DataSource4) p2;
                Thunk thunk = (Thunk) p3;
                Composer composer = (Composer) p4;
                int changed = ((Number) p5).intValue();
                int dirty;
                // If both low bits of a slot are clear, the caller did not know whether the value
                // changed, so the composer is asked. Bit 3 chooses instance comparison, and the
                // slot becomes 4 (changed) or 2 (same).
                if ((changed & 0b110) == 0) {
                    dirty = (((changed & 8) == 0 ? composer.changed(scopeKey) : composer.changedInstance(scopeKey)) ? 4 : 0b10) | changed;
                } else {
                    dirty = changed;
                }
                // The same rule for the second value, whose slot is bits 4–6; the result is 32
                // (changed) or 16 (same).
                if ((changed & 0b110000) == 0) {
                    dirty |= ((changed & 0x40) == 0 ? composer.changed(dataSource4) : composer.changedInstance(dataSource4)) ? 32 : 16;
                }
                if ((changed & 0b110000000) == 0) {
                    dirty |= composer.changedInstance(thunk) ? 256 : 128;
                }
                // Worked case: changed is 0 and nothing changed, so dirty is 2|16|128 = 146.
                // Masked, that stays 146, not 1170, because bit 10 can only come from the caller,
                // so render runs. If the caller also passes 1024, dirty masks to 1170 and the
                // group may be skipped.
                if (composer.shouldExecute((dirty & 0b10010010011) != 0b10010010010, dirty & 1)) {
                    // Only bits 1 to 9 are forwarded (mask 1022), which drops bit 0 and every bit
                    // from 10 up.
                    ContentRenderer.render(scopeKey, dataSource4, thunk, composer, dirty & 0b1111111110);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ScopeKey scopeKey = (ScopeKey) p1;
                DataSource4 dataSource4 = (DataSource4) p2;
                Thunk thunk = (Thunk) p3;
                Composer composer = (Composer) p4;
                int changed = ((Number) p5).intValue();
                int dirty;
                if ((changed & 0b110) == 0) {
                    dirty = (((changed & 8) == 0 ? composer.changed(scopeKey) : composer.changedInstance(scopeKey)) ? 4 : 0b10) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0b110000) == 0) {
                    dirty |= ((changed & 0x40) == 0 ? composer.changed(dataSource4) : composer.changedInstance(dataSource4)) ? 32 : 16;
                }
                if ((changed & 0b110000000) == 0) {
                    dirty |= composer.changedInstance(thunk) ? 256 : 128;
                }
                if (composer.shouldExecute((dirty & 0b10010010011) != 0b10010010010, dirty & 1)) {
                    ContentRenderer.render(scopeKey, dataSource4, thunk, composer, dirty & 0b1111111110);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public static final ComposeLambda8 ZERO = new ComposeLambda8(0);
    public static final ComposeLambda8 ONE = new ComposeLambda8(1);
}
