/*
 * Keeps pending requests in an SG0 and either fails or resumes all of their continuations.
 * cancelRequests hands each a CancellationException, and resumeAll resumes each with Unit.
 */
package app.core;

import app.core.Mw;
import app.core.SG0;
import app.core.gl0;
import kotlin.Unit;

import java.util.concurrent.CancellationException;

public final class RequestQueue {
    public final SG0 requests;

    /**
     * Kind 1 backs the queue with AwaitEntry slots; any other kind uses RequestEntry slots. Both
     * start with 16.
     */
    public RequestQueue(int kind) {
        switch (kind) {
            case 1:
                this.requests = new SG0(new AwaitEntry[16]);
                return;
            default:
                this.requests = new SG0(new RequestEntry[16]);
                return;
        }
    }

    public final void cancelRequests(CancellationException cause) {
        SG0 requests = this.requests;
        int size = requests.c;
        // The continuations are copied out first, so the calls to m work from a fixed list of size
        // entries even if the queue changes meanwhile.
        Mw[] continuations = new Mw[size];

        int index = 0;
        for (int i = 0; i < size; i++) {
            continuations[i] = ((RequestEntry) requests.a_4[i]).continuation;
        }

        for (; index < size; index++) {
            continuations[index].m(cause);
        }

        // Logged rather than thrown when entries remain after every continuation was cancelled.
        if (requests.c != 0) {
            Debug.error("uncancelled requests present");
        }
    }

    public final void resumeAll() {
        SG0 requests = this.requests;
        gl0 range = AetherUiKt.rangeUntil(0, requests.c);
        int first = range.a_4;
        int last = range.b;
        // When first exceeds last, nothing is resumed.
        if (first <= last) {
            while (true) {
                ((RequestEntry) requests.a_4[first]).continuation.resumeWith(Unit.INSTANCE);
                if (first == last) {
                    break;
                }
                first++;
            }
        }
        requests.h();
    }
}
