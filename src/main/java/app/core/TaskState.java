/*
 * Holds a snapshot of a task in final fields: goal, constraints, success criteria and facts, the
 * plan with current and completed steps, failed attempts, observations, open questions,
 * verification state, replan count, status, hypothesis and replanning flags. Changes are made by
 * building a new instance with copy2, which mixes an existing state's fields with new values under
 * a bit mask. equals, hashCode and toString all cover the same sixteen fields, so states are
 * compared by value.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class TaskState {
    /**
     * The fields are final, so a state's references never change once built, though the lists they
     * point to may.
     */
    public final String currentStepId;
    public final List completedStepIds;
    public final List failedAttempts;
    public final List observations;
    public final List pendingQuestions;
    public final Plan plan;
    public final int replanCount;
    public final String goal;
    public final List constraints;
    public final List successCriteria;
    public final List facts;
    public final VerificationState verificationState;
    public final TaskStatus status;
    public final String hypothesis;
    public final boolean planStale;
    public final String lastReplanReason;

    /**
     * Ten fields pass through Checks.requireParameter with their names; plan, currentStepId,
     * hypothesis and lastReplanReason are not checked. The lists are stored as passed, so later
     * changes to a passed list show through in this state.
     */
    public TaskState(String goal, List constraints, List successCriteria, List facts, Plan plan, String currentStepId, List completedStepIds, List failedAttempts, List observations, List pendingQuestions, VerificationState verificationState, int replanCount, TaskStatus status, String hypothesis, boolean planStale, String lastReplanReason) {
        Checks.requireParameter(goal, "goal");
        Checks.requireParameter(constraints, "constraints");
        Checks.requireParameter(successCriteria, "successCriteria");
        Checks.requireParameter(facts, "facts");
        Checks.requireParameter(completedStepIds, "completedStepIds");
        Checks.requireParameter(failedAttempts, "failedAttempts");
        Checks.requireParameter(observations, "observations");
        Checks.requireParameter(pendingQuestions, "pendingQuestions");
        Checks.requireParameter(verificationState, "verificationState");
        Checks.requireParameter(status, "status");
        this.goal = goal;
        this.constraints = constraints;
        this.successCriteria = successCriteria;
        this.facts = facts;
        this.plan = plan;
        this.currentStepId = currentStepId;
        this.completedStepIds = completedStepIds;
        this.failedAttempts = failedAttempts;
        this.observations = observations;
        this.pendingQuestions = pendingQuestions;
        this.verificationState = verificationState;
        this.replanCount = replanCount;
        this.status = status;
        this.hypothesis = hypothesis;
        this.planStale = planStale;
        this.lastReplanReason = lastReplanReason;
    }

    // Copies the state; a set bit in mask keeps that field from taskState.
    public static TaskState copy2(TaskState taskState, ArrayList successCriteria, List facts, Plan plan, String currentStepId, List completedStepIds, List failedAttempts, List observations, VerificationState verificationState, int replanCount, TaskStatus status, String hypothesis, boolean planStale, String lastReplanReason, int mask) {
        // Bits and the fields they keep: 4 successCriteria, 8 facts, 16 plan, 32 currentStepId, 64
        // completedStepIds, 128 failedAttempts, 256 observations, 1024 verificationState, 2048
        // replanCount, 4096 status, 8192 hypothesis, 16384 planStale, 32768 lastReplanReason. For
        // example, mask 2048 | 4096 = 6144 keeps the old replanCount and status and takes every
        // other field from the arguments.
        List newSuccessCriteria;
        List newFacts;
        Plan newPlan;
        String newCurrentStepId;
        List newCompletedStepIds;
        List newFailedAttempts;
        List newObservations;
        VerificationState newVerificationState;
        int newReplanCount;
        TaskStatus newStatus;
        String newHypothesis;
        boolean newPlanStale;
        String newLastReplanReason;
        // goal and constraints have no parameter and are always carried over, whatever the mask.
        String newGoal = taskState.goal;
        List newConstraints = taskState.constraints;
        if ((mask & 4) != 0) {
            newSuccessCriteria = taskState.successCriteria;
        } else {
            newSuccessCriteria = successCriteria;
        }
        if ((mask & 8) != 0) {
            newFacts = taskState.facts;
        } else {
            newFacts = facts;
        }
        if ((mask & 16) != 0) {
            newPlan = taskState.plan;
        } else {
            newPlan = plan;
        }
        if ((mask & 32) != 0) {
            newCurrentStepId = taskState.currentStepId;
        } else {
            newCurrentStepId = currentStepId;
        }
        if ((mask & 64) != 0) {
            newCompletedStepIds = taskState.completedStepIds;
        } else {
            newCompletedStepIds = completedStepIds;
        }
        if ((mask & 128) != 0) {
            newFailedAttempts = taskState.failedAttempts;
        } else {
            newFailedAttempts = failedAttempts;
        }
        if ((mask & 256) != 0) {
            newObservations = taskState.observations;
        } else {
            newObservations = observations;
        }
        // pendingQuestions is likewise always carried over, and bit 512 is never read.
        List newPendingQuestions = taskState.pendingQuestions;
        if ((mask & 1024) != 0) {
            newVerificationState = taskState.verificationState;
        } else {
            newVerificationState = verificationState;
        }
        if ((mask & 2048) != 0) {
            newReplanCount = taskState.replanCount;
        } else {
            newReplanCount = replanCount;
        }
        if ((mask & 4096) != 0) {
            newStatus = taskState.status;
        } else {
            newStatus = status;
        }
        if ((mask & 8192) != 0) {
            newHypothesis = taskState.hypothesis;
        } else {
            newHypothesis = hypothesis;
        }
        if ((mask & 16384) != 0) {
            newPlanStale = taskState.planStale;
        } else {
            newPlanStale = planStale;
        }
        if ((mask & 32768) != 0) {
            newLastReplanReason = taskState.lastReplanReason;
        } else {
            newLastReplanReason = lastReplanReason;
        }
        taskState.getClass();
        // The merged values go through the same ten requireParameter checks as the constructor,
        // before construction.
        Checks.requireParameter(newGoal, "goal");
        Checks.requireParameter(newConstraints, "constraints");
        Checks.requireParameter(newSuccessCriteria, "successCriteria");
        Checks.requireParameter(newFacts, "facts");
        Checks.requireParameter(newCompletedStepIds, "completedStepIds");
        Checks.requireParameter(newFailedAttempts, "failedAttempts");
        Checks.requireParameter(newObservations, "observations");
        Checks.requireParameter(newPendingQuestions, "pendingQuestions");
        Checks.requireParameter(newVerificationState, "verificationState");
        Checks.requireParameter(newStatus, "status");
        // The result is always a new instance. A mask keeping every field yields a distinct object
        // equal to taskState.
        return new TaskState(newGoal, newConstraints, newSuccessCriteria, newFacts, newPlan, newCurrentStepId, newCompletedStepIds, newFailedAttempts, newObservations, newPendingQuestions, newVerificationState, newReplanCount, newStatus, newHypothesis, newPlanStale, newLastReplanReason);
    }

    public final String getCurrentStepId() {
        return this.currentStepId;
    }

    public final Plan getPlan() {
        return this.plan;
    }

    public final int getReplanCount() {
        return this.replanCount;
    }

    /**
     * Returns a fresh ArrayList of the successCriteria entries whose isRequired() is true, in list
     * order. An empty list, or one with no required entries, gives an empty result. Each entry is
     * cast to SuccessCriterion, so another element type throws ClassCastException.
     */
    public final ArrayList getMetCriteria() {
        ArrayList arrayList = new ArrayList();
        for (Object obj : this.successCriteria) {
            if (((SuccessCriterion) obj).isRequired()) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaskState)) {
            return false;
        }
        TaskState taskState = (TaskState) obj;
        String ownGoal = this.goal;
        String otherGoal = taskState.goal;
        if (!Checks.areEqual(ownGoal, otherGoal)) {
            return false;
        }
        if (!Checks.areEqual(this.constraints, taskState.constraints)) {
            return false;
        }
        if (!Checks.areEqual(this.successCriteria, taskState.successCriteria)) {
            return false;
        }
        if (!Checks.areEqual(this.facts, taskState.facts)) {
            return false;
        }
        if (!Checks.areEqual(this.plan, taskState.plan)) {
            return false;
        }
        if (!Checks.areEqual(this.currentStepId, taskState.currentStepId)) {
            return false;
        }
        if (!Checks.areEqual(this.completedStepIds, taskState.completedStepIds)) {
            return false;
        }
        if (!Checks.areEqual(this.failedAttempts, taskState.failedAttempts)) {
            return false;
        }
        if (!Checks.areEqual(this.observations, taskState.observations)) {
            return false;
        }
        if (!Checks.areEqual(this.pendingQuestions, taskState.pendingQuestions)) {
            return false;
        }
        if (!Checks.areEqual(this.verificationState, taskState.verificationState)) {
            return false;
        }
        if (this.replanCount != taskState.replanCount) {
            return false;
        }
        if (this.status != taskState.status) {
            return false;
        }
        if (!Checks.areEqual(this.hypothesis, taskState.hypothesis)) {
            return false;
        }
        if (this.planStale != taskState.planStale) {
            return false;
        }
        if (!Checks.areEqual(this.lastReplanReason, taskState.lastReplanReason)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int planHash;
        int goalHash = this.goal.hashCode() * 31;
        int listsHash = Hashes.combineHash(Hashes.combineHash(Hashes.combineHash(goalHash, 31, this.constraints), 31, this.successCriteria), 31, this.facts);
        Plan currentPlan = this.plan;
        // stringHash is reused for currentStepId, hypothesis and lastReplanReason. Each use sets
        // it afresh, so a null later field adds 0 rather than an earlier string's hash.
        int stringHash = 0;
        if (currentPlan == null) {
            planHash = 0;
        } else {
            planHash = currentPlan.hashCode();
        }
        // With a null plan, planHash is 0, so withPlan is just listsHash * 31.
        int withPlan = (listsHash + planHash) * 31;
        String stepId = this.currentStepId;
        if (stepId != null) {
            stringHash = stepId.hashCode();
        }
        int stepsHash = Hashes.combineHash(Hashes.combineHash(Hashes.combineHash(Hashes.combineHash((withPlan + stringHash) * 31, 31, this.completedStepIds), 31, this.failedAttempts), 31, this.observations), 31, this.pendingQuestions);
        int verificationHash = this.verificationState.hashCode();
        int combineIntHash = Strings.combineIntHash(this.replanCount, (verificationHash + stepsHash) * 31, 31);
        int withStatus = (this.status.hashCode() + combineIntHash) * 31;
        String hypothesisText = this.hypothesis;
        if (hypothesisText != null) {
            stringHash = hypothesisText.hashCode();
        } else {
            stringHash = 0;
        }
        int combineBooleanHash = BackupUtils.combineBooleanHash((withStatus + stringHash) * 31, 31, this.planStale);
        String reason = this.lastReplanReason;
        if (reason != null) {
            stringHash = reason.hashCode();
        } else {
            stringHash = 0;
        }
        return combineBooleanHash + stringHash;
    }

    @Override
    public final String toString() {
        int count = this.replanCount;
        TaskStatus currentStatus = this.status;
        boolean stale = this.planStale;
        StringBuilder sb = new StringBuilder("TaskState(goal=");
        sb.append(this.goal);
        sb.append(", constraints=");
        sb.append(this.constraints);
        sb.append(", successCriteria=");
        sb.append(this.successCriteria);
        sb.append(", facts=");
        sb.append(this.facts);
        sb.append(", plan=");
        sb.append(this.plan);
        sb.append(", currentStepId=");
        sb.append(this.currentStepId);
        sb.append(", completedStepIds=");
        sb.append(this.completedStepIds);
        sb.append(", failedAttempts=");
        sb.append(this.failedAttempts);
        sb.append(", observations=");
        sb.append(this.observations);
        sb.append(", pendingQuestions=");
        sb.append(this.pendingQuestions);
        sb.append(", verificationState=");
        sb.append(this.verificationState);
        sb.append(", replanCount=");
        sb.append(count);
        sb.append(", status=");
        sb.append(currentStatus);
        sb.append(", hypothesis=");
        sb.append(this.hypothesis);
        sb.append(", planStale=");
        sb.append(stale);
        sb.append(", lastReplanReason=");
        sb.append(this.lastReplanReason);
        sb.append(")");
        return sb.toString();
    }
}
