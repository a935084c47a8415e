/*
 * Touch listener that toggles requestDisallowInterceptTouchEvent on the view's parent and always
 * returns false, so the event still reaches the view's own touch handling.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * Stops the parent from intercepting touches while a gesture is in progress and
 * releases it when the gesture ends. Both modes behave the same.
 */
public final class ParentTouchInterceptor implements View.OnTouchListener {
    public final int mode;

    public ParentTouchInterceptor(int i) {
        this.mode = i;
    }

    @Override
    public final boolean onTouch(View obj, MotionEvent motionEvent) {
        int i = this.mode;
        ViewParent parent = null;
        boolean z = false;
        if (i == 0) {
            // Masked actions 0, 2 and 5 are ACTION_DOWN, ACTION_MOVE and ACTION_POINTER_DOWN,
            // which block interception. Actions 1 and 3 are ACTION_UP and ACTION_CANCEL, which
            // release it.
            switch (motionEvent.getActionMasked()) {
                case 0:
                case 2:
                case 5:
                    // A view with no parent returns null here, so the null check skips the
                    // request.
                    parent = obj.getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                case 1:
                case 3:
                    parent = obj.getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                    break;
            }
            // Other actions, such as ACTION_POINTER_UP, leave the parent's setting as it was. z is
            // never changed, so the listener never consumes an event.
            return z;
        } else {
            switch (motionEvent.getActionMasked()) {
                case 0:
                case 2:
                case 5:
                    parent = obj.getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                case 1:
                case 3:
                    parent = obj.getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                    break;
            }
            return z;
        }
    }
}
