/*
 * Serializable planning step holding an id, description, status, dependency list, expected
 * outcome, an optional SuccessCriterion and an attempt count. One constructor takes plain values
 * and null-checks them. The other serves deserialization: it takes a presence bitmask, requires id
 * and description, and gives every other field a default when its bit is clear. SERIALIZERS
 * supplies serializers by descriptor index, including a sealed serializer that picks the
 * SuccessCriterion subtype. copy$default and withStatus build changed copies, and equals, hashCode
 * and toString cover all seven fields.
 */
package app.core;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import com.priviren.app.agent.planning.Step$Companion;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class Step {
    public final int attemptCount;
    public final String description;
    public final String expectedOutcome;
    public final String id;
    /**
     * Becomes the empty list when absent from input.
     */
    public final java.util.List dependencies;
    /**
     * The only field allowed to stay null.
     */
    public final SuccessCriterion verification;
    public final TaskStatus2 status;
    public static final Step$Companion Companion = new Step$Companion();
    /**
     * Entries follow the descriptor indexes: 0 id, 1 description, 2 status, 3 dependencies, 4
     * expectedOutcome, 5 verification, 6 attemptCount. A null entry is a field the generated
     * serializer handles with a built-in serializer. The sealed serializer pairs its KClass array
     * with its serializer array by position, so the ten classes and ten serializers must stay in
     * the same order.
     */
    public static final KSerializer[] SERIALIZERS = new KSerializer[]{null, null, TaskStatus2.Companion.serializer(), new ArrayListSerializer(StringSerializer.INSTANCE), null, new SealedClassSerializer("a.en1", Reflection.getOrCreateKotlinClass(SuccessCriterion.class), new KClass[]{Reflection.getOrCreateKotlinClass(BrowserStateReached.class), Reflection.getOrCreateKotlinClass(CommandSucceededCriterion.class), Reflection.getOrCreateKotlinClass(CustomCriterion.class), Reflection.getOrCreateKotlinClass(FileContainsCriterion.class), Reflection.getOrCreateKotlinClass(FileExistsCriterion.class), Reflection.getOrCreateKotlinClass(FileNotContainsCriterion.class), Reflection.getOrCreateKotlinClass(LlmAssistedCriterion.class), Reflection.getOrCreateKotlinClass(StateEqualsCriterion.class), Reflection.getOrCreateKotlinClass(UiStateReached.class), Reflection.getOrCreateKotlinClass(WorkflowCompletedCriterion.class)}, new KSerializer[]{BrowserStateReachedSerializer.INSTANCE, CommandSucceededSerializer.INSTANCE, CustomCriterionSerializer.INSTANCE, FileContainsCriterionSerializer.INSTANCE, FileExistsSerializer.INSTANCE, FileNotContainsCriterionSerializer.INSTANCE, LlmAssistedCriterionSerializer.INSTANCE, SuccessCriterionStateEqualsSerializer.INSTANCE, UiStateReachedSerializer.INSTANCE, WorkflowCompletedSerializer.INSTANCE}, new Annotation[0]), null};

    public Step(int i, String id, String description, TaskStatus2 status, List dependencies, String expectedOutcome, SuccessCriterion verification, int attemptCount) {
        // Bits 1 and 2 (id and description) must both be set. Mask 5 holds id and status but not
        // description, so 5 & 3 = 1 and the missing-field exception is thrown.
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, TaskStepSerializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        this.description = description;
        // Each optional field takes the passed value only when its bit is set; otherwise the
        // default replaces it. Mask 3 gives PENDING, an empty list, an empty outcome, no
        // verification and 0 attempts.
        if ((i & 4) == 0) {
            this.status = TaskStatus2.PENDING;
        } else {
            this.status = status;
        }
        if ((i & 8) == 0) {
            this.dependencies = EmptyList.INSTANCE;
        } else {
            this.dependencies = dependencies;
        }
        if ((i & 16) == 0) {
            this.expectedOutcome = "";
        } else {
            this.expectedOutcome = expectedOutcome;
        }
        if ((i & 32) == 0) {
            this.verification = null;
        } else {
            this.verification = verification;
        }
        if ((i & 64) == 0) {
            this.attemptCount = 0;
        } else {
            this.attemptCount = attemptCount;
        }
    }

    /**
     * Every reference field is null-checked except verification, which may be null.
     */
    public Step(String str, String str2, TaskStatus2 taskStatus2, List list, String str3, SuccessCriterion successCriterion, int i) {
        AppUtilsKt2.checkParameterNotNull(str, "id");
        AppUtilsKt2.checkParameterNotNull(str2, "description");
        AppUtilsKt2.checkParameterNotNull(taskStatus2, "status");
        AppUtilsKt2.checkParameterNotNull(list, "dependencies");
        AppUtilsKt2.checkParameterNotNull(str3, "expectedOutcome");
        this.id = str;
        this.description = str2;
        this.status = taskStatus2;
        this.dependencies = list;
        this.expectedOutcome = str3;
        this.verification = successCriterion;
        this.attemptCount = i;
    }

    /**
     * Only status (bit 4) and attemptCount (bit 64) can be replaced. A set bit in i2 keeps the
     * step's own value, and a clear bit takes the argument. The other five fields are always
     * carried over.
     */
    public static Step copy$default(Step step, TaskStatus2 taskStatus2, int i, int i2) {
        String id = step.id;
        String description = step.description;
        TaskStatus2 status = (i2 & 4) != 0 ? step.status : taskStatus2;
        List dependencies = step.dependencies;
        String expectedOutcome = step.expectedOutcome;
        SuccessCriterion verification = step.verification;
        int attemptCount = (i2 & 64) != 0 ? step.attemptCount : i;
        step.getClass();
        AppUtilsKt2.checkParameterNotNull(id, "id");
        AppUtilsKt2.checkParameterNotNull(description, "description");
        AppUtilsKt2.checkParameterNotNull(status, "status");
        AppUtilsKt2.checkParameterNotNull(dependencies, "dependencies");
        AppUtilsKt2.checkParameterNotNull(expectedOutcome, "expectedOutcome");
        return new Step(id, description, status, dependencies, expectedOutcome, verification, attemptCount);
    }

    public final String getId() {
        return this.id;
    }

    public final Step withStatus(TaskStatus2 taskStatus2) {
        // 123 is 1111011 in binary. Bit 4 is clear, so the new status is used. Bit 64 is set, so
        // attemptCount is kept and the 0 passed here is ignored.
        return copy$default(this, taskStatus2, 0, 123);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (!(obj instanceof Step)) {
                return false;
            }
            Step step = (Step) obj;
            String str = step.id;
            if (!AppUtilsKt2.objectsEqual(this.id, str)) {
                return false;
            }
            if (!AppUtilsKt2.objectsEqual(this.description, step.description)) {
                return false;
            } else {
                // status is compared by identity, not with equals.
                if (this.status != step.status) {
                    return false;
                } else {
                    if (!AppUtilsKt2.objectsEqual(this.dependencies, step.dependencies)) {
                        return false;
                    } else {
                        if (!AppUtilsKt2.objectsEqual(this.expectedOutcome, step.expectedOutcome)) {
                            return false;
                        } else {
                            if (!AppUtilsKt2.objectsEqual(this.verification, step.verification)) {
                                return false;
                            } else {
                                return this.attemptCount == step.attemptCount;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        // Fields are folded in with multiplier 31 in declaration order, and a null verification
        // adds 0. Changing the order changes the hash values but not which objects are equal.
        int hashCode = this.id.hashCode() * 31;
        int hashCode2 = BackupUtils.combineStringHash(hashCode, 31, this.description);
        int hashCode3 = this.status.hashCode();
        int m = FormatUtils.d((hashCode2 + hashCode3) * 31, 31, this.dependencies);
        int i = BackupUtils.combineStringHash(m, 31, this.expectedOutcome);
        hashCode2 = this.verification == null ? 0 : this.verification.hashCode();
        i = (i + hashCode2) * 31;
        int intValue = Integer.hashCode(this.attemptCount);
        return i + intValue;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Step(id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", description=");
        stringBuilder.append(this.description);
        stringBuilder.append(", status=");
        stringBuilder.append(this.status);
        stringBuilder.append(", dependencies=");
        stringBuilder.append(this.dependencies);
        stringBuilder.append(", expectedOutcome=");
        stringBuilder.append(this.expectedOutcome);
        stringBuilder.append(", verification=");
        stringBuilder.append(this.verification);
        stringBuilder.append(", attemptCount=");
        int i = this.attemptCount;
        return ComposerUtils.k(stringBuilder, i, ")");
    }
}
