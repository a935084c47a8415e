/*
 * Packs several small UI actions into one no-argument Thunk, picked by caseId. Each constructor
 * files up to four captured objects into handler, first, second and extra, and invoke casts them
 * back to the types its case expects, so an object must sit in the slot that case reads. Cases
 * either update Compose state, save a dragged capsule position, or launch a coroutine job on a
 * captured scope and return at once; all of them return Unit.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.foundation.lazy.LazyListMeasuredItem;

import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.content.SharedPreferences;

import com.priviren.app.data.db.FolderEntity;
import com.priviren.app.webapp.WebAppActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.Pair;
import com.priviren.app.compose.DpCalls;

public final class ActionLambda8 implements Thunk {
    public final int caseId;
    public final Object handler;
    public final Object first;
    public final Object second;
    public final Object extra;

    /**
     * Fixes caseId at 8, the toggle case, and stores the arguments in the order handler, first,
     * second, extra.
     */
    public ActionLambda8(UnaryFunction unaryFunction, MutableState mutableState2, MutableState mutableState22, MutableState mutableState23) {
        this.caseId = 8;
        this.handler = unaryFunction;
        this.first = mutableState2;
        this.second = mutableState22;
        this.extra = mutableState23;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 2:
                String str = (String) this.handler;
                if (str != null) {
                    // A null string skips the launch, yet Unit is still returned, so the caller
                    // cannot tell whether a job started.
                    CoroutineLauncher.launch((CoroutineScope) this.extra, null, null, new ActionJob((ActionOwner) this.first, str, (Thunk) this.second, null), 3);
                }
                return Unit.INSTANCE;
            case 4:
                Density density = (Density) this.handler;
                MutableState b = (MutableState) this.first;
                DragHandle store = (DragHandle) this.extra;
                State startDragY0 = (MutableState) this.second;
                b.setValue(Boolean.FALSE);
                AppUiHelpers.s(store);
                float[] fArr = VoicePrefs.speedSteps;
                float H0 = DpCalls.toDp(density, ((Number) startDragY0.getValue()).floatValue());
                MutableStateFlow mutableState = VoicePrefs.capsuleDragState;
                // The flow and the saved preferences get the same pair, X reset to 0 and Y kept as
                // H0, so the in-memory and persisted positions agree.
                mutableState.setValue(new Pair(Float.valueOf(0.0f), Float.valueOf(H0)));
                SharedPreferences sharedPreferences = VoicePrefs.prefs;
                // Saving is skipped silently when prefs is unset or an editor step yields null;
                // the flow update above has already happened by then. apply writes in the
                // background.
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putFloat = edit.putFloat("readReplies.capsuleDragXDp", 0.0f);
                        if (putFloat != null) {
                            SharedPreferences.Editor putFloat2 = putFloat.putFloat("readReplies.capsuleDragYDp", H0);
                            if (putFloat2 != null) {
                                putFloat2.apply();
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 5:
                CoroutineLauncher.launch((CoroutineScope) this.handler, null, null, new DeferredCallbackJob((TeamRepository) this.extra, (String) this.first, (Thunk) this.second, null), 3);
                return Unit.INSTANCE;
            // first is cleared before the refresh job is launched, so readers see null from this
            // point on rather than only after the job runs.
            case 6:
                ((MutableState) this.first).setValue(null);
                CoroutineLauncher.launch((CoroutineScope) this.handler, null, null, new ServerIdRefresher((TeamRepository) this.extra, (TeamRoomSummary) this.second, null), 3);
                return Unit.INSTANCE;
            case 8:
                int i = WebAppActivity.DEFAULT_MODE;
                MutableState show = (MutableState) this.first;
                // handler gets the value read back after the toggle, so it receives the new state:
                // when false becomes true, true is passed on.
                show.setValue(!((Boolean) show.getValue()).booleanValue());
                ((UnaryFunction) this.handler).invoke((Boolean) show.getValue());
                ((MutableState) this.second).setValue(Boolean.TRUE);
                MutableState mutableState2 = (MutableState) this.extra;
                StringBuilders.addAndSet((Number) mutableState2.getValue(), 1, mutableState2);
                return Unit.INSTANCE;
            // Any caseId other than 2, 4, 5, 6 and 8 lands here, for example 0 or 7.
            default:
                ((MutableState) this.first).setValue(Boolean.TRUE);
                MutableState mutableState22 = (MutableState) this.second;
                StringBuilders.addAndSet((Number) mutableState22.getValue(), 1, mutableState22);
                String c = ((TextProvider) this.extra).c();
                ContextActions.j((Context) this.handler, c);
                return Unit.INSTANCE;
        }
    }

    /**
     * Stores obj2 in extra and obj3 in second, the reverse of the next constructor, so switching a
     * call site between the two constructors would make invoke cast the wrong objects.
     */
    public ActionLambda8(Object obj, MutableState mutableState2, Object obj2, Object obj3, int i) {
        this.caseId = i;
        this.handler = obj;
        this.first = mutableState2;
        this.extra = obj2;
        this.second = obj3;
    }

    public ActionLambda8(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.caseId = i;
        this.handler = obj;
        this.extra = obj2;
        this.first = obj3;
        this.second = obj4;
    }

}
