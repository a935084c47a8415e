/*
 * Provides a one-argument callback whose kind selects the work and whose five Object fields mean
 * different things for each kind, filled by the matching constructor. The popup constructor makes
 * kind 1, which attaches a PopupHost to its window and shows it. The list constructor makes kind
 * 2, which flips a toggle and starts loading a range for a list. The general constructor takes the
 * kind from its caller. Invoking kind 0 or any kind above 2 throws IllegalStateException.
 */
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

    /**
     * Field roles follow the kind the caller passes; nothing here checks that the values fit that
     * kind.
     */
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
        // Here callbackArg is the toggle, state the list state, key the range and handler the IO
        // scope, all cast back in case 2 of invoke.
        this.kind = 2;
        this.owner = coroutineScope;
        this.callbackArg = toggleState;
        this.state = listState;
        this.key = config;
        this.handler = ioScope;
    }

    public MultiTaskAction(PopupHost popupHost, Thunk thunk, dT0 popupProperties, String str, LayoutDirection layoutDirection) {
        super(1);
        // owner holds the PopupHost, state the Thunk, handler the dT0 value, key the string and
        // callbackArg the layout direction.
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
            // Kind 0 (activity-compose's rememberLauncherForActivityResult DisposableEffect with ActivityResultRegistry.register
            // inlined, library code that R8 merged in) stands in MultiTaskActionLibraryCopies.java; no file constructs it.
            case 0:
                throw new IllegalStateException("MultiTaskAction kind " + i + " stands in MultiTaskActionLibraryCopies");
            case 1: {
                CoroutineContext effectScope = (CoroutineContext) obj;
                PopupHost popupHost = (PopupHost) owner;
                WindowManager.LayoutParams windowParams = popupHost.layoutParams;
                WindowManager windowManager = popupHost.windowManager;
                // The host must not already be in the window manager, which throws for a view
                // added twice; it is added with its own layout params before show runs.
                windowManager.addView(popupHost, windowParams);
                String popupKey = (String) key;
                LayoutDirection layoutDirection = (LayoutDirection) callbackArg;
                popupHost.show((Thunk) state, (dT0) handler, popupKey, layoutDirection);
                // The returned ResultRegistration wraps the host with kind 3 and is the value this
                // callback hands back to its caller.
                return new ResultRegistration(3, popupHost);
            }
            case 2: {
                int index = ((Number) obj).intValue();
                MutableState toggleState = (MutableState) callbackArg;
                float defaultSize = DimensionDefaults.defaultSize;
                // Flips the stored boolean, e.g. true becomes false; the state must already hold a
                // Boolean.
                toggleState.setValue(!((Boolean) toggleState.getValue()).booleanValue());
                // The loader gets the list state, the index, the range and the IO scope, and runs
                // in the given coroutine scope; launch returns before the loader finishes.
                CoroutineLauncher.launch((CoroutineScope) owner, null, null, new MonthRangeLoader((LazyListState) state, index, (IntRange) key, (IoScope) handler, null), 3);
                return unit;
            }
            // The default kind (navigation's NavControllerImpl.executeRestoreState navigate lambda, library code that R8 merged in)
            // stands in MultiTaskActionLibraryCopies.java; no file constructs it.
            default:
                throw new IllegalStateException("MultiTaskAction kind " + i + " stands in MultiTaskActionLibraryCopies");
        }
    }
}
