/*
 * A no-argument factory whose invoke returns a different value for each kind code fixed at
 * construction. Nothing is cached here, so every call repeats the work of its branch.
 */
package app.core;
import com.priviren.app.data.model.ThinkingLevel;
import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlinx.serialization.internal.EnumsKt;

public final class LazyValueProvider implements Thunk {
    /**
     * Selects the branch in invoke. Values outside 0 to 6, negatives included, take the default
     * branch.
     */
    public final int kind;

    public LazyValueProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return EnumsKt.createSimpleEnumSerializer("a.IB1", ThinkingLevel.values());
            case 1:
                ProvidableCompositionLocal placeholderKey = PlaceholderKeys.DEFAULT;
                return FallbackValue.INSTANCE;
            case 2:
                StyleRenderer styleRenderer = new StyleRenderer(new IndexedAction(19));
                styleRenderer.initialize();
                return styleRenderer;
            case 3:
                // Kinds 3 and 4 read the wall clock at call time, so the value reflects when
                // invoke ran, not when the provider was made.
                return Long.valueOf(System.currentTimeMillis());
            case 4:
                return Long.valueOf(System.currentTimeMillis());
            case 5:
                return EnumsKt.createSimpleEnumSerializer("a.kK1", CriterionStatus.values());
            case 6:
                return new IntBounds(0, 0, 0, 0);
            default:
                return Strings.generateString("toString(...)");
        }
    }
}
