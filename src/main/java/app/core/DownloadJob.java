/*
 * Coroutine continuation for the suspend function AppUtilsKt.restoreTeamArtifact. The L$ fields
 * hold that function's local values across suspensions, and label records the point at which to
 * resume.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.compose.runtime.MutableState;

import com.priviren.app.AetherApp;
import kotlin.coroutines.Continuation;

public final class DownloadJob extends ContinuationImpl {
    public MutableState L$0;
    public AetherApp L$1;
    public MutableState L$10;
    public MutableState L$11;
    public MutableState L$12;
    public ArtifactState L$13;
    public String L$2;
    public MutableState L$3;
    public MutableState L$4;
    public String L$5;
    public MutableState L$6;
    public MutableState L$7;
    public MutableState L$8;
    public MutableState L$9;
    public Object result;
    public int label;

    public DownloadJob(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this entry as a resumption so restoreTeamArtifact can
        // recognise and reuse this continuation object.
        this.label |= Integer.MIN_VALUE;
        return AppUtilsKt.restoreTeamArtifact(null, null, null, null, null, null, null, null, null, null, null, null, null, null, this);
    }
}
