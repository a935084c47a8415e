/*
 * Holds every input of one agent run as one immutable value: the session id, conversation
 * messages, system prompt, main provider and its fallbacks, tools, thinking level, token limits,
 * task state, skills, memory, license context and checkpoint sink. The constructor resolves
 * optional arguments against a defaults bitmask, applies non-null checks to the required ones, and
 * sets the turn limit and the replan and verifier objects itself. Equality, hashing and the string
 * form each walk all nineteen fields in declaration order, so two requests are equal only when
 * every field matches.
 */
package app.chat;

import app.core.CriterionVerifier;
import com.priviren.app.data.model.FallbackStrategy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.core.MemoryStore;
import app.core.ReplanPolicy;
import app.core.TaskState;
import app.core.Strings;

import com.priviren.app.security.license.LicenseContext;

import java.util.List;

public final class AgentRunRequest {
     public final String sessionId;
     /**
      * Conversation history for the run; checked non-null but stored as passed.
      */
     public final List messages;
     public final String systemPrompt;
     public final ToolCall provider;
     /**
      * Not checked for null and not replaced by any default bit.
      */
     public final List fallbackProviders;
     /**
      * Either the caller's strategy or FallbackStrategy.DEFAULT when bit 0x20 is set; never null
      * after construction.
      */
     public final FallbackStrategy strategy;
     public final List tools;
     /**
      * Compared by reference in equals, like strategy.
      */
     public final Provider thinkingLevel;
     public final int contextWindowTokens;
     /**
      * Maps one argument to a token budget; with bit 0x200 set it is an IndexedFunction built with
      * argument 4 instead of the caller's function.
      */
     public final Function1 maxTokensFor;
     /**
      * Always 200; no constructor argument sets it.
      */
     public final int maxTurns;
     /**
      * May be null; hashCode counts a null as 0.
      */
     public final TaskState taskState;
     /**
      * Built new by the constructor for each request and never taken from the caller.
      */
     public final ReplanPolicy replanPolicy;
     public final CriterionVerifier criterionVerifier;
     /**
      * Null when bit 0x4000 is set, otherwise the caller's value, which may itself be null.
      */
     public final FileEvidenceSource fileEvidenceSource;
     /**
      * Empty when bit 0x8000 is set, otherwise the caller's list.
      */
     public final List availableSkills;
     /**
      * Null when bit 0x10000 is set, otherwise the caller's memory store.
      */
     public final ResultSink memory;
     public final LicenseContext licenseContext;
     /**
      * Null when bit 0x40000 is set, otherwise the caller's sink.
      */
     public final CheckpointSink checkpointSink;

