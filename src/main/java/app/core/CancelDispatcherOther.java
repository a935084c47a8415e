// Kind 0 of CancelDispatcher (app/core/CancelDispatcher.java, two dialogs' cancel listeners R8 merged behind a kind
// switch), with the class's fields and constructor: the cancel of the crash report's send-method dialog, which waits
// for ActivityActions.dismissWithCallback (the crash-frequency detector's "cancelled" step: LambdaDispatcher2 kind 28
// logs such a step as "24h suppress applied"; the detector, CrashFreqDetector, is in no file). Its only builder,
// LambdaDispatch2 kind 15, is out of the build too. It belongs to CancelDispatcher and moves back there, body
// unchanged, once that compiles.
package app.core;

import android.app.Activity;
import android.content.DialogInterface;

public final class CancelDispatcherOther implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public CancelDispatcherOther(Object target, int i, Object payload) {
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
        }
    }
}
