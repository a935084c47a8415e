package app.core;

import android.os.Bundle;
import android.view.WindowManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class MultiTaskAction extends LambdaBase implements UnaryFunction {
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

    public MultiTaskAction(iV coroutineScope, MutableState2 toggleState, ListState listState, ConfigRef2 config, IoScope ioScope) {
        super(1);
        this.kind = 2;
        this.owner = coroutineScope;
        this.callbackArg = toggleState;
        this.state = listState;
        this.key = config;
        this.handler = ioScope;
    }

    public MultiTaskAction(PopupHost popupHost, Thunk thunk, dT0 popupProperties, String str, wp0 layoutDirection) {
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
        uG1 unit = uG1.a;
        int i = this.kind;
        Object callbackArg = this.callbackArg;
        Object key = this.key;
        Object handler = this.handler;
        Object state = this.state;
        Object owner = this.owner;
        switch (i) {
            case 0: {
                Context2 effectScope = (Context2) obj;
                MutableState2 resultState = (MutableState2) callbackArg;
                ExportResultHandler callback = new ExportResultHandler(0, resultState);
                ResultRegistry registry = (ResultRegistry) state;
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
                IntentParcel parcel = (IntentParcel) BundleReader.readParcel(savedState, resultKey);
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
                Context2 effectScope = (Context2) obj;
                PopupHost popupHost = (PopupHost) owner;
                WindowManager.LayoutParams windowParams = popupHost.layoutParams;
                WindowManager windowManager = popupHost.windowManager;
                windowManager.addView(popupHost, windowParams);
                String popupKey = (String) key;
                wp0 layoutDirection = (wp0) callbackArg;
                popupHost.show((Thunk) state, (dT0) handler, popupKey, layoutDirection);
                return new ResultRegistration(3, popupHost);
            }
            case 2: {
                int index = ((Number) obj).intValue();
                MutableState2 toggleState = (MutableState2) callbackArg;
                float defaultSize = DimensionDefaults.defaultSize;
                toggleState.setValue(!((Boolean) toggleState.getValue()).booleanValue());
                CoroutineLauncher.launch((iV) owner, null, null, new MonthRangeLoader((ListState) state, index, (ConfigRef2) key, (IoScope) handler, null), 3);
                return unit;
            }
            default: {
                DialogItem entry = (DialogItem) obj;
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
                ((StableState) handler).saveState(entry.viewState, (Bundle) callbackArg, entry, entries);
                return unit;
            }
        }
    }
}
