/*
 * Holds every input for one agent run as an immutable value. The constructor fills optional
 * arguments from defaults chosen by bits in defaultsMask, always sets maxTurns to 200 and always
 * creates its own ReplanPolicy. It also builds a fresh budgetRunId from a random UUID and then
 * null-checks the required values. equals, hashCode and toString all walk the full field list.
 * Because budgetRunId is random per construction, two requests built from identical arguments will
 * almost never compare equal.
 */
package app.core;
import com.priviren.app.data.model.ThinkingLevel;

import com.priviren.app.security.license.LicenseContext;

import java.util.List;
import java.util.UUID;
import kotlin.collections.EmptyList;

/**
 * 一次 agent 运行的完整入参。
 *
 * defaultsMask 中置位的可选字段取默认值；maxTurns 固定为 200，replanPolicy 每次新建。
 */
public final class AgentRunRequest {
    public final String sessionId;
    public final List messages;
    public final String systemPrompt;
    public final DataSource2 provider;
    /**
     * Replaced by an empty list when bit 16 of defaultsMask is set, whatever the caller passed.
     */
    public final List fallbackProviders;
    /**
     * Becomes StreamStatus.DEFAULT when bit 32 is set; equals compares it by identity.
     */
    public final StreamStatus strategy;
    public final List tools;
    public final ThinkingLevel thinkingLevel;
    /**
     * Taken as given, with no range check, and never affected by defaultsMask.
     */
    public final int contextWindowTokens;
    /**
     * A function value that becomes a new FunctionDispatch(4) when bit 512 is set; equality and
     * hashing use whatever equals and hashCode that object provides.
     */
    public final UnaryFunction maxTokensFor;
    /**
     * No constructor parameter feeds this; it is always 200.
     */
    public final int maxTurns;
    /**
     * May be null, since it is not null-checked; hashCode counts a null as 0.
     */
    public final TaskState taskState;
    /**
     * Not a parameter; each request creates its own policy in the constructor.
     */
    public final ReplanPolicy replanPolicy;
    /**
     * Becomes new CriterionVerifier(null, null, 15) when bit 8192 is set.
     */
    public final CriterionVerifier criterionVerifier;
    /**
     * Nullable; forced to null when bit 16384 is set.
     */
    public final WorkflowRunLoader fileEvidenceSource;
    public final List availableSkills;
    /**
     * Nullable; forced to null when bit 65536 is set.
     */
    public final AnimHolder memory;
    /**
     * Passed through unchecked, so it may be null.
     */
    public final LicenseContext licenseContext;
    /**
     * Nullable; forced to null when bit 262144 is set.
     */
    public final DelegatingCall checkpointSink;
    public final TelemetryEvent usageAttribution;
    /**
     * Nullable; forced to null when bit 1048576 is set.
     */
    public final String budgetExemptReason;
    // 每次实例化生成一个新的 budgetRunId（"run_" 前缀）。
    public final String budgetRunId;

