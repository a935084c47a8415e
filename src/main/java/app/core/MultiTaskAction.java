package app.core;

import androidx.navigation.NavBackStackEntry;

import androidx.activity.result.ActivityResultRegistry;

import androidx.activity.result.ActivityResult;

import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.foundation.lazy.LazyListState;

import androidx.navigation.NavHostController;
import androidx.compose.runtime.MutableState;

import android.os.Bundle;
import android.view.WindowManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.CoroutineContext;
import kotlin.ranges.IntRange;

public final class MultiTaskAction extends Lambda implements UnaryFunction {
    public final int kind;
    public final Object key;
    public final Object handler;
    public final Object callbackArg;
    public final Object state;
    public final Object owner;

    public MultiTaskAction(Object owner, Object state, Serializable key, Object handler, Object callbackArg, int i) {
        super(1);
        this.kind = i;
        this.owner = owner;
        this.state = state;
        this.key = key;
        this.handler = handler;
        this.callbackArg = callbackArg;
    }

    public MultiTaskAction(CoroutineScope coroutineScope, MutableState toggleState, LazyListState listState, IntRange config, IoScope ioScope) {
        super(1);
        this.kind = 2;
        this.owner = coroutineScope;
        this.callbackArg = toggleState;
        this.state = listState;
        this.key = config;
        this.handler = ioScope;
    }

    public MultiTaskAction(PopupHost popupHost, Thunk thunk, dT0 popupProperties, String str, LayoutDirection layoutDirection) {
        super(1);
        this.kind = 1;
        this.owner = popupHost;
        this.state = thunk;
        this.handler = popupProperties;
        this.key = str;
        this.callbackArg = layoutDirection;
    }

    @Override // app.core.UnaryFunction
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Object callbackArg = this.callbackArg;
        Object key = this.key;
        Object handler = this.handler;
        Object state = this.state;
        Object owner = this.owner;
        switch (i) {
            case 0: {
                CoroutineContext effectScope = (CoroutineContext) obj;
                MutableState resultState = (MutableState) callbackArg;
                ExportResultHandler callback = new ExportResultHandler(0, resultState);
                ActivityResultRegistry registry = (ActivityResultRegistry) state;
                registry.getClass();
                String resultKey = (String) key;
                AppUtilsKt2.checkParameterNotNull(resultKey, "key");
                CardContent contract = (CardContent) handler;
                registry.ensureKeyFree(resultKey);
                registry.entries.put(resultKey, new PendingEntry(callback, contract));
                LinkedHashMap pendingResults = registry.pendingResults;
                if (pendingResults.containsKey(resultKey)) {
                    Object pending = pendingResults.get(resultKey);
                    pendingResults.remove(resultKey);
                    callback.onActivityResult(pending);
                }
                Bundle savedState = registry.savedState;
                ActivityResult parcel = (ActivityResult) BundleReader.readParcel(savedState, resultKey);
                if (parcel != null) {
                    savedState.remove(resultKey);
                    int code = parcel.code;
                    callback.onActivityResult(contract.decode(parcel.data, code));
                }
                ResultLauncher launcher = new ResultLauncher(registry, resultKey, contract, 1);
                LauncherHolder holder = (LauncherHolder) owner;
                holder.launcher = launcher;
                return new ResultRegistration(0, holder);
            }
            case 1: {
                CoroutineContext effectScope = (CoroutineContext) obj;
                PopupHost popupHost = (PopupHost) owner;
                WindowManager.LayoutParams windowParams = popupHost.layoutParams;
                WindowManager windowManager = popupHost.windowManager;
                windowManager.addView(popupHost, windowParams);
                String popupKey = (String) key;
                LayoutDirection layoutDirection = (LayoutDirection) callbackArg;
                popupHost.show((Thunk) state, (dT0) handler, popupKey, layoutDirection);
                return new ResultRegistration(3, popupHost);
            }
            case 2: {
                int index = ((Number) obj).intValue();
                MutableState toggleState = (MutableState) callbackArg;
                float defaultSize = DimensionDefaults.defaultSize;
                toggleState.setValue(!((Boolean) toggleState.getValue()).booleanValue());
                CoroutineLauncher.launch((CoroutineScope) owner, null, null, new MonthRangeLoader((LazyListState) state, index, (IntRange) key, (IoScope) handler, null), 3);
                return unit;
            }
            default: {
                NavBackStackEntry entry = (NavBackStackEntry) obj;
                AppUtilsKt2.checkParameterNotNull(entry, "entry");
                ((BooleanBox) owner).value = true;
                ArrayList arrayList = (ArrayList) state;
                int index = arrayList.indexOf(entry);
                List entries;
                if (index != -1) {
                    MutableInt cursor = (MutableInt) key;
                    int start = cursor.value;
                    int end = index + 1;
                    entries = arrayList.subList(start, end);
                    cursor.value = end;
                } else {
                    entries = ComposeUtils.emptyList;
                }
                ((NavHostController) handler).saveState(entry.viewState, (Bundle) callbackArg, entry, entries);
                return unit;
            }
        }
    }
}
