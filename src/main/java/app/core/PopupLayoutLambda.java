/*
 * Composable content lambda of arity 3 that receives a ColumnScope, the Composer and the changed
 * flags. For every kind other than 0 it renders the captured callback and target through
 * Switch.render, unless Compose allows the group to be skipped.
 */
package app.core;


import androidx.compose.ui.layout.Measurable;
import androidx.compose.animation.core.Transition;
import kotlin.collections.MapsKt;

import androidx.compose.ui.unit.Constraints;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class PopupLayoutLambda extends Lambda implements TripleFunction {
    public final int kind;
    public final Function2 callback;
    public final Object target;

    public PopupLayoutLambda(Function2 callback2, Object target, int kind) {
        // Arity 3 matches the receiver, the Composer and the changed int that invoke unpacks.
        super(3);
        this.kind = kind;
        this.callback = callback2;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            // case 0: moved to PopupLayoutLambdaLibraryCopies.java (animation's AnimatedVisibility lookahead layout lambda)
            default:
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                // When the masked flags equal 16 and the composer reports it may skip, the body is
                // skipped and the earlier output is kept.
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The casts require callback to be a ComposableLambdaImpl and target to be a
                    // Function2. Other types fail here at run time.
                    Switch.render((ComposableLambdaImpl) this.callback, (Function2) this.target, composer, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
