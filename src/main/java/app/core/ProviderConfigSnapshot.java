/*
 * Holds five lists that describe a provider configuration and gives them value semantics. Equality
 * compares the lists one by one, hashing folds them with a multiplier of 31, and toString names
 * each list.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import app.core.Ll0;

import java.util.List;

public final class ProviderConfigSnapshot {
    public final List instances;
    public final List entries;
    public final List groups;
    public final List loopIds;
    public final List meta;

    /**
     * All five lists pass through Ll0.x with their names and are then stored by reference, without
     * copying.
     */
    public ProviderConfigSnapshot(List instances, List entries, List groups, List loopIds, List meta) {
        Ll0.x(instances, "instances");
        Ll0.x(entries, "entries");
        Ll0.x(groups, "groups");
        Ll0.x(loopIds, "loopIds");
        Ll0.x(meta, "meta");
        this.instances = instances;
        this.entries = entries;
        this.groups = groups;
        this.loopIds = loopIds;
        this.meta = meta;
    }

    /**
     * List equality is by content and order, so two snapshots built from distinct list objects
     * with the same elements are equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProviderConfigSnapshot)) {
            return false;
        }
        ProviderConfigSnapshot other = (ProviderConfigSnapshot) obj;
        if (!Intrinsics.areEqual(this.instances, other.instances)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.entries, other.entries)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groups, other.groups)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loopIds, other.loopIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.meta, other.meta)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // instances seeds the hash, entries, groups and loopIds are folded in through hashStep,
        // and meta is added last without a further multiplication.
        return this.meta.hashCode() + FormatUtils.hashStep(FormatUtils.hashStep(FormatUtils.hashStep(this.instances.hashCode() * 31, 31, this.entries), 31, this.groups), 31, this.loopIds);
    }

    public final String toString() {
        return FormatUtils.appendLast(new StringBuilder("ProviderConfigSnapshot(instances=").append(this.instances).append(", entries=").append(this.entries).append(", groups=").append(this.groups).append(", loopIds=").append(this.loopIds).append(", meta="), this.meta, ")");
    }
}
