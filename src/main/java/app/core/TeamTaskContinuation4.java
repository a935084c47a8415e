/*
 * Continuation object for ChiefTaskHandler.handleTimeout. On resume it stores the incoming value
 * in result, sets the sign bit of label, and calls handleTimeout again with two null arguments
 * plus itself. The task, repository and savedArg fields are never written in this class. They are
 * slots that survive between resumptions, for handleTimeout to fill and read back.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priviren.app.data.db.TeamTaskEntity;

public final class TeamTaskContinuation4 extends ContinuationImpl {

    @Nullable
    public TeamTaskEntity task;

    public int label;
    /**
     * The handler that created this continuation; it is re-entered on every resume.
     */
    public final ChiefTaskHandler service;

    @Nullable
    public ChiefTaskHandler repository;

    @Nullable
    public Object result;

    @Nullable
    public Object savedArg;

    public TeamTaskContinuation4(@NonNull ChiefTaskHandler service, @NonNull Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@Nullable Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.handleTimeout(null, null, this);
    }
}
