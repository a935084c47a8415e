/*
 * Holds two composition locals, each using structural equality to decide whether a newly provided
 * value counts as a change, and each falling back to the ObjectPool(26) factory when no value is
 * provided.
 */
package app.core;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class DefaultSpecs {

    public static final ProvidableCompositionLocal primary;

    public static final ProvidableCompositionLocal secondary;

    static {
        primary = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), new ObjectPool(26));
        secondary = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), new ObjectPool(26));
    }
}
