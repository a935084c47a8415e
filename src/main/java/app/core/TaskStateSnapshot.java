/*
 * Holds a serializable copy of a task's state: goal, constraints, success criteria, facts, plan
 * and step progress, verification results, replan data and observations. Deserialization uses the
 * constructor that takes a presence mask, where only goal is required and any other property falls
 * back to a default when its bit is clear. Callers use the all-arguments constructor, which
 * rejects nulls in the non-nullable properties. toSnapshot rebuilds a TaskState from a snapshot,
 * and equals, hashCode and toString cover all sixteen properties in one order.
 */
package app.core;

import com.priviren.app.agent.task.TaskStateSnapshot$Companion;

import java.lang.annotation.Annotation;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class TaskStateSnapshot {
    /**
     * Element serializers indexed by property slot, the same order as the bits in the mask
     * constructor: slot 1 constraints, 2 successCriteria, 3 facts, 6 completedStepIds, 7
     * verificationResults, 9 status and 12 observations. The null slots are properties with no
     * child serializer stored here.
     */
    public static final KSerializer[] $childSerializers;
    public static final TaskStateSnapshot$Companion Companion = new TaskStateSnapshot$Companion();
    public final boolean activeReplan;
    public final List completedStepIds;
    public final List constraints;
    public final List facts;
    public final String goal;
    public final String hypothesis;
    public final String lastReplanReason;
    public final List observations;
    public final Plan plan;
    public final boolean planStale;
    public final int planSteps;
    public final int replanCount;
    public final String currentStepId;
    public final List successCriteria;
    public final TaskStatus status;
    public final Map verificationResults;

    static {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The sealed serializer for success criteria pairs its subclass array with its serializer
        // array by position. Both arrays must keep the same length and order whenever a criterion
        // type is added or removed, and the first argument is the serial name of the base type.
        $childSerializers = new KSerializer[]{null, new ArrayListSerializer(stringSerializer), new ArrayListSerializer(new SealedClassSerializer("a.en1", Reflection.getOrCreateKotlinClass(SuccessCriterion.class), new KClass[]{Reflection.getOrCreateKotlinClass(BrowserStateReached.class), Reflection.getOrCreateKotlinClass(CommandSucceededCriterion.class), Reflection.getOrCreateKotlinClass(CustomCriterion.class), Reflection.getOrCreateKotlinClass(FileContainsCriterion.class), Reflection.getOrCreateKotlinClass(FileExistsCriterion.class), Reflection.getOrCreateKotlinClass(FileNotContainsCriterion.class), Reflection.getOrCreateKotlinClass(LlmAssistedCriterion.class), Reflection.getOrCreateKotlinClass(StateEqualsCriterion.class), Reflection.getOrCreateKotlinClass(UiStateReached.class), Reflection.getOrCreateKotlinClass(WorkflowCompletedCriterion.class)}, new KSerializer[]{BrowserStateReachedSerializer.INSTANCE, CommandSucceededSerializer.INSTANCE, CustomCriterionSerializer.INSTANCE, FileContainsCriterionSerializer.INSTANCE, FileExistsSerializer.INSTANCE, FileNotContainsCriterionSerializer.INSTANCE, LlmAssistedCriterionSerializer.INSTANCE, SuccessCriterionStateEqualsSerializer.INSTANCE, UiStateReachedSerializer.INSTANCE, WorkflowCompletedSerializer.INSTANCE}, new Annotation[0])), new ArrayListSerializer(KeyValueSerializer.INSTANCE), null, null, new ArrayListSerializer(stringSerializer), new LinkedHashMapSerializer(stringSerializer, CheckResultSerializer.INSTANCE), null, TaskStatus.Companion.serializer(), null, null, new ArrayListSerializer(EvidenceItemSerializer.INSTANCE), null, null, null};
    }

    /**
     * Deserialization constructor: seen has bit i set when property slot i was read, and any
     * argument whose bit is clear is ignored in favour of a default. Unlike the public
     * constructor, it does no null checks on the values it keeps.
     */
    public TaskStateSnapshot(int seen, String goal, List constraints, List successCriteria, List facts, Plan plan, String currentStepId, List completedStepIds, Map verificationResults, int replanCount, TaskStatus status, String hypothesis, String lastReplanReason, List observations, int planSteps, boolean planStale, boolean activeReplan) {
        List constraintsValue;
        List successCriteriaValue;
        List factsValue;
        TaskStatus statusValue;
        // Goal is the only required property. Without bit 0, the missing-field exception is thrown
        // before any field is assigned.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, TaskStateSnapshotSerializer.INSTANCE.getDescriptor());
        }
        this.goal = goal;
        int constraintsBit = seen & 2;
        // Absent lists all share the EmptyList singleton rather than each getting a new list.
        EmptyList emptyList = EmptyList.INSTANCE;
        if (constraintsBit == 0) {
            constraintsValue = emptyList;
        } else {
            constraintsValue = constraints;
        }
        this.constraints = constraintsValue;
        if ((seen & 4) == 0) {
            successCriteriaValue = emptyList;
        } else {
            successCriteriaValue = successCriteria;
        }
        this.successCriteria = successCriteriaValue;
        if ((seen & 8) == 0) {
            factsValue = emptyList;
        } else {
            factsValue = facts;
        }
        this.facts = factsValue;
        if ((seen & 16) == 0) {
            this.plan = null;
        } else {
            this.plan = plan;
        }
        if ((seen & 32) == 0) {
            this.currentStepId = null;
        } else {
            this.currentStepId = currentStepId;
        }
        if ((seen & 64) == 0) {
            this.completedStepIds = emptyList;
        } else {
            this.completedStepIds = completedStepIds;
        }
        if ((seen & 128) == 0) {
            this.verificationResults = MapsKt.emptyMap();
        } else {
            this.verificationResults = verificationResults;
        }
        if ((seen & 256) == 0) {
            this.replanCount = 0;
        } else {
            this.replanCount = replanCount;
        }
        // A missing status defaults to RUNNING. Example: seen = 513 sets bits 0 and 9, so goal and
        // status come from the input, while the lists and map stay empty, the counts stay 0, the
        // flags false, and plan and the nullable strings null.
        if ((seen & 512) == 0) {
            statusValue = TaskStatus.RUNNING;
        } else {
            statusValue = status;
        }
        this.status = statusValue;
        if ((seen & 1024) == 0) {
            this.hypothesis = null;
        } else {
            this.hypothesis = hypothesis;
        }
        if ((seen & 2048) == 0) {
            this.lastReplanReason = null;
        } else {
            this.lastReplanReason = lastReplanReason;
        }
        if ((seen & 4096) == 0) {
            this.observations = emptyList;
        } else {
            this.observations = observations;
        }
        if ((seen & 8192) == 0) {
            this.planSteps = 0;
        } else {
            this.planSteps = planSteps;
        }
        if ((seen & 16384) == 0) {
            this.planStale = false;
        } else {
            this.planStale = planStale;
        }
        if ((seen & 32768) == 0) {
            this.activeReplan = false;
        } else {
            this.activeReplan = activeReplan;
        }
    }

    /**
     * Every non-nullable reference argument is checked, so a null fails here, while plan,
     * currentStepId, hypothesis and lastReplanReason may be null. The lists and map are stored as
     * given.
     */
    public TaskStateSnapshot(String goal, List constraints, List successCriteria, List facts, Plan plan, String currentStepId, List completedStepIds, Map verificationResults, int replanCount, TaskStatus status, String hypothesis, String lastReplanReason, List observations, int planSteps, boolean planStale, boolean activeReplan) {
        AppUtilsKt2.checkParameterNotNull(goal, "goal");
        AppUtilsKt2.checkParameterNotNull(constraints, "constraints");
        AppUtilsKt2.checkParameterNotNull(successCriteria, "successCriteria");
        AppUtilsKt2.checkParameterNotNull(facts, "facts");
        AppUtilsKt2.checkParameterNotNull(completedStepIds, "completedStepIds");
        AppUtilsKt2.checkParameterNotNull(verificationResults, "verificationResults");
        AppUtilsKt2.checkParameterNotNull(status, "status");
        AppUtilsKt2.checkParameterNotNull(observations, "observations");
        this.goal = goal;
        this.constraints = constraints;
        this.successCriteria = successCriteria;
        this.facts = facts;
        this.plan = plan;
        this.currentStepId = currentStepId;
        this.completedStepIds = completedStepIds;
        this.verificationResults = verificationResults;
        this.replanCount = replanCount;
        this.status = status;
        this.hypothesis = hypothesis;
        this.lastReplanReason = lastReplanReason;
        this.observations = observations;
        this.planSteps = planSteps;
        this.planStale = planStale;
        this.activeReplan = activeReplan;
    }

    /**
     * Folds the sixteen properties into a running value with multiplier 31, in the same order
     * equals compares them, and a null plan, currentStepId, hypothesis or lastReplanReason adds 0.
     * A property added to equals must be added here too, or equal snapshots could hash
     * differently.
     */
    @Override
    public final int hashCode() {
        int listsHash = FormatUtils.addHash(FormatUtils.addHash(FormatUtils.addHash(this.goal.hashCode() * 31, 31, this.constraints), 31, this.successCriteria), 31, this.facts);
        Plan plan = this.plan;
        int planHash = (listsHash + (plan == null ? 0 : plan.hashCode())) * 31;
        String currentStepId = this.currentStepId;
        int completedHash = FormatUtils.addHash((planHash + (currentStepId == null ? 0 : currentStepId.hashCode())) * 31, 31, this.completedStepIds);
        int resultsHash = (this.verificationResults.hashCode() + completedHash) * 31;
        int replanHash = HashUtils.addIntHash(this.replanCount, resultsHash, 31);
        int statusHash = (this.status.hashCode() + replanHash) * 31;
        String hypothesis = this.hypothesis;
        int hypothesisHash = (statusHash + (hypothesis == null ? 0 : hypothesis.hashCode())) * 31;
        String lastReplanReason = this.lastReplanReason;
        int observationsHash = FormatUtils.addHash((hypothesisHash + (lastReplanReason != null ? lastReplanReason.hashCode() : 0)) * 31, 31, this.observations);
        return Boolean.hashCode(this.activeReplan) + BackupUtils.addBooleanHash(HashUtils.addIntHash(this.planSteps, observationsHash, 31), 31, this.planStale);
    }

    /**
     * Two list slots get EmptyList, verificationResults is wrapped in a VerificationState with
     * false, and another false flag is passed. planSteps, planStale and activeReplan are not
     * passed to TaskState.
     */
    public final TaskState toSnapshot() {
        return new TaskState(this.goal, this.constraints, this.successCriteria, this.facts, this.plan, this.currentStepId, this.completedStepIds, EmptyList.INSTANCE, this.observations, EmptyList.INSTANCE, new VerificationState(this.verificationResults, false), this.replanCount, this.status, this.hypothesis, false, this.lastReplanReason);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TaskStateSnapshot(goal=");
        builder.append(this.goal);
        builder.append(", constraints=");
        builder.append(this.constraints);
        builder.append(", successCriteria=");
        builder.append(this.successCriteria);
        builder.append(", facts=");
        builder.append(this.facts);
        builder.append(", plan=");
        builder.append(this.plan);
        builder.append(", currentStepId=");
        builder.append(this.currentStepId);
        builder.append(", completedStepIds=");
        builder.append(this.completedStepIds);
        builder.append(", verificationResults=");
        builder.append(this.verificationResults);
        builder.append(", replanCount=");
        builder.append(this.replanCount);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(", hypothesis=");
        builder.append(this.hypothesis);
        builder.append(", lastReplanReason=");
        builder.append(this.lastReplanReason);
        builder.append(", observations=");
        builder.append(this.observations);
        builder.append(", planSteps=");
        builder.append(this.planSteps);
        builder.append(", planStale=");
        builder.append(this.planStale);
        builder.append(", activeReplan=");
        // appendClosing receives the last value, activeReplan, together with the closing
        // parenthesis.
        return FormatUtils.appendClosing(builder, this.activeReplan, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaskStateSnapshot)) {
            return false;
        }
        TaskStateSnapshot other = (TaskStateSnapshot) obj;
        // status is compared with ==, so it matches only when both hold the same TaskStatus
        // instance, while the other references go through areEqual.
        return AppUtilsKt2.areEqual(this.goal, other.goal) && AppUtilsKt2.areEqual(this.constraints, other.constraints) && AppUtilsKt2.areEqual(this.successCriteria, other.successCriteria) && AppUtilsKt2.areEqual(this.facts, other.facts) && AppUtilsKt2.areEqual(this.plan, other.plan) && AppUtilsKt2.areEqual(this.currentStepId, other.currentStepId) && AppUtilsKt2.areEqual(this.completedStepIds, other.completedStepIds) && AppUtilsKt2.areEqual(this.verificationResults, other.verificationResults) && this.replanCount == other.replanCount && this.status == other.status && AppUtilsKt2.areEqual(this.hypothesis, other.hypothesis) && AppUtilsKt2.areEqual(this.lastReplanReason, other.lastReplanReason) && AppUtilsKt2.areEqual(this.observations, other.observations) && this.planSteps == other.planSteps && this.planStale == other.planStale && this.activeReplan == other.activeReplan;
    }
}
