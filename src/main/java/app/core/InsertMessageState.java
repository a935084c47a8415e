/*
 * Continuation object for ChatRepository.insertMessage. Its fields carry strings, a MessageEntity,
 * a timestamp and a state label from one suspension to the next.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.priviren.app.data.db.MessageEntity;

public final class InsertMessageState extends ContinuationImpl {
    public final ChatRepository owner;
    public Object value;
    public String second;
    public String fourth;
    public int state;
    public MessageEntity handle;
    public String first;
    public Object extra;
    public long timestamp;
    public String third;
    public Object result;

    public InsertMessageState(ChatRepository chatRepository, Continuation continuation2) {
        super(continuation2);
        this.owner = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // OR-ing Integer.MIN_VALUE sets only the top bit of state. Every argument is null, so the
        // re-entered insertMessage must take its inputs from this object.
        this.state |= Integer.MIN_VALUE;
        return this.owner.insertMessage(null, null, null, null, null, null, this);
    }
}
