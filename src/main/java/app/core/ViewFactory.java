/*
 * Single-argument callback whose behavior depends on kind, sharing one ViewHolder2. Kind 0, and
 * any kind other than 1, null-checks the argument and returns a ViewDisposable for the view in
 * mode 0 or 1. Kind 1 takes a Context, installs a touch interceptor on the holder's root view and
 * returns that root.
 */
package app.core;

import android.content.Context;
import kotlin.coroutines.CoroutineContext;

public final class ViewFactory implements UnaryFunction {
    public final int kind;
    public final ViewHolder2 view;

    public ViewFactory(ViewHolder2 viewHolder2, int kind) {
        this.kind = kind;
        view = viewHolder2;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                AppUtilsKt.checkParameterNotNull(p1, "$this$DisposableEffect");
                return new ViewDisposable(view, 0);
            }
            case 1: {
                AppUtilsKt.checkParameterNotNull((Context) p1, "it");
                ViewHolder2 viewHolder2 = view;
                // setOnTouchListener replaces any earlier listener, so repeated calls leave a
                // single interceptor on the root.
                viewHolder2.root.setOnTouchListener(new ParentTouchInterceptor(1));
                return viewHolder2.root;
            }
            default: {
                AppUtilsKt.checkParameterNotNull(p1, "$this$DisposableEffect");
                return new ViewDisposable(view, 1);
            }
        }
    }
}
