/*
 * Immutable value holding one assessment of a task against a capability: its competence level,
 * fit, uncertainty, risk, budget, decision and the evidence behind it. The constructor requires a
 * non-null budget and a non-null, non-blank assessmentId. equals, hashCode and toString cover all
 * ten fields in declaration order.
 */
package app.core;

public final class MetacognitiveAssessment {
   /**
    * Identifies the assessment; it must be non-null and not blank.
    */
   public final String assessmentId;
   /**
    * taskId and capabilityId may be null; equals and hashCode treat null as an ordinary value.
    */
   public final String taskId;
   public final String capabilityId;
   public final CompetenceLevel competenceLevel;
   public final FitAssessment fit;
   public final UncertaintyProfile uncertainty;
   public final RiskAssessment risk;
   public final StrategyBudget budget;
   public final StrategyDecision decision;
   public final EvidenceBundle provenance;

   public MetacognitiveAssessment(String assessmentId, String taskId, String capabilityId, CompetenceLevel competenceLevel, FitAssessment fit, UncertaintyProfile uncertainty, RiskAssessment risk, StrategyBudget budget, StrategyDecision decision, EvidenceBundle provenance) {
      AppUtilsKt2.checkParameterNotNull(assessmentId, "assessmentId");
      AppUtilsKt2.checkParameterNotNull(budget, "budget");
      this.assessmentId = assessmentId;
      this.taskId = taskId;
      this.capabilityId = capabilityId;
      this.competenceLevel = competenceLevel;
      this.fit = fit;
      this.uncertainty = uncertainty;
      this.risk = risk;
      this.budget = budget;
      this.decision = decision;
      this.provenance = provenance;
      // The blank check runs after the fields are assigned, so an id such as "  " still throws and
      // no instance is returned.
      if(StringUtils.isBlank(assessmentId)) {
         throw new IllegalArgumentException("assessmentId must not be blank");
      }
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      }
      if(!(other instanceof MetacognitiveAssessment)) {
         return false;
      }
      MetacognitiveAssessment assessment = (MetacognitiveAssessment)other;
      String otherId = assessment.assessmentId;
      // competenceLevel is compared by reference; every other field goes through objectsEqual, so
      // two null taskIds match.
      return AppUtilsKt2.objectsEqual(this.assessmentId, otherId) && AppUtilsKt2.objectsEqual(this.taskId, assessment.taskId) && AppUtilsKt2.objectsEqual(this.capabilityId, assessment.capabilityId) && this.competenceLevel == assessment.competenceLevel && AppUtilsKt2.objectsEqual(this.fit, assessment.fit) && AppUtilsKt2.objectsEqual(this.uncertainty, assessment.uncertainty) && AppUtilsKt2.objectsEqual(this.risk, assessment.risk) && AppUtilsKt2.objectsEqual(this.budget, assessment.budget) && AppUtilsKt2.objectsEqual(this.decision, assessment.decision) && AppUtilsKt2.objectsEqual(this.provenance, assessment.provenance);
   }

   public final int hashCode() {
      // A running total is multiplied by 31 after each field, and a null taskId or capabilityId
      // contributes 0. Uncertainty enters through its value field via combineHash rather than
      // through its own hashCode.
      int result = this.assessmentId.hashCode() * 31;
      String taskId = this.taskId;
      result = (result + (taskId == null ? 0 : taskId.hashCode())) * 31;
      String capabilityId = this.capabilityId;
      result = (result + (capabilityId != null ? capabilityId.hashCode() : 0)) * 31;
      result = (this.competenceLevel.hashCode() + result) * 31;
      result = DataClassHelpers.combineHash((this.fit.hashCode() + result) * 31, 31, this.uncertainty.value);
      result = (this.risk.hashCode() + result) * 31;
      result = (this.budget.hashCode() + result) * 31;
      result = (this.decision.hashCode() + result) * 31;
      return this.provenance.hashCode() + result;
   }

   public final String toString() {
      // Output looks like MetacognitiveAssessment(assessmentId=a1, taskId=null, ...), with each
      // field rendered by its own toString.
      StringBuilder builder = new StringBuilder("MetacognitiveAssessment(assessmentId=");
      builder.append(this.assessmentId);
      builder.append(", taskId=");
      builder.append(this.taskId);
      builder.append(", capabilityId=");
      builder.append(this.capabilityId);
      builder.append(", competenceLevel=");
      builder.append(this.competenceLevel);
      builder.append(", fit=");
      builder.append(this.fit);
      builder.append(", uncertainty=");
      builder.append(this.uncertainty);
      builder.append(", risk=");
      builder.append(this.risk);
      builder.append(", budget=");
      builder.append(this.budget);
      builder.append(", decision=");
      builder.append(this.decision);
      builder.append(", provenance=");
      builder.append(this.provenance);
      builder.append(")");
      return builder.toString();
   }
}
