/*
 * Popup layout callback that routes by kind to the PopupLayoutView: kind 0 applies alignment taken
 * from layout coordinates, kind 1 stores a new content size, and any other kind runs a Thunk on
 * the view's handler thread.
 */
package app.core;

import androidx.compose.ui.layout.LayoutCoordinates;

import androidx.compose.ui.unit.IntSize;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class PopupLayoutCallback extends Lambda implements UnaryFunction {

    public final int kind;
    public final PopupLayoutView anchor;

    public PopupLayoutCallback(PopupLayoutView popupLayoutView, int i) {
        super(1);
        this.kind = i;
        this.anchor = popupLayoutView;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        PopupLayoutView popupLayoutView = this.anchor;
        switch (i) {
            case 0:
                LayoutCoordinates alignmentValue = ((LayoutCoordinates) obj).getAlignmentValue();
                AppUtilsKt2.checkNotNullValue(alignmentValue);
                popupLayoutView.applyAlignment(alignmentValue);
                return Unit.INSTANCE;
            case 1:
                // The content size is stored before updatePosition runs, so the new position is
                // computed from the new size.
                IntSize intSize = new IntSize(((IntSize) obj).packedSize);
                popupLayoutView.setPopupContentSize_fhxjrPA(intSize);
                popupLayoutView.updatePosition();
                return Unit.INSTANCE;
            default:
                Thunk thunk = (Thunk) obj;
                // With no handler the looper is null, so the thunk runs inline only if the current
                // thread also has no Looper; otherwise handler2 is also null and the thunk is not
                // run.
                Handler handler = popupLayoutView.getHandler();
                // Run directly when already on the view's handler thread, otherwise post to it
                if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
                    thunk.invoke();
                } else {
                    Handler handler2 = popupLayoutView.getHandler();
                    if (handler2 != null) {
                        handler2.post(new ThunkTask(thunk, 3));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