     // Bits in defaultsMask select the default value for the matching optional argument.
     public AgentRunRequest(String sessionId, List messages, String systemPrompt, ToolCall provider, List fallbackProviders, FallbackStrategy strategy, List tools, Provider thinkingLevel, int contextWindowTokens, MaxTokensFunction maxTokensFor, TaskState taskState, FileEvidenceSource fileEvidenceSource, List availableSkills, MemoryStore memory, LicenseContext licenseContext, CheckpointSink checkpointSink, int defaultsMask) {
          // Starts as the empty list and is replaced by the caller's skills only when bit 0x8000
          // is clear, so a set bit ignores the argument.
          List skills = Lists.EMPTY;
          FallbackStrategy resolvedStrategy;
          // Bit 0x20 selects FallbackStrategy.DEFAULT in place of the passed strategy.
          if ((defaultsMask & 0x20) != 0) {
               resolvedStrategy = FallbackStrategy.DEFAULT;
          } else {
               resolvedStrategy = strategy;
          }
          Function1 resolvedMaxTokensFor;
          // Bit 0x200 swaps in an IndexedFunction built with argument 4 in place of the passed
          // function.
          if ((defaultsMask & 0x200) != 0) {
               resolvedMaxTokensFor = new IndexedFunction(4);
          } else {
               resolvedMaxTokensFor = maxTokensFor;
          }
          // A fresh ReplanPolicy and CriterionVerifier are made for each request, so two
          // separately built requests compare equal only if those types' own equals treats the new
          // instances as equal.
          ReplanPolicy replanPolicy = new ReplanPolicy();
          CriterionVerifier criterionVerifier = new CriterionVerifier();
          if ((0x8000 & defaultsMask) == 0) {
               skills = availableSkills;
          }
          // The checks run after defaults are resolved, so a null strategy, maxTokensFor or
          // availableSkills is accepted when its default bit is set; fallbackProviders, taskState,
          // licenseContext and the nullable sources are not checked.
          Intrinsics.checkNotNullParameter(sessionId, "sessionId");
          Intrinsics.checkNotNullParameter(messages, "messages");
          Intrinsics.checkNotNullParameter(systemPrompt, "systemPrompt");
          Intrinsics.checkNotNullParameter(provider, "provider");
          Intrinsics.checkNotNullParameter(resolvedStrategy, "strategy");
          Intrinsics.checkNotNullParameter(tools, "tools");
          Intrinsics.checkNotNullParameter(thinkingLevel, "thinkingLevel");
          Intrinsics.checkNotNullParameter(resolvedMaxTokensFor, "maxTokensFor");
          Intrinsics.checkNotNullParameter(skills, "availableSkills");
          // Bits 0x4000, 0x10000 and 0x40000 force the evidence source, memory and checkpoint sink
          // to null. Example: mask 0x4020 gives strategy DEFAULT and no evidence source, while all
          // other arguments are kept as passed.
          FileEvidenceSource resolvedEvidence = (defaultsMask & 0x4000) != 0 ? null : fileEvidenceSource;
          MemoryStore resolvedMemory = (0x10000 & defaultsMask) != 0 ? null : memory;
          CheckpointSink resolvedCheckpointSink = (defaultsMask & 0x40000) == 0 ? checkpointSink : null;
          this.sessionId = sessionId;
          this.messages = messages;
          this.systemPrompt = systemPrompt;
          this.provider = provider;
          this.fallbackProviders = fallbackProviders;
          this.strategy = resolvedStrategy;
          this.tools = tools;
          this.thinkingLevel = thinkingLevel;
          this.contextWindowTokens = contextWindowTokens;
          this.maxTokensFor = resolvedMaxTokensFor;
          this.maxTurns = 200;
          this.taskState = taskState;
          this.replanPolicy = replanPolicy;
          this.criterionVerifier = criterionVerifier;
          this.fileEvidenceSource = resolvedEvidence;
          this.availableSkills = skills;
          this.memory = resolvedMemory;
          this.licenseContext = licenseContext;
          this.checkpointSink = resolvedCheckpointSink;
     }

     public CheckpointSink getCheckpointSink() { return this.checkpointSink; }

     public int getContextWindowTokens() { return this.contextWindowTokens; }

     public CriterionVerifier getCriterionVerifier() { return this.criterionVerifier; }

     public List getFallbackProviders() { return this.fallbackProviders; }

     public FileEvidenceSource getFileEvidenceSource() { return this.fileEvidenceSource; }

     /**
      * Returns false at the first field that differs, comparing strategy and thinkingLevel by
      * reference and every other field with null-safe equality.
      */
     @Override
     public boolean equals(Object other) {
          if (this == other) {
               return true;
          }
          if (!(other instanceof AgentRunRequest)) {
               return false;
          }
          AgentRunRequest that = (AgentRunRequest) other;
          if (!Intrinsics.areEqual(this.sessionId, that.sessionId)) return false;
          if (!Intrinsics.areEqual(this.messages, that.messages)) return false;
          if (!Intrinsics.areEqual(this.systemPrompt, that.systemPrompt)) return false;
          if (!Intrinsics.areEqual(this.provider, that.provider)) return false;
          if (!Intrinsics.areEqual(this.fallbackProviders, that.fallbackProviders)) return false;
          if (this.strategy != that.strategy) return false;
          if (!Intrinsics.areEqual(this.tools, that.tools)) return false;
          if (this.thinkingLevel != that.thinkingLevel) return false;
          if (this.contextWindowTokens != that.contextWindowTokens) return false;
          if (!Intrinsics.areEqual(this.maxTokensFor, that.maxTokensFor)) return false;
          if (this.maxTurns != that.maxTurns) return false;
          if (!Intrinsics.areEqual(this.taskState, that.taskState)) return false;
          if (!Intrinsics.areEqual(this.replanPolicy, that.replanPolicy)) return false;
          if (!Intrinsics.areEqual(this.criterionVerifier, that.criterionVerifier)) return false;
          if (!Intrinsics.areEqual(this.fileEvidenceSource, that.fileEvidenceSource)) return false;
          if (!Intrinsics.areEqual(this.availableSkills, that.availableSkills)) return false;
          if (!Intrinsics.areEqual(this.memory, that.memory)) return false;
          if (!Intrinsics.areEqual(this.licenseContext, that.licenseContext)) return false;
          if (!Intrinsics.areEqual(this.checkpointSink, that.checkpointSink)) return false;
          return true;
     }

