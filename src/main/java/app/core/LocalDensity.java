/*
 * Coroutine-context element that carries an observable density value starting at 1.0. getDensity
 * reads a snapshot float state, so readers in a snapshot-observing scope are notified when the
 * value changes. fold passes this element to the given operation, and get, plus and minusKey hand
 * off to static methods on Alignment.
 */
package app.core;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.MutableFloatState;

import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;

public final class LocalDensity implements DensityElement {
    public final MutableFloatState density = PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0f);

    @Override
    public final Object fold(Object obj, Function2 function2) {
        return function2.invoke(obj, this);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return Alignment.c0(this, key);
    }

    @Override
    public final float getDensity() {
        return this.density.getFloatValue();
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return Alignment.q0(this, context);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return Alignment.k0(this, key);
    }
}
