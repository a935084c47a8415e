/*
 * Suspension state for AppUtilsKt.loadDiffs. The L$ fields keep locals saved across suspension
 * points, label records which point to resume from, and result carries the value delivered on
 * resumption.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.compose.runtime.MutableState;

import com.priviren.app.data.db.TeamArtifactVersionEntity;
import com.priviren.app.data.db.TeamArtifactVersionFileEntity;

import java.util.Map;
import kotlin.coroutines.Continuation;

public final class LoadDiffsContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public TeamArtifactVersionFileEntity L$4;
    public TeamArtifactVersionEntity L$5;
    public MutableState L$6;
    public Map L$7;
    public String L$8;
    public String L$9;
    public int label;
    public Object result;


    public LoadDiffsContinuation(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumed call. loadDiffs, re-entered with null arguments,
        // then continues from the state saved here instead of starting fresh.
        this.label |= Integer.MIN_VALUE;
        return AppUtilsKt.loadDiffs(null, null, null, null, null, this);
    }
}