    /**
     * Only bits 16, 32, 512, 8192, 16384, 32768, 65536, 262144 and 1048576 of defaultsMask are
     * read; any other set bit has no effect. A set bit discards the matching argument. For
     * example, mask 48 (16|32) yields an empty fallbackProviders and StreamStatus.DEFAULT even if
     * other values were passed. No parameter feeds maxTurns or replanPolicy.
     */
    public AgentRunRequest(String sessionId, List messages, String systemPrompt, DataSource2 provider, List fallbackProviders, StreamStatus strategy, List tools, ThinkingLevel thinkingLevel, int contextWindowTokens, LambdaDispatch2 maxTokensFor, TaskState taskState, CriterionVerifier criterionVerifier, WorkflowRunLoader fileEvidenceSource, List availableSkills, MemoryHolder memory, LicenseContext licenseContext, DelegatingCall checkpointSink, TelemetryEvent usageAttribution, String budgetExemptReason, int defaultsMask) {
        // One empty-list instance serves as the default for both fallbackProviders and
        // availableSkills.
        List emptyList = EmptyList.INSTANCE;
        List fallbackProviders2;
        if ((defaultsMask & 16) != 0) {
            fallbackProviders2 = emptyList;
        } else {
            fallbackProviders2 = fallbackProviders;
        }
        StreamStatus strategy2;
        if ((defaultsMask & 32) != 0) {
            strategy2 = StreamStatus.DEFAULT;
        } else {
            strategy2 = strategy;
        }
        UnaryFunction maxTokensFor2;
        if ((defaultsMask & 512) != 0) {
            maxTokensFor2 = new FunctionDispatch(4);
        } else {
            maxTokensFor2 = maxTokensFor;
        }
        // Created before any check runs, so every request owns a distinct policy object.
        ReplanPolicy replanPolicy = new ReplanPolicy();
        CriterionVerifier criterionVerifier2;
        if ((defaultsMask & 8192) != 0) {
            criterionVerifier2 = new CriterionVerifier(null, null, 15);
        } else {
            criterionVerifier2 = criterionVerifier;
        }
        List availableSkills2 = availableSkills;
        if ((defaultsMask & 32768) != 0) {
            availableSkills2 = emptyList;
        }
        // The id is derived here and not passed in, so callers can't choose or reuse it.
        String uuid = UUID.randomUUID().toString();
        AppUtilsKt2.requireNonNullNamed(uuid, "toString(...)");
        String budgetRunId = "run_".concat(StringUtils.prefix(8, uuid));
        // The checks run after defaults are applied. A null argument therefore passes when its
        // default bit is set; for example, a null fallbackProviders with bit 16 set becomes the
        // empty list. Every check runs before any field is assigned.
        AppUtilsKt2.checkParameterNotNull(sessionId, "sessionId");
        AppUtilsKt2.checkParameterNotNull(messages, "messages");
        AppUtilsKt2.checkParameterNotNull(systemPrompt, "systemPrompt");
        AppUtilsKt2.checkParameterNotNull(provider, "provider");
        AppUtilsKt2.checkParameterNotNull(fallbackProviders2, "fallbackProviders");
        AppUtilsKt2.checkParameterNotNull(strategy2, "strategy");
        AppUtilsKt2.checkParameterNotNull(tools, "tools");
        AppUtilsKt2.checkParameterNotNull(thinkingLevel, "thinkingLevel");
        AppUtilsKt2.checkParameterNotNull(maxTokensFor2, "maxTokensFor");
        AppUtilsKt2.checkParameterNotNull(criterionVerifier2, "criterionVerifier");
        AppUtilsKt2.checkParameterNotNull(availableSkills2, "availableSkills");
        AppUtilsKt2.checkParameterNotNull(budgetRunId, "budgetRunId");
        // Unlike the bits above, these four bits mean absent: the field becomes null instead of a
        // default object.
        WorkflowRunLoader fileEvidenceSource2 = (defaultsMask & 16384) != 0 ? null : fileEvidenceSource;
        // The test is written the other way round (== 0 keeps the argument), but the effect
        // matches the neighbouring lines.
        MemoryHolder memory2 = (defaultsMask & 65536) == 0 ? memory : null;
        DelegatingCall checkpointSink2 = (defaultsMask & 262144) != 0 ? null : checkpointSink;
        String budgetExemptReason2 = (defaultsMask & 1048576) != 0 ? null : budgetExemptReason;
        this.sessionId = sessionId;
        this.messages = messages;
        this.systemPrompt = systemPrompt;
        this.provider = provider;
        this.fallbackProviders = fallbackProviders2;
        this.strategy = strategy2;
        this.tools = tools;
        this.thinkingLevel = thinkingLevel;
        this.contextWindowTokens = contextWindowTokens;
        this.maxTokensFor = maxTokensFor2;
        // This is the only value maxTurns can take.
        this.maxTurns = 200;
        this.taskState = taskState;
        this.replanPolicy = replanPolicy;
        this.criterionVerifier = criterionVerifier2;
        this.fileEvidenceSource = fileEvidenceSource2;
        this.availableSkills = availableSkills2;
        this.memory = memory2;
        this.licenseContext = licenseContext;
        this.checkpointSink = checkpointSink2;
        this.usageAttribution = usageAttribution;
        this.budgetExemptReason = budgetExemptReason2;
        this.budgetRunId = budgetRunId;
    }

    public final List getAvailableSkills() {
        return this.availableSkills;
    }

