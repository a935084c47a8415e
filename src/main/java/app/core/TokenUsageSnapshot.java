/*
 * Immutable snapshot of token usage: the current invocation's usage, a list of earlier invocation
 * usages, running session totals, counts of requests, tool calls and compactions, and an optional
 * context-token figure. EMPTY has no current invocation, an empty list, empty totals, zero counts
 * and no context figure. hasUsage reports whether any tokens were counted or a context figure is
 * known. Equality, hashing and the text form cover all seven fields.
 */
package app.core;

import java.util.List;
import kotlin.collections.EmptyList;

public final /* data */ class TokenUsageSnapshot {

    /**
     * Shared empty instance, built once at class load.
     */
    public static final TokenUsageSnapshot EMPTY = new TokenUsageSnapshot(null, EmptyList.INSTANCE, SessionTotals.EMPTY, 0, 0, 0, null);
    public final InvocationUsage currentInvocation;
    public final List invocations;
    public final SessionTotals session;
    public final int requestCount;
    public final int toolCallCount;
    public final int compactionCount;
    /**
     * Null means no context figure is known; hasUsage counts any non-null value, even zero.
     */
    public final Integer contextTokens;

    public TokenUsageSnapshot(InvocationUsage invocationUsage, List list, SessionTotals sessionTotals, int requestCount, int toolCallCount, int compactionCount, Integer contextTokens) {
        this.currentInvocation = invocationUsage;
        this.invocations = list;
        this.session = sessionTotals;
        this.requestCount = requestCount;
        this.toolCallCount = toolCallCount;
        this.compactionCount = compactionCount;
        this.contextTokens = contextTokens;
    }

    /**
     * Only the prompt and completion totals and the context figure are checked; request, tool-call
     * and compaction counts are not. Example: 0 prompt tokens, 0 completion tokens and a null
     * context figure give false, while a context figure of 0 gives true.
     */
    public final boolean hasUsage() {
        return (this.session.promptTokens + this.session.completionTokens > 0 || this.contextTokens != null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TokenUsageSnapshot)) {
            return false;
        }
        TokenUsageSnapshot other = (TokenUsageSnapshot) obj;
        // Nullable and object fields are compared with objectsEqual, and the three counts as ints.
        if (!AppUtilsKt2.objectsEqual(this.currentInvocation, other.currentInvocation)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.invocations, other.invocations)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.session, other.session)) {
            return false;
        }
        if (this.requestCount != other.requestCount) {
            return false;
        }
        if (this.toolCallCount != other.toolCallCount) {
            return false;
        }
        if (this.compactionCount != other.compactionCount) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.contextTokens, other.contextTokens)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        InvocationUsage invocationUsage = this.currentInvocation;
        // A null current invocation adds 0. The list, session, the three counts and the context
        // figure are then folded in, in field order, with multiplier 31.
        int iHashCode = (invocationUsage == null ? 0 : invocationUsage.hashCode()) * 31;
        List list = this.invocations;
        int iCombineListHash = (this.session.hashCode() + FormatUtils.combineListHash(iHashCode, 31, list)) * 31;
        int hash1 = Strings.combineIntHash(this.requestCount, iCombineListHash, 31);
        int hash2 = Strings.combineIntHash(this.toolCallCount, hash1, 31);
        int hash3 = Strings.combineIntHash(this.compactionCount, hash2, 31);
        Integer num = this.contextTokens;
        // A null context figure adds 0, in line with equals treating two nulls as equal.
        return hash3 + (num != null ? num.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TokenUsageSnapshot(currentInvocation=");
        sb.append(this.currentInvocation);
        sb.append(", invocations=");
        sb.append(this.invocations);
        sb.append(", session=");
        sb.append(this.session);
        sb.append(", requestCount=");
        sb.append(this.requestCount);
        sb.append(", toolCallCount=");
        sb.append(this.toolCallCount);
        sb.append(", compactionCount=");
        sb.append(this.compactionCount);
        sb.append(", contextTokens=");
        sb.append(this.contextTokens);
        sb.append(")");
        return sb.toString();
    }
}
