/*
 * Holds the suspended state of AppUtilsKt.loadVersionFileChanges so that call can pause and pick
 * up again. The L$ fields keep its locals across suspension points, such as a version entity, a
 * file iterator and the current file entity. result receives the value the call resumes with, and
 * label records the step it reached.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.priviren.app.data.db.TeamArtifactVersionEntity;
import com.priviren.app.data.db.TeamArtifactVersionFileEntity;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;

public final class ArtifactVersionContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public String L$2;
    public Object L$3;
    public ArtifactVersionState L$4;
    public TeamArtifactVersionEntity L$5;
    public String L$6;
    public ArtifactSyncRequest L$7;
    public List L$8;
    public Collection L$9;
    public Iterator L$10;
    public TeamArtifactVersionFileEntity L$11;
    public Object result;
    public int label;

    public ArtifactVersionContinuation(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the next call as a resumption, so
        // loadVersionFileChanges continues from the saved label and fields instead of starting a
        // fresh run.
        this.label |= Integer.MIN_VALUE;
        return AppUtilsKt.loadVersionFileChanges(null, null, null, null, null, null, null, this);
    }
}
