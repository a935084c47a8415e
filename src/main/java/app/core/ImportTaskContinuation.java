/*
 * Keeps the state of HistoryImporter.importTask between suspension points. The spilled fields hold
 * its locals, result holds the value it resumes with, and labelBits records where it stopped.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;

public final class ImportTaskContinuation extends ContinuationImpl {

    // Locals kept across suspension points
    public HistoryImporter spilledImporter;
    public String spilledText;
    public ImportEntry spilledEntry;
    public String spilledKey;
    public ArrayList spilledList;
    public Object result;
    public int labelBits;
    public final HistoryImporter receiver;

    public ImportTaskContinuation(HistoryImporter historyImporter, Continuation continuationBase) {
        super(continuationBase);
        this.receiver = historyImporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, the Kotlin coroutine flag for a resumed call. The call passes null
        // for the three arguments and relies on the state saved in this object.
        this.labelBits |= Integer.MIN_VALUE;
        return this.receiver.importTask(null, null, null, this);
    }
}
