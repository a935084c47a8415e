package app.core;

import app.core.Co1;
import app.core.SM;
import app.core.Td0;
import app.core.Ud0;
import app.core.Zh1;
import app.core.hp0;
import app.core.pJ;
import app.core.sB1;
import app.core.uG1;
import app.core.uJ0;
import app.core.wE0;

/**
 * A two-argument composable lambda with three targets chosen by kind. Kind 0 calls Zh1.c and kind
 * 1 calls Zh1.d. Any other kind, including the 2 set by the second constructor, calls Co1.b.
 */
public final class ComposableLambda2 extends hp0 implements Td0 {
    public final int kind;
    public final pJ navigation;
    public final Td0 onBack;
    /**
     * For kinds 0 and 1, content is a Td0 and state is an sB1. For kind 2, content is a wE0 and
     * state is a Ud0. The casts in invoke rely on this.
     */
    public final Object content;
    public final Object state;
    public final long longA;
    public final long longB;
    public final int changed;

    /**
     * The caller's kind picks the target. Pass 0 or 1 here, because other values reach the Co1.b
     * branch with the wrong field types.
     */
    public ComposableLambda2(pJ navigation, Td0 onBack, Td0 content, sB1 state, long longA, long longB, int changed, int kind) {
        super(2);
        this.kind = kind;
        this.navigation = navigation;
        this.onBack = onBack;
        this.content = content;
        this.state = state;
        this.longA = longA;
        this.longB = longB;
        this.changed = changed;
    }

    public ComposableLambda2(wE0 text, long backdropColor, long reflectionColor, Ud0 content, Td0 onBack, pJ navigation, int changed) {
        super(2);
        this.kind = 2;
        this.content = text;
        this.longA = backdropColor;
        this.longB = reflectionColor;
        this.state = content;
        this.onBack = onBack;
        this.navigation = navigation;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        pJ navigation;
        Td0 onBack;
        sB1 state;
        Td0 content;
        long longA;
        long longB;
        int changed;
        SM composer;
        switch(this.kind) {
            default:
                composer = (SM)composerObject;
                ((Number)flagsObject).intValue();
                // Flags come from the stored changed value with bit 0 set, passed through uJ0.j0.
                // The int argument of the call is read but not used.
                changed = uJ0.j0(this.changed | 1);
                longB = this.longB;
                Co1.b(((wE0)this.content), this.longA, longB, ((Ud0)this.state), this.onBack, this.navigation, composer, changed);
                return uG1.a;
            case 1: {
                composer = (SM)composerObject;
                ((Number)flagsObject).intValue();
                changed = uJ0.j0(this.changed | 1);
                navigation = this.navigation;
                onBack = this.onBack;
                content = (Td0)this.content;
                state = (sB1)this.state;
                longA = this.longA;
                longB = this.longB;
                Zh1.d(navigation, onBack, content, state, longA, longB, composer, changed);
                return uG1.a;
            }
            case 0: {
                composer = (SM)composerObject;
                ((Number)flagsObject).intValue();
                changed = uJ0.j0(this.changed | 1);
                navigation = this.navigation;
                onBack = this.onBack;
                content = (Td0)this.content;
                state = (sB1)this.state;
                longA = this.longA;
                longB = this.longB;
                Zh1.c(navigation, onBack, content, state, longA, longB, composer, changed);
                return uG1.a;
            }
        }
    }
}
