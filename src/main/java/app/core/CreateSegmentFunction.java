/*
 * Function object for pb1's createSegment, shared as INSTANCE. Invoking it with a Number and an
 * existing qb1 builds a new qb1 from the number's long value, that qb1 and 0. The signature passed
 * to de0 names kotlinx SemaphoreSegment types.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import app.core.de0;
import app.core.pb1;
import app.core.qb1;

public final class CreateSegmentFunction extends de0 implements Function2 {
    public static final CreateSegmentFunction INSTANCE = new CreateSegmentFunction(2, pb1.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public final Object invoke(Object l, Object semaphoreSegment) {
        long longValue = ((Number) l).longValue();
        qb1 semaphoreSegment2 = (qb1) semaphoreSegment;
        int ignored = pb1.a_4;
        return new qb1(longValue, semaphoreSegment2, 0);
    }

    public CreateSegmentFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
