/*
 * An immutable event that reports token usage for one invocation: provider and model identifiers,
 * a display name, four nullable token counts and a status. equals compares all nine fields,
 * hashCode folds them in the same order with factor 31, and toString lists them under the name
 * TokenUsageUpdated.
 */
package app.chat;
import app.core.Checks;

public final class TokenUsageUpdatedEvent implements ToolEvent {
   public final String invocationId;
   public final String providerId;
   public final String modelId;
   public final String modelDisplayName;
   /**
    * The four counts may be null when a figure is absent; equals treats two nulls as equal, and
    * hashCode counts a null as 0.
    */
   public final Integer inputTokens;
   public final Integer outputTokens;
   /**
    * No getter exists for totalTokens, so it is read through the public field.
    */
   public final Integer totalTokens;
   public final Integer latestContextTokens;
   /**
    * equals compares status with ==, by reference, not with equals().
    */
   public final ToolContext status;

   public TokenUsageUpdatedEvent(final String invocationId, final String providerId, final String modelId, final String modelDisplayName, final Integer inputTokens, final Integer outputTokens, final Integer totalTokens, final Integer latestContextTokens, final ToolContext status) {
      this.invocationId = invocationId;
      this.providerId = providerId;
      this.modelId = modelId;
      this.modelDisplayName = modelDisplayName;
      this.inputTokens = inputTokens;
      this.outputTokens = outputTokens;
      this.totalTokens = totalTokens;
      this.latestContextTokens = latestContextTokens;
      this.status = status;
   }

   public final String getInvocationId() {
      return this.invocationId;
   }

   public final String getProviderId() {
      return this.providerId;
   }

   public final String getModelId() {
      return this.modelId;
   }

   public final String getModelDisplayName() {
      return this.modelDisplayName;
   }

   public final Integer getInputTokens() {
      return this.inputTokens;
   }

   public final Integer getOutputTokens() {
      return this.outputTokens;
   }

   public final Integer getLatestContextTokens() {
      return this.latestContextTokens;
   }

   public final ToolContext getStatus() {
      return this.status;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TokenUsageUpdatedEvent)) {
         return false;
      } else {
         TokenUsageUpdatedEvent event = (TokenUsageUpdatedEvent) other;
         if (!Checks.areEqual(this.invocationId, event.invocationId)) {
            return false;
         } else if (!Checks.areEqual(this.providerId, event.providerId)) {
            return false;
         } else if (!Checks.areEqual(this.modelId, event.modelId)) {
            return false;
         } else if (!Checks.areEqual(this.modelDisplayName, event.modelDisplayName)) {
            return false;
         } else if (!Checks.areEqual(this.inputTokens, event.inputTokens)) {
            return false;
         } else if (!Checks.areEqual(this.outputTokens, event.outputTokens)) {
            return false;
         } else if (!Checks.areEqual(this.totalTokens, event.totalTokens)) {
            return false;
         } else if (!Checks.areEqual(this.latestContextTokens, event.latestContextTokens)) {
            return false;
         } else {
            return this.status == event.status;
         }
      }
   }

   @Override
   public final int hashCode() {
      // invocationId and status are dereferenced directly, so hashCode throws NullPointerException
      // if either is null; the other strings go through hashAdd.
      int hash = BuilderOps.hashAdd(BuilderOps.hashAdd(BuilderOps.hashAdd(this.invocationId.hashCode() * 31, 31, this.providerId), 31, this.modelId), 31, this.modelDisplayName);
      Integer input = this.inputTokens;
      // Each count adds its hash, or 0 when null, and then multiplies by 31. For example, a
      // running hash h with 10 input tokens becomes (h + 10) × 31.
      int withInput = (hash + (input == null ? 0 : input.hashCode())) * 31;
      Integer output = this.outputTokens;
      int withOutput = (withInput + (output == null ? 0 : output.hashCode())) * 31;
      Integer total = this.totalTokens;
      int withTotal = (withOutput + (total == null ? 0 : total.hashCode())) * 31;
      Integer latest = this.latestContextTokens;
      int withLatest = (withTotal + (latest != null ? latest.hashCode() : 0)) * 31;
      // status is added last without a further multiply, so it is the lowest-weighted term.
      return this.status.hashCode() + withLatest;
   }

   @Override
   public final String toString() {
      // The label is TokenUsageUpdated, not the class name, and null counts print as "null".
      return "TokenUsageUpdated(invocationId="
         + this.invocationId
         + ", providerId="
         + this.providerId
         + ", modelId="
         + this.modelId
         + ", modelDisplayName="
         + this.modelDisplayName
         + ", inputTokens="
         + this.inputTokens
         + ", outputTokens="
         + this.outputTokens
         + ", totalTokens="
         + this.totalTokens
         + ", latestContextTokens="
         + this.latestContextTokens
         + ", status="
         + this.status
         + ")";
   }
}
