/*
 * Value object pairing a channel and a source kind with a tool-surface name; it is compared,
 * hashed and printed by all three fields.
 */
package app.core;

public final class CoverageEntry {
    public final ChannelKind channel;
    public final SourceKind source;
    public final String toolSurface;

    public CoverageEntry(ChannelKind channel, SourceKind source, String toolSurface) {
        this.channel = channel;
        this.source = source;
        this.toolSurface = toolSurface;
    }

    @Override
    public final String toString() {
        return "CoverageEntry(channel=" + this.channel + ", source=" + this.source + ", toolSurface=" + this.toolSurface + ")";
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiplier-31 combination; each field must be non-null here or hashCode
        // throws.
        return (((this.channel.hashCode() * 31) + this.source.hashCode()) * 31) + this.toolSurface.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoverageEntry)) {
            return false;
        }
        CoverageEntry coverageEntry = (CoverageEntry) obj;
        // channel and source are compared by reference, toolSurface by content.
        return this.channel == coverageEntry.channel && this.source == coverageEntry.source && AppUtilsKt2.objectsEqual(this.toolSurface, coverageEntry.toolSurface);
    }
}
