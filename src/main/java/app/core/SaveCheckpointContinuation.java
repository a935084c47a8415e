/*
 * Suspension frame for TaskCheckpointRepository.saveCheckpoint: its fields keep the call's values
 * across a suspension, and label records where to resume.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SaveCheckpointContinuation extends ContinuationImpl {
    public String key;
    public final TaskCheckpointRepository owner;
    public TaskCheckpoint request;
    public Object result;
    public TaskCheckpointRepository store;
    public String type;
    public String payload;
    public int label;

    public SaveCheckpointContinuation(TaskCheckpointRepository taskCheckpointRepository, Continuation continuationBase) {
        super(continuationBase);
        this.owner = taskCheckpointRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the frame as being resumed, and saveCheckpoint is then
        // re-entered with null arguments. A COROUTINE_SUSPENDED result passes through unchanged,
        // and any other result is boxed.
        this.label |= 0x80000000;
        Object saveCheckpoint = this.owner.saveCheckpoint(null, null, null, null, this);
        return saveCheckpoint == CoroutineSingletons.COROUTINE_SUSPENDED ? saveCheckpoint : ResultBoxes.box(saveCheckpoint);
    }
}
