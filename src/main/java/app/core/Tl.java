/*
 * A Vl holding one OO0 value, painter, which a() returns. Equality and hash use only that value, a
 * null painter hashes to 0, and the text form reads Loading(painter=...).
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class Tl extends Vl {
    public final OO0 painter;

    public Tl(OO0 painter) {
        this.painter = painter;
    }

    @Override
    public final OO0 a() {
        return this.painter;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Tl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.painter, ((Tl) obj).painter)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        OO0 painter = this.painter;
        return painter != null ? painter.hashCode() : 0;
    }

    public String toString() {
        return "Loading(painter=" + this.painter + ")";
    }
}
