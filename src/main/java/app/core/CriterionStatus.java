package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/**
 * Outcome of checking one success criterion or assertion: PASSED, FAILED, or NO_VERDICT when the
 * check could not decide (bad syntax, missing baseline, nothing to run). Serialized by name under
 * the serial name "a.kK1".
 */
public enum CriterionStatus {
    PASSED,
    FAILED,
    NO_VERDICT;

    public static final Companion Companion = new Companion();
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createSimpleEnumSerializer("a.kK1", values()));

    public static final class Companion {
        public final KSerializer<CriterionStatus> serializer() {
            return (KSerializer) CriterionStatus.$cachedSerializer$delegate.getValue();
        }
    }
}
