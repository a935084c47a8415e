/*
 * Immutable record of twelve integer counters, taken together as one reading of dispatch,
 * injection, peer, duplicate and capability statistics. It has full value semantics: two snapshots
 * are equal only when every counter matches, and hashCode and toString cover the same twelve
 * fields in declaration order. Nothing here checks or relates the counters to one another; callers
 * supply all twelve at once.
 */
package app.core;

public final class Snapshot {
    public final int dispatched;
    public final int selfExecuted;
    public final int timeouts;
    public final int acceptanceFailed;
    public final int injected;
    public final int injectedChars;
    public final int visiblePeers;
    public final int duplicateActions;
    public final int actionCombos;
    public final int duplicateDispatches;
    public final int dispatchPairs;
    public final int capabilityGaps;

    /**
     * Parameters map to fields by position in declaration order: i is dispatched and i12 is
     * capabilityGaps. Every parameter is an int, so swapping two arguments silently swaps the
     * counters.
     */
    public Snapshot(int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8, int i9, int i10, int i11, int i12) {
        this.dispatched = i;
        this.selfExecuted = i2;
        this.timeouts = i3;
        this.acceptanceFailed = i4;
        this.injected = i5;
        this.injectedChars = i6;
        this.visiblePeers = i7;
        this.duplicateActions = i8;
        this.actionCombos = i9;
        this.duplicateDispatches = i10;
        this.dispatchPairs = i11;
        this.capabilityGaps = i12;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Snapshot)) {
            return false;
        }
        Snapshot snapshot = (Snapshot) obj;
        // Fields are compared in declaration order, and the method returns false on the first
        // mismatch.
        if (this.dispatched != snapshot.dispatched) {
            return false;
        }
        if (this.selfExecuted != snapshot.selfExecuted) {
            return false;
        }
        if (this.timeouts != snapshot.timeouts) {
            return false;
        }
        if (this.acceptanceFailed != snapshot.acceptanceFailed) {
            return false;
        }
        if (this.injected != snapshot.injected) {
            return false;
        }
        if (this.injectedChars != snapshot.injectedChars) {
            return false;
        }
        if (this.visiblePeers != snapshot.visiblePeers) {
            return false;
        }
        if (this.duplicateActions != snapshot.duplicateActions) {
            return false;
        }
        if (this.actionCombos != snapshot.actionCombos) {
            return false;
        }
        if (this.duplicateDispatches != snapshot.duplicateDispatches) {
            return false;
        }
        if (this.dispatchPairs != snapshot.dispatchPairs) {
            return false;
        }
        return this.capabilityGaps == snapshot.capabilityGaps;
    }

    @Override
    public final int hashCode() {
        // The hash is built from the inside out. Dispatched's hash times 31 seeds it, each helper
        // call folds in the next field from selfExecuted through dispatchPairs with multiplier 31,
        // and capabilityGaps' hash is added last. A new field needs one more nesting level in the
        // matching position.
        return Integer.hashCode(this.capabilityGaps) + Strings.combineIntHash(this.dispatchPairs, Strings.combineIntHash(this.duplicateDispatches, Strings.combineIntHash(this.actionCombos, Strings.combineIntHash(this.duplicateActions, Strings.combineIntHash(this.visiblePeers, Strings.combineIntHash(this.injectedChars, Strings.combineIntHash(this.injected, Strings.combineIntHash(this.acceptanceFailed, Strings.combineIntHash(this.timeouts, Strings.combineIntHash(this.selfExecuted, Integer.hashCode(this.dispatched) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Lists name=value pairs in field order. For example: Snapshot(dispatched=3,
        // selfExecuted=1, ..., capabilityGaps=0).
        StringBuilder sb = new StringBuilder("Snapshot(dispatched=");
        sb.append(this.dispatched);
        sb.append(", selfExecuted=");
        sb.append(this.selfExecuted);
        sb.append(", timeouts=");
        sb.append(this.timeouts);
        sb.append(", acceptanceFailed=");
        sb.append(this.acceptanceFailed);
        sb.append(", injected=");
        sb.append(this.injected);
        sb.append(", injectedChars=");
        sb.append(this.injectedChars);
        sb.append(", visiblePeers=");
        sb.append(this.visiblePeers);
        sb.append(", duplicateActions=");
        sb.append(this.duplicateActions);
        sb.append(", actionCombos=");
        sb.append(this.actionCombos);
        sb.append(", duplicateDispatches=");
        sb.append(this.duplicateDispatches);
        sb.append(", dispatchPairs=");
        sb.append(this.dispatchPairs);
        sb.append(", capabilityGaps=");
        return ComposerUtils.finishWithInt(sb, this.capabilityGaps, ")");
    }
}
