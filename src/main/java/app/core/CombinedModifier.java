/*
 * Joins two Modifier2 values into one chain in which outer comes before inner for folding,
 * searching, equality and printing.
 */
package app.core;
import kotlin.jvm.functions.Function2;

public final class CombinedModifier implements Modifier2 {
    public final Modifier2 outer;
    public final Modifier2 inner;

    public CombinedModifier(Modifier2 outer, Modifier2 inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public final Object foldIn(Function2 operation, Object initial) {
        // Folds outer first and feeds its result into inner, so operations run left to right
        // across the chain.
        Object droppedThat = outer.foldIn(operation, initial);
        return inner.foldIn(operation, droppedThat);
    }

    @Override
    public final boolean any(UnaryFunction predicate) {
        // Short-circuits, so inner is not checked once outer matches.
        return outer.any(predicate) || inner.any(predicate);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof CombinedModifier) {
            CombinedModifier candidate = (CombinedModifier) o;
            return AppUtilsKt2.objectsEqual(this.outer, candidate.outer) && AppUtilsKt2.objectsEqual(this.inner, candidate.inner);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.outer.hashCode() + (this.inner.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Folds every element with ToStringOps, starting from an empty string, and wraps the
        // result in square brackets.
        return StringBuilders.finishWith(new StringBuilder("["), (String) this.foldIn(ToStringOps.INSTANCE, ""), ']');
    }
}