    public final DelegatingCall getCheckpointSink() {
        return this.checkpointSink;
    }

    public final int getContextWindowTokens() {
        return this.contextWindowTokens;
    }

    public final CriterionVerifier getCriterionVerifier() {
        return this.criterionVerifier;
    }

    public final List getFallbackProviders() {
        return this.fallbackProviders;
    }

    public final WorkflowRunLoader getFileEvidenceSource() {
        return this.fileEvidenceSource;
    }

    public final LicenseContext getLicenseContext() {
        return this.licenseContext;
    }

    public final UnaryFunction getMaxTokensFor() {
        return this.maxTokensFor;
    }

    public final AnimHolder getMemory() {
        return this.memory;
    }

    public final DataSource2 getProvider() {
        return this.provider;
    }

    public final ReplanPolicy getReplanPolicy() {
        return this.replanPolicy;
    }

    public final StreamStatus getStrategy() {
        return this.strategy;
    }

    public final String getSystemPrompt() {
        return this.systemPrompt;
    }

    public final TaskState getTaskState() {
        return this.taskState;
    }

    public final ThinkingLevel getThinkingLevel() {
        return this.thinkingLevel;
    }

    public final List getTools() {
        return this.tools;
    }

    /**
     * All 22 fields take part. strategy and thinkingLevel are compared with ==, and the rest go
     * through objectsEqual. Since budgetRunId is included, two separately built requests
     * practically never compare equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AgentRunRequest)) {
            return false;
        }
        AgentRunRequest agentRunRequest = (AgentRunRequest) obj;
        return AppUtilsKt2.objectsEqual(this.sessionId, agentRunRequest.sessionId) && AppUtilsKt2.objectsEqual(this.messages, agentRunRequest.messages) && AppUtilsKt2.objectsEqual(this.systemPrompt, agentRunRequest.systemPrompt) && AppUtilsKt2.objectsEqual(this.provider, agentRunRequest.provider) && AppUtilsKt2.objectsEqual(this.fallbackProviders, agentRunRequest.fallbackProviders) && this.strategy == agentRunRequest.strategy && AppUtilsKt2.objectsEqual(this.tools, agentRunRequest.tools) && this.thinkingLevel == agentRunRequest.thinkingLevel && this.contextWindowTokens == agentRunRequest.contextWindowTokens && AppUtilsKt2.objectsEqual(this.maxTokensFor, agentRunRequest.maxTokensFor) && this.maxTurns == agentRunRequest.maxTurns && AppUtilsKt2.objectsEqual(this.taskState, agentRunRequest.taskState) && AppUtilsKt2.objectsEqual(this.replanPolicy, agentRunRequest.replanPolicy) && AppUtilsKt2.objectsEqual(this.criterionVerifier, agentRunRequest.criterionVerifier) && AppUtilsKt2.objectsEqual(this.fileEvidenceSource, agentRunRequest.fileEvidenceSource) && AppUtilsKt2.objectsEqual(this.availableSkills, agentRunRequest.availableSkills) && AppUtilsKt2.objectsEqual(this.memory, agentRunRequest.memory) && AppUtilsKt2.objectsEqual(this.licenseContext, agentRunRequest.licenseContext) && AppUtilsKt2.objectsEqual(this.checkpointSink, agentRunRequest.checkpointSink) && AppUtilsKt2.objectsEqual(this.usageAttribution, agentRunRequest.usageAttribution) && AppUtilsKt2.objectsEqual(this.budgetExemptReason, agentRunRequest.budgetExemptReason) && AppUtilsKt2.objectsEqual(this.budgetRunId, agentRunRequest.budgetRunId);
    }

    /**
     * Folds the fields in declaration order with multiplier 31, so reordering these steps changes
     * every hash. Nullable fields add 0 when null. The fields dereferenced directly are the ones
     * the constructor null-checks or always assigns.
     */
    @Override
    public final int hashCode() {
        int iHashCode = StringHashes.combine(ListHashes.combine(this.sessionId.hashCode() * 31, 31, this.messages), 31, this.systemPrompt);
        int iHashCode1 = ListHashes.combine((this.provider.hashCode() + iHashCode) * 31, 31, this.fallbackProviders);
        int iHashCode2 = ListHashes.combine((this.strategy.hashCode() + iHashCode1) * 31, 31, this.tools);
        int iHashCode3 = (this.thinkingLevel.hashCode() + iHashCode2) * 31;
        int iHashCode4 = Strings.combineIntHash(this.contextWindowTokens, iHashCode3, 31);
        int iHashCode5 = (this.maxTokensFor.hashCode() + iHashCode4) * 31;
        int iHashCode6 = Strings.combineIntHash(this.maxTurns, iHashCode5, 31);
        TaskState taskState = this.taskState;
        int iHashCode7 = (iHashCode6 + (taskState == null ? 0 : taskState.hashCode())) * 31;
        // The policy contributes only its maxReplans value to the hash, not the object's own
        // hashCode.
        int iHashCode8 = Strings.combineIntHash(this.replanPolicy.maxReplans, iHashCode7, 31);
        int iHashCode9 = (this.criterionVerifier.hashCode() + iHashCode8) * 31;
        WorkflowRunLoader fileEvidenceSource = this.fileEvidenceSource;
        int iHashCode10 = ListHashes.combine((iHashCode9 + (fileEvidenceSource == null ? 0 : fileEvidenceSource.hashCode())) * 31, 31, this.availableSkills);
        AnimHolder memory = this.memory;
        int iHashCode11 = (iHashCode10 + (memory == null ? 0 : memory.hashCode())) * 31;
        LicenseContext licenseContext = this.licenseContext;
        int iHashCode12 = (iHashCode11 + (licenseContext == null ? 0 : licenseContext.hashCode())) * 31;
        DelegatingCall delegatingCall = this.checkpointSink;
        int iHashCode13 = (iHashCode12 + (delegatingCall == null ? 0 : delegatingCall.hashCode())) * 31;
        TelemetryEvent telemetryEvent = this.usageAttribution;
        int iHashCode14 = (iHashCode13 + (telemetryEvent == null ? 0 : telemetryEvent.hashCode())) * 31;
        String str = this.budgetExemptReason;
        int iHashCode15 = (iHashCode14 + (str != null ? str.hashCode() : 0)) * 31;
        return this.budgetRunId.hashCode() + iHashCode15;
    }

