/*
 * An attempt event that carries one ToolFeedback and compares by value: two instances are equal
 * when AppUtilsKt2.objectsEqual matches their attempt fields, and the hash code is the attempt's
 * own.
 */
package app.core;

public final class AttemptRecorded implements AttemptEvent {

   public final ToolFeedback attempt;

   public AttemptRecorded(ToolFeedback attempt) {
      super();
      this.attempt = attempt;
   }

   @Override
   public final boolean equals(Object var) {
      if(this == var) {
         return true;
      } else if(!(var instanceof AttemptRecorded)) {
         return false;
      } else {
         AttemptRecorded other = (AttemptRecorded)var;
         if(!AppUtilsKt2.objectsEqual(this.attempt, other.attempt)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Calls hashCode on attempt directly, so a null attempt throws NullPointerException here.
      return this.attempt.hashCode();
   }

   @Override
   public final String toString() {
      return "AttemptRecorded(attempt=" + this.attempt + ")";
   }
}
