/*
 * Callback over an EdgeToEdgeDialog: branch 0 forwards touches, and any other branch shows the
 * dialog as a disposable effect.
 */
package app.core;

import android.app.Dialog;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.CoroutineContext;

public final class DialogShowLambda extends Lambda implements UnaryFunction
{
    public final int branch;
    public final EdgeToEdgeDialog dialog;

    public DialogShowLambda(EdgeToEdgeDialog dialog, int i) {
        super(1);
        this.branch = i;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.branch) {
            case 0:
                TouchEvent touchEvent = (TouchEvent) arg;
                EdgeToEdgeDialog edgeToEdgeDialog = this.dialog;
                // Touches reach onTouch only while the dialog's state is enabled; otherwise they
                // are ignored.
                if (edgeToEdgeDialog.state.enabled) {
                    edgeToEdgeDialog.onTouch.invoke();
                }
                return Unit.INSTANCE;
            default:
                CoroutineContext context2 = (CoroutineContext) arg;
                Dialog shownDialog = this.dialog;
                // The dialog is shown when the effect starts, and the returned DialogDisposable
                // holds that same dialog for disposal.
                shownDialog.show();
                return new DialogDisposable(18, shownDialog);
        }
    }
}
