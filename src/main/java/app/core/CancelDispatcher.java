/*
 * Dialog cancel listener that dispatches on kind. When kind is 0, target is cast to a Thunk and
 * payload to an Activity and both are passed to dismissWithCallback. Any other kind passes payload
 * as a list to target's handleShared. The objects given to the constructor must match these casts,
 * or onCancel throws ClassCastException.
 */
package app.core;

import android.app.Activity;
import android.content.DialogInterface;

import com.priviren.app.share.ShareReceiverActivity;

import java.util.ArrayList;

public final class CancelDispatcher implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public CancelDispatcher(Object target, int i, Object payload) {
        this.kind = i;
        this.target = target;
        this.payload = payload;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        switch (kind) {
            case 0:
                ActivityActions.dismissWithCallback((Thunk) target, (Activity) payload);
                return;
            // Every kind other than 0 takes this branch, not only 1.
            default:
                ((ShareReceiverActivity) target).handleShared((ArrayList) payload);
                return;
        }
    }
}
