/*
 * Continuation for TeamDispatcher.dispatchTask that holds its locals across suspensions. These are
 * request, response and input objects; strings for message, url, error and title; two payloads; a
 * shared Ref status holder; start and end times; and a retry flag.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Serializable;
import kotlin.jvm.internal.Ref;

// Saved state of a suspended TeamDispatcher.dispatchTask call.
public final class SessionContinuation extends ContinuationImpl {
    public Object request; public Object response; public Object input; public String message; public Serializable payload; public Object extra; public Object token; public String url; public String error; public String title; public Serializable details; public Ref.ObjectRef status; public long startMillis; public long endMillis; public boolean retry; public Object result; public int stateBits; public final TeamDispatcher delegate2;

    public SessionContinuation(TeamDispatcher delegate, Continuation continuation) { super(continuation); this.delegate2=delegate; }

    /**
     * Saves the result, marks the resume with the top bit of stateBits, and re-enters dispatchTask
     * with this continuation.
     */
    @Override
    public final Object invokeSuspend(Object result) { this.result=result; this.stateBits|=Integer.MIN_VALUE; return this.delegate2.dispatchTask(null,null,null,null,null,0L,null,false,null,null,this); }
}
