/*
 * Adapts one three-argument call to one of three behaviours chosen by kind. Kind 0 starts a
 * platform drag from a Compose view, with a shadow built from a size and a draw function. The
 * other kinds pass an element to a channel's onUndeliveredElement handler, either as given or
 * after unwrapping it from a BoxedValue. The receiver held by the superclass is the view or the
 * channel, depending on kind.
 */
package app.core;

import androidx.compose.ui.platform.AndroidComposeView;

import android.content.res.Resources;
import android.view.View;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class BoundsMeasureFunction extends NativeCallableRef implements TripleFunction {
    public final int kind;

    /**
     * Passes all but the last argument to the superclass, in its own order; the last argument
     * becomes kind and picks the branch in invoke.
     */
    public BoundsMeasureFunction(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, i2, cls, obj, str, str2);
        this.kind = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Kind 0 returns from inside this switch; every other kind falls through to the second
        // switch.
        switch (this.kind) {
            case 0:
                // For kind 0 the first argument has to be null; any other value is rejected with a
                // ClassCastException.
                if (obj != null) {
                    throw new ClassCastException();
                }
                long jU = ((SizeValue) obj2).packedValue;
                UnaryFunction drawShadow = (UnaryFunction) obj3;
                View receiver = (AndroidComposeView) this.receiver;
                Resources resources = receiver.getContext().getResources();
                float density = resources.getDisplayMetrics().density;
                float fontScale = resources.getConfiguration().fontScale;
                DensityImpl densityImpl = new DensityImpl(density, fontScale);
                ComposeDragShadow shadow = new ComposeDragShadow(densityImpl, jU, drawShadow);
                return DragStarter.INSTANCE.startDrag(receiver, null, shadow);
        }

        switch (this.kind) {
            case 1:
                CoroutineContext context = (CoroutineContext) obj3;
                UnaryFunction unaryFunctionB = ((ElementChannel) this.receiver).onUndeliveredElement;
                AppUtilsKt2.checkNotNull(unaryFunctionB);
                AppUtilsKt.reportUndeliveredElement(unaryFunctionB, obj2, context);
                return Unit.INSTANCE;
            default:
                Object boxed = ((BoxedValue) obj2).value;
                CoroutineContext context2 = (CoroutineContext) obj3;
                UnaryFunction unaryFunctionB2 = ((ElementChannel) this.receiver).onUndeliveredElement;
                AppUtilsKt2.checkNotNull(unaryFunctionB2);
                Object element = BoxedValue.unwrap(boxed);
                AppUtilsKt2.checkNotNull(element);
                AppUtilsKt.reportUndeliveredElement(unaryFunctionB2, element, context2);
                return Unit.INSTANCE;
        }
    }
}
