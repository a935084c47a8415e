/*
 * Holds one detected conflict in final fields that the constructor fills as given. equals,
 * hashCode and toString cover all seven fields, so patterns can be deduplicated in sets or maps.
 * The lists are kept as passed, so later changes to them show through.
 */
package app.core;

import java.util.List;
import java.util.Objects;

/**
 * A conflict found by TeamPatternDetector: its kind, the target, the bots involved, the time window
 * of the rows (createdAt millis) and up to four evidence summaries.
 */
public final class ConflictPattern {
    public final ConflictKind kind;
    public final String targetKey;
    public final String targetLabel;
    /**
     * List.equals compares in order, so the same bots in a different order make two patterns
     * unequal; evidence is compared the same way.
     */
    public final List actors;
    public final long windowStart;
    public final long windowEnd;
    public final List evidence;

    public ConflictPattern(ConflictKind kind, String targetKey, String targetLabel, List actors, long windowStart, long windowEnd, List evidence) {
        this.kind = kind;
        this.targetKey = targetKey;
        this.targetLabel = targetLabel;
        this.actors = actors;
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
        this.evidence = evidence;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // instanceof also rejects null, so equals(null) gives false.
        if (!(obj instanceof ConflictPattern)) return false;
        ConflictPattern o = (ConflictPattern) obj;
        // The enum kind is compared by identity, and null fields match through Objects.equals.
        return kind == o.kind && Objects.equals(targetKey, o.targetKey) && Objects.equals(targetLabel, o.targetLabel)
                && Objects.equals(actors, o.actors) && windowStart == o.windowStart && windowEnd == o.windowEnd
                && Objects.equals(evidence, o.evidence);
    }

    @Override
    public int hashCode() {
        // Mixes the same seven fields that equals compares, boxing the longs.
        return Objects.hash(kind, targetKey, targetLabel, actors, windowStart, windowEnd, evidence);
    }

    @Override
    public String toString() {
        return "ConflictPattern(kind=" + kind + ", targetKey=" + targetKey + ", targetLabel=" + targetLabel + ", actors=" + actors
                + ", windowStart=" + windowStart + ", windowEnd=" + windowEnd + ", evidence=" + evidence + ")";
    }
}
