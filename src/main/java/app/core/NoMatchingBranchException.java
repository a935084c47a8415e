package app.core;

import kotlin.NoWhenBranchMatchedException;

/** Thrown by a switch over an enum when a value has no branch; kind tells which switch. */
public final class NoMatchingBranchException extends NoWhenBranchMatchedException {
    public final int kind;

    public NoMatchingBranchException(int kind) {
        this.kind = kind;
    }
}
