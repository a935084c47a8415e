/*
 * Immutable value holding a list of names and an overflow count, with equality, hashing and a
 * Chips(names=..., overflow=...) string built from both fields.
 */
package app.core;

import java.util.ArrayList;

public final class ChipsState implements Marker5 {
    public final ArrayList names;
    public final int overflow;

    public ChipsState(ArrayList arrayList, int i) {
        this.names = arrayList;
        this.overflow = i;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        boolean z = other instanceof ChipsState;
        // Names are compared with list equality, so two states are equal when their lists hold
        // equal elements in the same order and their overflow counts match.
        return z && this.names.equals(((ChipsState) other).names) && this.overflow == ((ChipsState) other).overflow;
    }

    @Override
    public final int hashCode() {
        // Hash is the list's hash times 31 plus the overflow, e.g. an empty list (hash 1) with
        // overflow 2 gives 31 + 2 = 33.
        return Integer.hashCode(this.overflow) + (this.names.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Chips(names=");
        sb.append(this.names);
        sb.append(", overflow=");
        return ComposerUtils.appendIntAndBuild(sb, this.overflow, ")");
    }
}
