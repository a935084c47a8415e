/*
 * Value holder for one loaded session: the message list, an ordered list, an LLM history list, and
 * two millisecond timings. equals, hashCode and toString all cover all five fields.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class LoadedSessionData {
    public final List messages;
    public final ArrayList ordered;
    public final ArrayList llmHistory;
    /**
     * The timings take part in equality. Two loads with equal lists but different loadMs or
     * transformMs compare unequal.
     */
    public final long loadMs;
    public final long transformMs;

    public LoadedSessionData(List messagesParam, ArrayList orderedParam, ArrayList llmHistoryParam, long loadMsParam, long transformMsParam) {
        this.messages = messagesParam;
        this.ordered = orderedParam;
        this.llmHistory = llmHistoryParam;
        this.loadMs = loadMsParam;
        this.transformMs = transformMsParam;
    }

    @Override
    public final int hashCode() {
        // The hash is built by folding the fields in declaration order, with FormatUtils helpers
        // multiplying by 31 between steps. The transformMs hash is added last. A null messages
        // list throws here, because its hashCode is called directly.
        return Long.hashCode(this.transformMs) + FormatUtils.combineLong(FormatUtils.combineHash(this.llmHistory, FormatUtils.combineHash(this.ordered, this.messages.hashCode() * 31, 31), 31), 31, this.loadMs);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadedSessionData)) {
            return false;
        }
        LoadedSessionData data = (LoadedSessionData) other;
        if (!this.messages.equals(data.messages) || !this.ordered.equals(data.ordered) || !this.llmHistory.equals(data.llmHistory) || this.loadMs != data.loadMs || this.transformMs != data.transformMs) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("LoadedSessionData(messages=");
        builder.append(this.messages);
        builder.append(", ordered=");
        builder.append(this.ordered);
        builder.append(", llmHistory=");
        builder.append(this.llmHistory);
        builder.append(", loadMs=");
        builder.append(this.loadMs);
        builder.append(", transformMs=");
        // FormatUtils.appendLong finishes the text with transformMs and the closing parenthesis,
        // then returns the built string.
        return FormatUtils.appendLong(this.transformMs, ")", builder);
    }

    /**
     * Returns the field itself as a List rather than a copy, so changes made through it show up in
     * this object.
     */
    public final List getOrdered() {
        return this.ordered;
    }
}
