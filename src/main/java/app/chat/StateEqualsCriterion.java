/*
 * A serializable success criterion that pairs a state key with an expected string and a required
 * flag. Equality, hashing and toString all cover those three fields.
 */
package app.chat;
import app.core.SuccessCriterion;

import com.priviren.app.agent.task.SuccessCriterion$StateEquals$Companion;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import app.core.Checks;

@Serializable
public final class StateEqualsCriterion implements SuccessCriterion {
   public static final SuccessCriterion$StateEquals$Companion Companion = new SuccessCriterion$StateEquals$Companion();
   public final String key;
   public final String expected;
   public final boolean required;

   /**
    * Deserialization constructor: in seen, bit 0 marks key, bit 1 marks expected and bit 2 marks
    * required.
    */
   public StateEqualsCriterion(int seen, String key, String expected, boolean required) {
      // Both low bits must be set; for example, seen=5 gives 5&3=1, so a missing-field exception
      // is thrown.
      if (3 != (seen & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 3, StateEqualsSerializer.INSTANCE.getDescriptor());
      }

      this.key = key;
      this.expected = expected;
      // "required" defaults to true when it was not serialized
      if ((seen & 4) == 0) {
         this.required = true;
      } else {
         this.required = required;
      }
   }

   @Override
   public final boolean isRequired() {
      return this.required;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StateEqualsCriterion)) {
         return false;
      } else {
         StateEqualsCriterion criterion = (StateEqualsCriterion) other;
         if (!Checks.areEqual(this.key, criterion.key)) {
            return false;
         } else if (!Checks.areEqual(this.expected, criterion.expected)) {
            return false;
         } else {
            return this.required == criterion.required;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines key, expected and required in that order, so criteria that are equal under equals
      // hash the same; key must be non-null because its hashCode is called directly.
      int hash = BuilderOps.hashAdd(this.key.hashCode() * 31, 31, this.expected);
      return Boolean.hashCode(this.required) + hash;
   }

   @Override
   public final String toString() {
      return "StateEquals(key=" + this.key + ", expected=" + this.expected + ", required=" + this.required + ")";
   }

   /**
    * Direct constructor: stores required exactly as given, with no defaulting.
    */
   public StateEqualsCriterion(String key, String expected, boolean required) {
      this.key = key;
      this.expected = expected;
      this.required = required;
   }
}
