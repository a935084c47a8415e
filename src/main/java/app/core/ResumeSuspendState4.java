/*
 * Resume frame for ChatRepository.toggleFolderPin. owner, key and index keep values across the
 * suspension. On resumption the value goes to input, label gets its sign bit set, and
 * toggleFolderPin is re-entered with this frame.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeSuspendState4 extends ContinuationImpl {
    public ChatRepository owner;
    public String key;
    public int index;
    public Object input;
    public int label;
    public final ChatRepository owner2;

    public ResumeSuspendState4(ChatRepository chatRepository, Continuation continuationBase) {
        super(continuationBase);
        this.owner2 = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner2.toggleFolderPin(null, this);
    }
}
