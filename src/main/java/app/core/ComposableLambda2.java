/*
 * Stores the arguments of one composable call and replays that call when invoked with a Composer
 * and an int, returning Unit. The first constructor takes its kind from the caller and keeps a
 * ComposableLambdaImpl, a Function2, a second Function2, a TextStyle and two longs. The second
 * constructor fixes kind 2 and keeps a Modifier, two longs, a Function3, a Function2 and a
 * ComposableLambdaImpl. invoke picks the target by kind: 0 calls Zh1.c, 1 calls Zh1.d, and every
 * other value calls Co1.b. Each target receives the stored values plus the composer and the flags
 * derived from changed.
 */
package app.core;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.Modifier;
import app.core.Co1;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.core.Zh1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import app.core.uJ0;

public final class ComposableLambda2 extends Lambda implements Function2 {
    /**
     * The switch in invoke reads this field; values other than 0 and 1 all fall to the default
     * branch, which calls Co1.b.
     */
    public final int kind;
    public final ComposableLambdaImpl navigation;
    public final Function2 onBack;
    /**
     * For kinds 0 and 1, content is a Function2 and state is an sB1. For kind 2, content is a Modifier and
     * state is a Function3<Any?, Any?, Any?, Any?>. The casts in invoke rely on this.
     */
    public final Object content;
    public final Object state;
    public final long longA;
    public final long longB;
    public final int changed;

    /**
     * Stores kind as given, so passing anything but 0 or 1 sends invoke down the Co1.b branch,
     * whose casts expect a Modifier in content and a Function3 in state.
     */
    public ComposableLambda2(ComposableLambdaImpl navigation, Function2 onBack, Function2 content, TextStyle state, long longA, long longB, int changed, int kind) {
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

    /**
     * Field order differs from parameter order here: the Modifier goes into content and the
     * Function3 into state, which is where the default branch of invoke reads them.
     */
    public ComposableLambda2(Modifier text, long backdropColor, long reflectionColor, Function3 content, Function2 onBack, ComposableLambdaImpl navigation, int changed) {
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
        ComposableLambdaImpl navigation;
        Function2 onBack;
        TextStyle state;
        Function2 content;
        long longA;
        long longB;
        int changed;
        Composer composer;
        switch(this.kind) {
            default:
                composer = (Composer)composerObject;
                ((Number)flagsObject).intValue();
                // Flags come from the stored changed value with bit 0 set, passed through RecomposeScopeImplKt.updateChangedFlags.
                // The int argument of the call is read but not used.
                changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                longB = this.longB;
                // Arguments go to Co1.b in the same order as the second constructor takes them,
                // followed by the composer and the recomputed flags.
                Co1.b(((Modifier)this.content), this.longA, longB, ((Function3)this.state), this.onBack, this.navigation, composer, changed);
                return Unit.INSTANCE;
            case 1: {
                composer = (Composer)composerObject;
                ((Number)flagsObject).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                navigation = this.navigation;
                onBack = this.onBack;
                content = (Function2)this.content;
                state = (TextStyle)this.state;
                longA = this.longA;
                longB = this.longB;
                // Kinds 0 and 1 pass identical arguments; only the target differs, Zh1.d here and
                // Zh1.c below.
                Zh1.d(navigation, onBack, content, state, longA, longB, composer, changed);
                return Unit.INSTANCE;
            }
            case 0: {
                composer = (Composer)composerObject;
                ((Number)flagsObject).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                navigation = this.navigation;
                onBack = this.onBack;
                content = (Function2)this.content;
                state = (TextStyle)this.state;
                longA = this.longA;
                longB = this.longB;
                Zh1.c(navigation, onBack, content, state, longA, longB, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
