/*
 * Value object holding three lists (required, hits, excluded) with field-wise equality. It also
 * has a helper that formats one capability hit and a channel name as a single line.
 */
package app.core;
import kotlin.collections.EmptyList;

import java.util.List;

public final class TeamCapabilityDiagnosis {
    /**
     * Shared instance with all three lists empty.
     */
    public static final TeamCapabilityDiagnosis EMPTY = new TeamCapabilityDiagnosis(EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE);

    public final List hits;
    public final List required;
    public final List excluded;

    /**
     * Parameters come in the order required, hits, excluded, which differs from the field
     * declaration order, so callers must follow this order.
     */
    public TeamCapabilityDiagnosis(List required, List hits, List excluded) {
        this.required = required;
        this.hits = hits;
        this.excluded = excluded;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TeamCapabilityDiagnosis)) {
            return false;
        }
        TeamCapabilityDiagnosis diagnosis = (TeamCapabilityDiagnosis) other;
        if (!this.required.equals(diagnosis.required)) {
            return false;
        }
        if (!this.hits.equals(diagnosis.hits)) {
            return false;
        }
        return this.excluded.equals(diagnosis.excluded);
    }

    @Override
    public final int hashCode() {
        int result = ObjectHashes.hashWith(this.required.hashCode() * 31, 31, this.hits);
        return this.excluded.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "TeamCapabilityDiagnosis(required=" + this.required + ", hits=" + this.hits + ", excluded=" + this.excluded + ")";
    }

    /** 片段为空白时不贴片段部分。 */
    public static final String formatStep(CapabilityHit capabilityHit, String channelName) {
        String word = capabilityHit.word;
        String anchor = capabilityHit.snippet;
        // Word "a", channel "b" and a blank snippet give "a→b"; a snippet "s" appends " · 片段「s」".
        return word + "→" + channelName + (StringChecks.isBlank(anchor) ? "" : StringBuilders.concat(" · 片段「", anchor, "」"));
    }
}
