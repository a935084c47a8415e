/*
 * Function-reference object for SemaphoreConstants.createSegment. invoke takes a segment id and
 * the previous segment and returns a new SemaphoreSegment linked to it.
 */
package app.core;
import kotlin.jvm.functions.Function2;

public final class SegmentFactory extends NativeCallableRef implements Function2 {

    /**
     * Shared instance; the arity 2 and the name and descriptor strings identify the referenced
     * function.
     */
    public static final SegmentFactory INSTANCE = new SegmentFactory(2, SemaphoreConstants.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long longValue = ((Number) obj).longValue();
        SemaphoreSegment semaphoreSegment = (SemaphoreSegment) obj2;
        int i = SemaphoreConstants.maxSpinCycles;
        return new SemaphoreSegment(longValue, semaphoreSegment, 0);
    }

    public SegmentFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
