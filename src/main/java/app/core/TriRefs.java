/*
 * Immutable holder for three AppUtils7 references, with equality and hashing decided by all three
 * fields in order.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import app.core.Ll0;
import kotlin.NoWhenBranchMatchedException;

public final class TriRefs {

    public final AppUtils7 first;

    public final AppUtils7 second;

    public final AppUtils7 third;

    public TriRefs(AppUtils7 first, AppUtils7 second, AppUtils7 third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final void validate(RefKind kind) {
        // Ordinals 0 to 2 pass with no effect; any other ordinal throws
        // NoWhenBranchMatchedException.
        int ordinal = kind.ordinal();
        if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
            throw new NoWhenBranchMatchedException();
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TriRefs)) {
            return false;
        }
        TriRefs triRefs = (TriRefs) obj;
        if (!Intrinsics.areEqual(this.first, triRefs.first)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.second, triRefs.second)) {
            return false;
        }
        return Intrinsics.areEqual(this.third, triRefs.third);
    }

    public final int hashCode() {
        // The hash is ((first * 31) + second) * 31 + third. For example, field hashes 1, 2 and 3
        // give (31 + 2) * 31 + 3 = 1026.
        return this.third.hashCode() + ((this.second.hashCode() + (this.first.hashCode() * 31)) * 31);
    }
}
