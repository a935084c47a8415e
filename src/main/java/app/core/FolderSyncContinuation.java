/*
 * Coroutine frame for SessionListViewModel.suggestGroup. Its fields hold that function's locals
 * and its resume label across suspension points. On resume it stores the result and calls
 * suggestGroup again, passing itself.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.priviren.app.data.db.FolderEntity;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class FolderSyncContinuation extends ContinuationImpl {
    public Object batch;
    public Object cursor;
    public Object current;
    public Object next;
    public Object result;
    public Object target;
    public Object entry;
    public Collection pending;
    public FolderEntity folder;
    public Iterator iterator;
    public List folders;
    public SessionListViewModel sync;
    public int label;
    public final SessionListViewModel owner;

    public FolderSyncContinuation(SessionListViewModel $receiver, Continuation $completion) {
        super($completion);
        this.owner = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks the label as a resume, so suggestGroup reuses this frame
        // instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        // Null is passed as the first argument because the state needed to continue lives in this
        // frame's fields.
        return this.owner.suggestGroup(null, this);
    }
}
