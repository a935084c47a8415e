/*
 * Serializable snapshot of a task run: its goal, constraints, success criteria, facts, plan, step
 * progress, verification results, replan count, status, notes and observations. The static
 * initializer builds `childSerializers`, one slot per property in declaration order. The plain
 * constructor null-checks the non-nullable references. The bitmask constructor is the decode path:
 * it requires `goal` and fills each absent property with a default. `equals`, `hashCode` and
 * `toString` cover all thirteen properties in the same order.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;

import com.priviren.app.agent.task.TaskStateSnapshot$Companion;

import java.lang.annotation.Annotation;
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
     * Shared companion instance, created when the class initializes.
     */
    public static final TaskStateSnapshot$Companion Companion = new TaskStateSnapshot$Companion();
    // Serializers per property index; null where the default serializer applies
    public static final KSerializer[] childSerializers;
    /**
     * The only property the decode path requires; it is never defaulted.
     */
    public final String goal;
    public final List constraints;
    public final List successCriteria;
    public final List facts;
    public final PlanStep plan;
    public final String currentStepId;
    public final List completedStepIds;
    public final Map verificationResults;
    /**
     * Zero when it is absent from decoded input.
     */
    public final int replanCount;
    /**
     * Never null: the plain constructor checks it, and decoding defaults it to `RUNNING`.
     */
    public final RunStatus status;
    public final String hypothesis;
    public final String lastReplanReason;
    public final List observations;

    static {
        // One `String` serializer backs three separate list serializers, at indexes 1, 6 and 12's
        // neighbour 6.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        ArrayListSerializer listSerializer = new ArrayListSerializer(stringSerializer);
        FB obj = SJ0.a(X31.class);
        // The ten criterion classes here pair by position with the ten serializers on the next
        // line, so both arrays must keep the same order and length.
        pa0[] kList = new pa0[]{SJ0.a(FirstCriterion.class), SJ0.a(SecondCriterion.class), SJ0.a(ThirdCriterion.class), SJ0.a(FourthCriterion.class), SJ0.a(FifthCriterion.class), SJ0.a(SixthCriterion.class), SJ0.a(SeventhCriterion.class), SJ0.a(EighthCriterion.class), SJ0.a(NinthCriterion.class), SJ0.a(TenthCriterion.class)};
        KSerializer[] stateSerializersList = new KSerializer[]{FirstCriterionSerializer.INSTANCE, SecondCriterionSerializer.INSTANCE, ThirdCriterionSerializer.INSTANCE, FourthCriterionSerializer.INSTANCE, FifthCriterionSerializer.INSTANCE, SixthCriterionSerializer.INSTANCE, SeventhCriterionSerializer.INSTANCE, EighthCriterionSerializer.INSTANCE, NinthCriterionSerializer.INSTANCE, TenthCriterionSerializer.INSTANCE};
        // Sealed serializer for the criterion hierarchy. It is keyed by the given serial name and
        // the base class in `obj`, and it carries no annotations.
        SealedClassSerializer criterionSerializer = new SealedClassSerializer("a.X31", obj, kList, stateSerializersList, new Annotation[0]);
        ArrayListSerializer listSerializer1 = new ArrayListSerializer(criterionSerializer);
        ArrayListSerializer listSerializer2 = new ArrayListSerializer(FactSerializer.INSTANCE);
        ArrayListSerializer listSerializer3 = new ArrayListSerializer(stringSerializer);
        LinkedHashMapSerializer mapSerializer = new LinkedHashMapSerializer(stringSerializer, VerificationResultSerializer.INSTANCE);
        KSerializer<RunStatus> statusSerializer = RunStatus.Companion.serializer();
        // Index order is `goal`, `constraints`, `successCriteria`, `facts`, `plan`,
        // `currentStepId`, `completedStepIds`, `verificationResults`, `replanCount`, `status`,
        // `hypothesis`, `lastReplanReason`, `observations`. For example, index 7 maps `String`
        // keys to verification results, and index 9 is the `RunStatus` serializer.
        childSerializers = new KSerializer[]{null, listSerializer, listSerializer1, listSerializer2, null, null, listSerializer3, mapSerializer, null, statusSerializer, null, null,
                new ArrayListSerializer(ObservationSerializer.INSTANCE)};
    }

    /**
     * plan, currentStepId, hypothesis and lastReplanReason are the only reference parameters not
     * passed to Intrinsics.checkNotNullParameter, matching the null defaults used on decode.
     */
    public TaskStateSnapshot(
            String goal,
            List constraints,
            List successCriteria,
            List facts,
            PlanStep plan,
            String currentStepId,
            List completedStepIds,
            Map verificationResults,
            int replanCount,
            RunStatus status,
            String hypothesis,
            String lastReplanReason,
            List observations
    ) {
        Intrinsics.checkNotNullParameter(goal, "goal");
        Intrinsics.checkNotNullParameter(constraints, "constraints");
        Intrinsics.checkNotNullParameter(successCriteria, "successCriteria");
        Intrinsics.checkNotNullParameter(facts, "facts");
        Intrinsics.checkNotNullParameter(completedStepIds, "completedStepIds");
        Intrinsics.checkNotNullParameter(verificationResults, "verificationResults");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(observations, "observations");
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
    }

    // Used by the generated serializer; seen is the bitmask of fields present in the input
    public TaskStateSnapshot(int seen, String goal, List constraints, List successCriteria, List facts, PlanStep plan, String currentStepId, List completedStepIds, Map verificationResults, int replanCount, RunStatus status, String hypothesis, String lastReplanReason, List observations) {
        super();
        // Bit 0 is `goal`. If it is missing, decoding fails through the `PlanStateSerializer`
        // descriptor before any field is set. With `seen` 5 (bits 0 and 2), only `goal` and
        // `successCriteria` take input values, and everything else gets its default.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, PlanStateSerializer.INSTANCE.getDescriptor());
        }
        this.goal = goal;
        // One shared empty list serves as the default for all five list properties, so defaulted
        // instances share it.
        List defaultEmptyList = BackupTarget.EMPTY;
        if ((seen & 2) == 0) {
            // Bit 1, value 2, is `constraints`; each later property uses the next power of two, up
            // to 4096 for `observations`.
            this.constraints = (List) defaultEmptyList;
        } else {
            this.constraints = constraints;
        }
        if ((seen & 4) == 0) {
            this.successCriteria = (List) defaultEmptyList;
        } else {
            this.successCriteria = successCriteria;
        }
        if ((seen & 8) == 0) {
            this.facts = (List) defaultEmptyList;
        } else {
            this.facts = facts;
        }
        if ((seen & 16) == 0) {
            // `plan`, `currentStepId`, `hypothesis` and `lastReplanReason` default to null; these
            // match the nullable fields that the plain constructor leaves unchecked.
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
            this.completedStepIds = (List) defaultEmptyList;
        } else {
            this.completedStepIds = completedStepIds;
        }
        if ((seen & 128) == 0) {
            // The map default comes from `DefaultLayout.EMPTY`, not from the list default.
            this.verificationResults = (Map) DefaultLayout.EMPTY;
        } else {
            this.verificationResults = verificationResults;
        }
        if ((seen & 256) == 0) {
            this.replanCount = 0;
        } else {
            this.replanCount = replanCount;
        }
        if ((seen & 512) == 0) {
            // A snapshot decoded without a status counts as still running.
            this.status = RunStatus.RUNNING;
        } else {
            this.status = status;
        }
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
            this.observations = (List) defaultEmptyList;
        } else {
            this.observations = observations;
        }
    }

    /**
     * Compares all thirteen fields. replanCount and status use ==, and everything else goes
     * through Intrinsics.areEqual so that nullable fields compare.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TaskStateSnapshot)) {
            return false;
        } else {
            TaskStateSnapshot that = (TaskStateSnapshot)other;
            return Intrinsics.areEqual(this.goal, that.goal) && Intrinsics.areEqual(this.constraints, that.constraints) && Intrinsics.areEqual(this.successCriteria, that.successCriteria) && Intrinsics.areEqual(this.facts, that.facts) && Intrinsics.areEqual(this.plan, that.plan) && Intrinsics.areEqual(this.currentStepId, that.currentStepId) && Intrinsics.areEqual(this.completedStepIds, that.completedStepIds) && Intrinsics.areEqual(this.verificationResults, that.verificationResults) && this.replanCount == that.replanCount && this.status == that.status && Intrinsics.areEqual(this.hypothesis, that.hypothesis) && Intrinsics.areEqual(this.lastReplanReason, that.lastReplanReason) && Intrinsics.areEqual(this.observations, that.observations);
        }
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next property's hash, with 0 for a null
        // property. Properties that are equal give equal terms, so `hashCode` stays consistent
        // with `equals`.
        int result = this.goal.hashCode();
        result = result * 31 + this.constraints.hashCode();
        result = result * 31 + this.successCriteria.hashCode();
        result = result * 31 + this.facts.hashCode();
        result = result * 31 + (this.plan == null ? 0 : this.plan.hashCode());
        result = result * 31 + (this.currentStepId == null ? 0 : this.currentStepId.hashCode());
        result = result * 31 + this.completedStepIds.hashCode();
        result = result * 31 + this.verificationResults.hashCode();
        // `Integer.hashCode` returns the value itself, so a `replanCount` of 3 adds 3.
        result = result * 31 + Integer.hashCode(this.replanCount);
        result = result * 31 + this.status.hashCode();
        result = result * 31 + (this.hypothesis == null ? 0 : this.hypothesis.hashCode());
        result = result * 31 + (this.lastReplanReason == null ? 0 : this.lastReplanReason.hashCode());
        return result * 31 + this.observations.hashCode();
    }

    @Override
    public String toString() {
        // Lists every property as `name=value`, in declaration order.
        return "TaskStateSnapshot(goal=" + this.goal + ", constraints=" + this.constraints + ", successCriteria=" + this.successCriteria + ", facts=" + this.facts + ", plan=" + this.plan + ", currentStepId=" + this.currentStepId + ", completedStepIds=" + this.completedStepIds + ", verificationResults=" + this.verificationResults + ", replanCount=" + this.replanCount + ", status=" + this.status + ", hypothesis=" + this.hypothesis + ", lastReplanReason=" + this.lastReplanReason + ", observations=" + this.observations + ")";
    }
}
