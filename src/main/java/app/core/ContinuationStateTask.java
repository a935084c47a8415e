/*
 * Carries the locals of a suspended AppServices.buildAcceptanceRecord call across suspension; on
 * resume it records the result and calls that method again with this frame.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.priviren.app.data.db.TeamTaskEntity;

import java.io.File;

public final class ContinuationStateTask extends ContinuationImpl {
    public TeamTaskEntity task;
    public TaskKind repo;
    public String name;
    public File file;
    public Object result;
    public int labelBits;
    public final AppServices owner;

    public ContinuationStateTask(AppServices appServices, Continuation continuationBase) {
        super(continuationBase);
        this.owner = appServices;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= -2147483648;
        // Only owner and this continuation carry state into the re-entered call; the two arguments
        // between them are passed as null.
        return AppServices.buildAcceptanceRecord(this.owner, null, null, this);
    }
}
