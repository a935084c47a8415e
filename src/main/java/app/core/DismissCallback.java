package app.core;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The Dismiss button of the crash reports' send-method dialog (kind 0, built by LambdaDispatch2 kind 15): it ends the
 * flow as the dialog's cancel does (CancelDispatcher kind 0). Written from that caller; the name's other kinds are
 * built only by files still out.
 */
public final class DismissCallback implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DismissCallback(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityActions.dismissWithCallback((Thunk) target, (Activity) payload);
    }
}
