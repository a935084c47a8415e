/*
 * Coroutine body that closes one browser tab. It resolves the tab id (the given one or the active
 * one) and finds that tab's index in a list taken from the current tabs. It removes the tab,
 * publishes the shorter list, and moves the active id to the first remaining tab when the closed
 * tab was active. It then calls refresh and reports the outcome as a BrowserActionResult. An
 * unknown id changes no state and yields an error result.
 */
package app.core;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.core.JH;
import kotlin.jvm.functions.Function2;
import app.core.cJ0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class CloseTabAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /** Tab to close; null closes the active tab. */
    public final Integer tabId;

    public final AlertBuilder viewModel;


    public CloseTabAction(AlertBuilder browserViewModel, Continuation continuation, Integer num) {
        super(2, continuation);
        this.tabId = num;
        this.viewModel = browserViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create copies both captured fields into a new instance bound to the given continuation,
        // so each run of the lambda starts from the same tab id and view model.
        Integer tabId = this.tabId;
        return new CloseTabAction(viewModel, continuation, tabId);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CloseTabAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        AlertBuilder browserViewModel = this.viewModel;
        Integer num = this.tabId;
        // A null tabId falls back to the active id read at this moment. For example, tabs [3, 5,
        // 7] with active 5 and tabId null closes 5, which leaves [3, 7] with 3 active.
        int intValue = num != null ? num.intValue() : ((Number) browserViewModel.activeTabId.getValue()).intValue();
        ArrayList mutableList = JH.r1((Collection) browserViewModel.tabs.getValue());
        Iterator it = mutableList.iterator();
        int i2 = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            if (((Tab) it.next()).id == intValue) {
                i = i2;
                break;
            }
            i2++;
        }
        if (i < 0) {
            return new BrowserActionResult("Error: " + ("Tab " + intValue + " not found"), null, null, null, null, null, 252);
        }
        mutableList.remove(i);
        MutableStateFlow mutableState = browserViewModel.tabs;
        mutableState.setValue(mutableList);
        // The active id is read again here. Closing an inactive tab keeps the current selection,
        // and a list emptied by this close keeps the old id.
        if (!mutableList.isEmpty() && ((Number) browserViewModel.activeTabId.getValue()).intValue() == intValue) {
            Tab tab = (Tab) CollectionsKt.first(mutableList);
            MutableStateFlow mutableState2 = browserViewModel.activeTabId;
            Integer num2 = new Integer(tab.id);
            mutableState2.setValue(num2);
        }
        browserViewModel.refresh();
        return new BrowserActionResult(FormatUtils.formatWithId(intValue, "Closed tab "), null, null, null, null, null, 254);
    }
}
