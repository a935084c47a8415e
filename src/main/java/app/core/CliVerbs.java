/*
 * Immutable value holder for three sets of verbs grouped as read-only, recoverable and
 * irreversible, with value equality over all three. The four-argument constructor swaps in the
 * shared empty set for the arguments its mask selects and then delegates to the null-checking
 * constructor. Every instance therefore holds three non-null sets.
 */
package app.core;

import java.util.Set;
import kotlin.collections.EmptySet;

public final class CliVerbs {

    public final Set readOnly;
    public final Set recoverable;
    public final Set irreversible;

    /**
     * Each set is checked for null before it is assigned, and the references passed in are stored
     * as they are.
     */
    public CliVerbs(Set readOnly, Set recoverable, Set irreversible) {
        AppUtilsKt2.checkParameterNotNull(readOnly, "readOnly");
        AppUtilsKt2.checkParameterNotNull(recoverable, "recoverable");
        AppUtilsKt2.checkParameterNotNull(irreversible, "irreversible");
        this.readOnly = readOnly;
        this.recoverable = recoverable;
        this.irreversible = irreversible;
    }

    // Bits in mask select an empty set for the matching argument
    public CliVerbs(Set readOnly, Set recoverable, Set irreversible, int mask) {
        // Bit 1 blanks readOnly, bit 2 blanks recoverable and bit 4 blanks irreversible. For
        // example, mask 5 gives an empty readOnly and an empty irreversible, while recoverable
        // keeps the set that was passed.
        this(
                (mask & 1) != 0 ? EmptySet.INSTANCE : readOnly,
                (mask & 2) != 0 ? EmptySet.INSTANCE : recoverable,
                (mask & 4) != 0 ? EmptySet.INSTANCE : irreversible);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CliVerbs)) {
            return false;
        }
        CliVerbs cliVerbs = (CliVerbs) obj;
        if (!AppUtilsKt2.objectsEqual(this.readOnly, cliVerbs.readOnly)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.recoverable, cliVerbs.recoverable)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.irreversible, cliVerbs.irreversible)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the hashes as (readOnly*31 + recoverable)*31 + irreversible, over the same fields
        // equals compares. Hashes 1, 2 and 3 give (31+2)*31+3 = 1026.
        return this.irreversible.hashCode()
                + ((this.recoverable.hashCode() + (this.readOnly.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "CliVerbs(readOnly=" + this.readOnly + ", recoverable=" + this.recoverable
                + ", irreversible=" + this.irreversible + ")";
    }
}
