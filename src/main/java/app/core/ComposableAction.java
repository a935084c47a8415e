/*
 * Packs the arguments of one of four composable calls into shared generic slots. When invoked with
 * a Composer and a changed mask, it unpacks them and makes that call. kind is set by whichever
 * constructor ran and picks the target: 0 for UiHelpers.UpdateDialog, 1 for
 * ListFactory2.createListItem, 2 for AppUtils.LazyItemOverlay and 3 for
 * WebAppActivity.WebAppScreen. The slots hold different things for each kind, so each constructor
 * and its case in invoke must agree on which value sits in which slot, or the casts in invoke
 * throw ClassCastException.
 */
package app.core;
import kotlin.Function;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.lazy.LazyItemScope;

import com.priviren.app.webapp.WebAppActivity;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableAction implements Function2 {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    /**
     * callback1 to callback3 hold Thunks for some kinds but Modifiers or a composable lambda for
     * kind 2, so their names do not describe their contents.
     */
    public final Object callback1;
    public final Object callback2;
    public final boolean flag;
    public final Function callback3;
    public final int flags;

    /**
     * Kind 1: the Modifier goes into arg3 and the deferred callback into callback3, in the order
     * createListItem receives them.
     */
    public ComposableAction (ConnectorCatalogEntry arg, ListItemSpec arg2, boolean flag, Thunk cb, Thunk cb2, Modifier arg3, Thunk deferredcallback, int flags) {
        this.kind = 1;
        this.arg1 = arg;
        this.arg2 = arg2;
        this.flag = flag;
        this.callback1 = cb;
        this.callback2 = cb2;
        this.arg3 = arg3;
        this.callback3 = deferredcallback;
        this.flags = flags;
    }

    /**
     * Kind 0: the update info, a Float and a String fill arg1 to arg3, and the three Thunks fill
     * callback1 to callback3.
     */
    public ComposableAction(UpdateInfo updateinfo, Float arg2, String arg3, boolean flag, Thunk cb, Thunk cb2, Thunk deferredcallback, int flags) {
        this.kind = 0;
        this.arg1 = updateinfo;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.flag = flag;
        this.callback1 = cb;
        this.callback2 = cb2;
        this.callback3 = deferredcallback;
        this.flags = flags;
    }

    /**
     * Kind 2: the two Modifiers are stored in callback1 and callback2, and the composable content
     * lambda in callback3.
     */
    public ComposableAction(LazyItemScope lazyitem, LazyItemState arg2, String arg3, Modifier arg4,boolean be, Modifier arg5, ComposableLambdaImpl arg6, int flags) {
        this.kind = 2;
        this.arg1 = lazyitem;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.callback1 = arg4;
        this.flag = be;
        this.callback2 = arg5;
        this.callback3 = arg6;
        this.flags = flags;
    }

    /**
     * Kind 3: the activity sits in arg1, and the five Thunks spread over callback1 to callback3
     * and then arg2 and arg3, the same order WebAppScreen receives them.
     */
    public ComposableAction(WebAppActivity cb, boolean flag, Thunk mc, Thunk mc2, Thunk mc3, Thunk mc4, Thunk deferredcallback, int flags) {
        this.kind = 3;
        this.arg1 = cb;
        this.flag = flag;
        this.callback1 = mc;
        this.callback2 = mc2;
        this.callback3 = mc3;
        this.arg2 = mc4;
        this.arg3 = deferredcallback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object changed) {
        Unit result = Unit.INSTANCE;
        Object thirdArg = this.arg3;
        Object secondArg = this.arg2;
        final Function thirdCallback = this.callback3;
        Object secondCallback = this.callback2;
        Object firstCallback = this.callback1;
        Object arg = this.arg1;
        int charge = this.flags;
        // Each case casts the slots back to the types its constructor stored.
        switch (this.kind) {
            case 0: {
                Composer cxt = (Composer) object;
                ((Integer) changed).intValue();
                // The incoming changed value is only unboxed. The mask passed on is the stored
                // flags with bit 1 set, run through updateChangedFlags.
                charge = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                UiHelpers.UpdateDialog((UpdateInfo) arg, (Float) secondArg, (String) thirdArg, this.flag, (Thunk) firstCallback, (Thunk) secondCallback, (Thunk) thirdCallback, cxt, charge);

                return result;
            }
            case 1: {
                Composer cxt = (Composer) object;
                ((Integer) changed).intValue();
                charge = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ConnectorCatalogEntry entry = (ConnectorCatalogEntry) arg;
                ListItemSpec spec = (ListItemSpec) secondArg;
                Modifier modifier = (Modifier) thirdArg;
                Thunk callback = (Thunk) this.callback3;
                ListFactory2.createListItem(entry, spec, this.flag, (Thunk) firstCallback, (Thunk) secondCallback, modifier, callback, cxt, charge);

                return result;
            }
            case 2: {
                Composer cxt = (Composer) object;
                ((Integer) changed).intValue();
                charge = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                LazyItemScope scope = (LazyItemScope) arg;
                LazyItemState state = (LazyItemState) secondArg;
                String text = (String) thirdArg;
                Modifier modifier = (Modifier) firstCallback;
                boolean selected = this.flag;
                Modifier secondModifier = (Modifier) secondCallback;
                ComposableLambdaImpl content = (ComposableLambdaImpl) thirdCallback;
                AppUtils.LazyItemOverlay(scope, state, text, modifier, selected, secondModifier, content, cxt, charge);

                return result;
            }
            default: {
                Composer cxt = (Composer) object;
                ((Integer) changed).intValue();
                int count = WebAppActivity.stability;
                charge = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ((WebAppActivity) arg).WebAppScreen(this.flag, (Thunk) firstCallback, (Thunk) secondCallback, (Thunk) thirdCallback, (Thunk) secondArg, (Thunk) thirdArg, cxt, charge);

                return result;
            }
        }
    }
}