     public LicenseContext getLicenseContext() { return this.licenseContext; }

     public Function1 getMaxTokensFor() { return this.maxTokensFor; }

     @Override
     public int hashCode() {
          // Folds fields into the hash in declaration order, multiplying the running value by 31
          // before each next field; list and string fields go through the Messages helpers and int
          // fields through Strings.combineHash.
          int hash = Messages.hashString(Messages.hashList(this.sessionId.hashCode() * 31, 31, this.messages), 31, this.systemPrompt);
          int withFallbacks = Messages.hashList((this.provider.hashCode() + hash) * 31, 31, this.fallbackProviders);
          int withTools = Messages.hashList((this.strategy.hashCode() + withFallbacks) * 31, 31, this.tools);
          int withThinking = (this.thinkingLevel.hashCode() + withTools) * 31;
          int withContext = Strings.combineHash(this.contextWindowTokens, withThinking, 31);
          int withMaxTokens = (this.maxTokensFor.hashCode() + withContext) * 31;
          int withMaxTurns = Strings.combineHash(this.maxTurns, withMaxTokens, 31);
          TaskState taskState = this.taskState;
          // Each nullable field adds 0 when null, which matches equals treating two nulls as
          // equal.
          int withTaskState = (withMaxTurns + (taskState == null ? 0 : taskState.hashCode())) * 31;
          // The replan policy enters the hash through its kind field, not through its own
          // hashCode.
          int withReplan = Strings.combineHash(this.replanPolicy.kind, withTaskState, 31);
          int withVerifier = (this.criterionVerifier.hashCode() + withReplan) * 31;
          FileEvidenceSource fileEvidenceSource = this.fileEvidenceSource;
          int withSkills = Messages.hashList((withVerifier + (fileEvidenceSource == null ? 0 : fileEvidenceSource.hashCode())) * 31, 31, this.availableSkills);
          ResultSink memory = this.memory;
          int withMemory = (withSkills + (memory == null ? 0 : memory.hashCode())) * 31;
          LicenseContext licenseContext = this.licenseContext;
          int withLicense = (withMemory + (licenseContext == null ? 0 : licenseContext.hashCode())) * 31;
          CheckpointSink checkpointSink = this.checkpointSink;
          // The last field is added without a trailing multiply by 31.
          return withLicense + (checkpointSink != null ? checkpointSink.hashCode() : 0);
     }

     public ResultSink getMemory() { return this.memory; }

     public ToolCall getProvider() { return this.provider; }

     public ReplanPolicy getReplanPolicy() { return this.replanPolicy; }

     public FallbackStrategy getStrategy() { return this.strategy; }

     public String getSystemPrompt() { return this.systemPrompt; }

     public TaskState getTaskState() { return this.taskState; }

     public Provider getThinkingLevel() { return this.thinkingLevel; }

     public List getTools() { return this.tools; }

     public List getAvailableSkills() { return this.availableSkills; }

     @Override
     public String toString() {
          // Prints every field in declaration order, including the full message list and system
          // prompt.
          return "AgentRunRequest(sessionId=" + this.sessionId + ", messages=" + this.messages + ", systemPrompt=" + this.systemPrompt + ", provider=" + this.provider + ", fallbackProviders=" + this.fallbackProviders + ", strategy=" + this.strategy + ", tools=" + this.tools + ", thinkingLevel=" + this.thinkingLevel + ", contextWindowTokens=" + this.contextWindowTokens + ", maxTokensFor=" + this.maxTokensFor + ", maxTurns=" + this.maxTurns + ", taskState=" + this.taskState + ", replanPolicy=" + this.replanPolicy + ", criterionVerifier=" + this.criterionVerifier + ", fileEvidenceSource=" + this.fileEvidenceSource + ", availableSkills=" + this.availableSkills + ", memory=" + this.memory + ", licenseContext=" + this.licenseContext + ", checkpointSink=" + this.checkpointSink + ")";
     }
}
