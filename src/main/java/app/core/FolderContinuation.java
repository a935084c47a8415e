/*
 * Continuation object for ChatRepository.createFolder. On each resume it stores the incoming value
 * in result, sets the sign bit of label, and re-enters createFolder with three null arguments plus
 * itself. createFolder reads result and label from this object. This class never assigns folder;
 * it is only a slot that survives between resumptions.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priviren.app.data.db.FolderEntity;

public final class FolderContinuation extends ContinuationImpl {
    public FolderEntity folder;
    public int label;
    public final ChatRepository owner;

    @Nullable
    public Object result;

    public FolderContinuation(@NonNull ChatRepository chatRepository, @NonNull Continuation continuation) {
        super(continuation);
        this.owner = chatRepository;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@Nullable Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null arguments are not used to rebuild state; everything createFolder needs travels
        // in this continuation.
        return this.owner.createFolder(null, null, null, this);
    }
}
