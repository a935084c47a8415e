/*
 * Immutable value recording a plan id and a reason, with equality, hashing and text built from
 * both fields.
 */
package app.core;

public final class PlanChanged implements ContextCompactedValue {

   public final String planId;
   public final String reason;

   public PlanChanged(String planId, String reason) {
      super();
      this.planId = planId;
      this.reason = reason;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof PlanChanged)) {
         return false;
      }
      PlanChanged other = (PlanChanged) obj;
      // Both fields must match for equality, compared through AppUtilsKt2.objectsEqual rather than
      // calling equals on a field directly.
      if (!AppUtilsKt2.objectsEqual(this.planId, other.planId)) {
         return false;
      }
      if (!AppUtilsKt2.objectsEqual(this.reason, other.reason)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Calls hashCode on both fields directly, so each field must be non-null here.
      int i = this.planId.hashCode() * 31 + this.reason.hashCode();
      return i;
   }

   @Override
   public final String toString() {
      // With planId "p1" and reason "user", the result is "PlanChanged(planId=p1, reason=user)".
      StringBuilder stringBuilder = new StringBuilder().append("PlanChanged(planId=").append(this.planId);
      stringBuilder.append(", reason=");
      stringBuilder.append(this.reason);
      stringBuilder.append(')');
      return stringBuilder.toString();
   }
}
