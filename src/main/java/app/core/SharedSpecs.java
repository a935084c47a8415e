/*
 * Creates one composition local when the class loads, using structural equality and a LazyProvider
 * of kind 4 as its default factory; getSharedSpec returns that same instance on every call.
 */
package app.core;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class SharedSpecs {
    public static final ProvidableCompositionLocal sharedSpec;

    static {
        LazyProvider factory = new LazyProvider(4);
        SpecFactory source = SpecFactory.DEFAULT;
        // With structuralEqualityPolicy, provided values are compared with equals, so providing a
        // new value that is equal to the old one does not invalidate readers.
        sharedSpec = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), factory);
    }

    public static final ProvidableCompositionLocal getSharedSpec() {
        return sharedSpec;
    }
}
