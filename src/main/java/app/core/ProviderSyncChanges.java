package app.core;

import java.util.List;

/**
 * What a provider's model list needs to match its catalog: the model configs to add as new entries
 * (upserts) and the entry ids to delete (removals). added and removed are the same two lists.
 */
public final class ProviderSyncChanges {
    public final List upserts;
    public final List removals;
    public final List added;
    public final List removed;

    public ProviderSyncChanges(List upserts, List removals) {
        this.upserts = upserts;
        this.removals = removals;
        this.added = upserts;
        this.removed = removals;
    }

    public final List getAdded() {
        return this.added;
    }

    public final List getRemoved() {
        return this.removed;
    }

    @Override
    public final String toString() {
        return "ProviderSyncChanges(upserts=" + this.upserts + ", removals=" + this.removals + ")";
    }
}
