/*
 * Continuation for MemoryWriter.replaceBotMemory, with public fields for a sanitizer, text, a
 * memory entry and several values. invokeSuspend records the resumed result and re-enters
 * replaceBotMemory with itself.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public Object firstValue;
    public Object secondValue;
    public Object thirdValue;
    public Object fourthValue;
    public Object fifthValue;
    public TextSanitizer2 sanitizer;
    public String text;
    public MemoryEntry entry;
    public int savedInt;
    public Object result;
    public int label;
    public final MemoryWriter writer;

    public StateContinuation(MemoryWriter memoryWriter,
                             Continuation continuationImpl) {
        super(continuationImpl);
        this.writer = memoryWriter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the label's top bit, then calls replaceBotMemory with null arguments and this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.writer.replaceBotMemory(null, null, null, this);
    }
}
