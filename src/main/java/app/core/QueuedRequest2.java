/*
 * Pairs a ConfirmDialogParams change with a coroutine Continuation as a value object. equals
 * compares both fields, and hashCode folds them as change.hashCode() * 31 + cont.hashCode().
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class QueuedRequest2 {
    public final ConfirmDialogParams change;
    public final Continuation cont;

    public QueuedRequest2(ConfirmDialogParams change, Continuation cont) {
        // Only cont is checked for null at construction; change is stored as given.
        AppUtilsKt2.checkParameterNotNull(cont, "cont");
        this.change = change;
        this.cont = cont;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QueuedRequest2)) {
            return false;
        }
        QueuedRequest2 request = (QueuedRequest2)other;
        return AppUtilsKt2.objectsEqual(this.change, request.change) && AppUtilsKt2.objectsEqual(this.cont, request.cont);
    }

    @Override
    public final int hashCode() {
        return this.change.hashCode() * 0x1F + this.cont.hashCode();
    }

    @Override
    public final String toString() {
        return "QueuedRequest(change=" + this.change + ", cont=" + this.cont + ")";
    }
}
