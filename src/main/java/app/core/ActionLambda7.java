/*
 * Zero-argument lambda whose kind field, set once in the constructor, picks the action that invoke
 * runs; subject, handler and extra are untyped slots that each kind casts to its own types. Only
 * kind 2 yields a value: it asks the FAB state holder's owner to dispatch a key taken from the
 * model reference together with the handler's list, and returns whatever dispatch returns.
 */
package app.core;

import androidx.compose.material3.SheetState;

import app.core.hg0;
import kotlin.Unit;

import android.view.View;

import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Lambda;

public final class ActionLambda7 extends Lambda implements Thunk {

    public final int kind;

    public final Object subject;

    public final Object handler;

    public final Object extra;

    public ActionLambda7(Object obj, Object obj2, Object obj3, int i) {
        // Arity 0 matches invoke, which takes no arguments.
        super(0);
        this.kind = i;
        this.subject = obj;
        this.handler = obj2;
        this.extra = obj3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0 and 1 (material3 ModalBottomSheet's dismiss and expand lambdas) are library code that R8 merged in: moved
            // to ActionLambda7LibraryCopies.java.
            case 0:
            case 1:
                throw new IllegalStateException("ActionLambda7 kind " + this.kind + " stands in ActionLambda7LibraryCopies");
            case 2:
            {
                FabStateHolder fabStateHolder = (FabStateHolder) this.subject;
                CoroutineLauncher owner = fabStateHolder.owner;
                // The owner is checked before the handler is asked for its list or dispatch is
                // called.
                AppUtilsKt2.checkNotNullValue(owner);
                List list = ((hg0) this.handler).a();
                return owner.dispatch(((ModelRef2) this.extra).handle.key, list);
            }
            // The default kind (compose-ui's ViewCompositionStrategy pooling-container disposer) is library code: moved to
            // ActionLambda7LibraryCopies.java.
            default:
                throw new IllegalStateException("ActionLambda7 kind " + this.kind + " stands in ActionLambda7LibraryCopies");
        }
    }
}