    /**
     * Prints every field in declaration order as name=value. The full message list and system
     * prompt appear in the output.
     */
    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("AgentRunRequest(sessionId=");
        sb2.append(this.sessionId);
        sb2.append(", messages=");
        sb2.append(this.messages);
        sb2.append(", systemPrompt=");
        sb2.append(this.systemPrompt);
        sb2.append(", provider=");
        sb2.append(this.provider);
        sb2.append(", fallbackProviders=");
        sb2.append(this.fallbackProviders);
        sb2.append(", strategy=");
        sb2.append(this.strategy);
        sb2.append(", tools=");
        sb2.append(this.tools);
        sb2.append(", thinkingLevel=");
        sb2.append(this.thinkingLevel);
        sb2.append(", contextWindowTokens=");
        sb2.append(this.contextWindowTokens);
        sb2.append(", maxTokensFor=");
        sb2.append(this.maxTokensFor);
        sb2.append(", maxTurns=");
        sb2.append(this.maxTurns);
        sb2.append(", taskState=");
        sb2.append(this.taskState);
        sb2.append(", replanPolicy=");
        sb2.append(this.replanPolicy);
        sb2.append(", criterionVerifier=");
        sb2.append(this.criterionVerifier);
        sb2.append(", fileEvidenceSource=");
        sb2.append(this.fileEvidenceSource);
        sb2.append(", availableSkills=");
        sb2.append(this.availableSkills);
        sb2.append(", memory=");
        sb2.append(this.memory);
        sb2.append(", licenseContext=");
        sb2.append(this.licenseContext);
        sb2.append(", checkpointSink=");
        sb2.append(this.checkpointSink);
        sb2.append(", usageAttribution=");
        sb2.append(this.usageAttribution);
        sb2.append(", budgetExemptReason=");
        sb2.append(this.budgetExemptReason);
        sb2.append(", budgetRunId=");
        return StringBuilders.finish(sb2, this.budgetRunId, ")");
    }
}
