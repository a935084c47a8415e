package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/**
 * The last task event a checkpoint was taken after (TaskCheckpoint.lastSafeEvent): a recorded
 * verification, a recorded step intent, or the task's end. Stored and serialized by name.
 */
public enum SafeEvent {
    VERIFICATION_RECORDED,
    STEP_INTENT_RECORDED,
    TASK_FINISHED;

    public static final Companion Companion = new Companion();
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createSimpleEnumSerializer("app.core.SafeEvent", values()));

    public static final class Companion {
        public final KSerializer<SafeEvent> serializer() {
            return (KSerializer) SafeEvent.$cachedSerializer$delegate.getValue();
        }
    }
}
