// Mode 1 of DeferredAction3 (app/core/DeferredAction3.java, an R8-merged action class behind a mode switch), which no
// file constructs: a skill download's status update. It waits for StatusText, StatusUpdater and CoroutineLaunchers
// (missing) and belongs to DeferredAction3; it moves back there, body unchanged but for name joins, once these compile.
package app.core;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import com.priviren.app.R;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class DeferredAction3Other implements Thunk {
    public final int mode;
    public final boolean flag;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Mode 1 starts a download status update, and only when flag is false.
     */
    public DeferredAction3Other(
            boolean z,
            Context context,
            CoroutineScope coroutineScope,
            MutableState mutableState2,
            EventBus eventBus,
            ApiKeyEntry entry) {
        this.mode = 1;
        this.flag = z;
        this.first = context;
        this.second = coroutineScope;
        this.third = mutableState2;
        this.fourth = eventBus;
        this.fifth = entry;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object obj = this.second;
        Object obj2 = this.fourth;
        Object obj3 = this.fifth;
        Object obj4 = this.third;
        Object obj5 = this.first;
        boolean z = this.flag;
        switch (this.mode) {
            default:
                // The downloading status is set before the coroutine is launched, so it is already
                // visible when StatusUpdater starts.
                if (!z) {
                    StatusText statusText = new StatusText(
                            ((Context) obj5)
                                    .getString(R.string.skill_detail_status_downloading));
                    MutableState mutableState2 = (MutableState) obj4;
                    mutableState2.setValue(statusText);
                    CoroutineScope coroutineScope = (CoroutineScope) obj;
                    ApiKeyEntry entry = (ApiKeyEntry) obj3;
                    EventBus eventBus = (EventBus) obj2;
                    CoroutineLaunchers.launch(coroutineScope, null, null, new StatusUpdater(eventBus, entry, mutableState2, null), 3);
                }
                break;
        }
        return unit;
    }
}
