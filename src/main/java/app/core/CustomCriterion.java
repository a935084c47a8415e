/*
 * Serializable success criterion identified by a string id plus a flag saying whether it is
 * required; equality, hashing and the text form all use both fields.
 */
package app.core;

import com.priviren.app.agent.task.SuccessCriterion$Custom$Companion;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class CustomCriterion implements SuccessCriterion {
   public static final SuccessCriterion$Custom$Companion Companion = new SuccessCriterion$Custom$Companion();
   public final String id;
   public final boolean required;

   /**
    * Deserialization constructor: mask bit 1 marks id present and bit 2 marks required present. A
    * missing id throws a missing-field exception, and a missing flag becomes true, so mask 1
    * yields required true whatever the argument while mask 3 keeps the argument.
    */
   public CustomCriterion(int mask, String id, boolean required) {
      if (1 != (mask & 1)) {
         PluginExceptionsKt.throwMissingFieldException(mask, 1, CustomCriterionSerializer.INSTANCE.getDescriptor());
      }
      this.id = id;
      if ((mask & 2) == 0) {
         this.required = true;
      } else {
         this.required = required;
      }
   }

   public CustomCriterion(String id, boolean required) {
      this.id = id;
      this.required = required;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CustomCriterion)) {
         return false;
      } else {
         CustomCriterion criterion = (CustomCriterion)other;
         if (!Checks.areEqual(this.id, criterion.id)) {
            return false;
         } else {
            boolean required = this.required;
            boolean otherRequired = criterion.required;
            return required == otherRequired;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines the id hash and the flag hash with the usual factor 31, matching the fields
      // equals compares.
      return this.id.hashCode() * 31 + Boolean.hashCode(this.required);
   }

   @Override
   public final boolean isRequired() {
      return this.required;
   }

   @Override
   public final String toString() {
      // Produces text such as Custom(id=x, required=true).
      StringBuilder builder = new StringBuilder("Custom(id=");
      builder.append(this.id);
      builder.append(", required=");
      builder.append(this.required);
      builder.append(')');
      return builder.toString();
   }
}
