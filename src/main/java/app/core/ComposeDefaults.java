/*
 * Supplies shared list defaults for Compose. rememberDefaults returns a LazyListState that
 * survives recomposition and saved-state restore. defaults is an empty, vertical ListMeasureResult
 * built once when the class loads.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;

public abstract class ComposeDefaults {
    public static final ListMeasureResult defaults;

    public static final LazyListState rememberDefaults(int i, int i2, Composer composer) {
        // Bit 0 of i2 means no index was passed, so the starting index falls back to 0.
        if ((i2 & 1) != 0) {
            i = 0;
        }
        Object[] objArr = new Object[0];
        boolean changed = composer.changed(i) | composer.changed(0);
        Object remembered = composer.rememberedValue();
        // A new factory is built only when the index changed or the slot still holds the
        // ThemeDefaults2.defaultSpacing marker, so recomposing with the same index reuses it.
        if (changed || remembered == ThemeDefaults2.defaultSpacing) {
            remembered = new ListStateFactory(i, 0, 1);
            composer.updateRememberedValue(remembered);
        }
        // The factory runs only when no saved value exists; otherwise LayoutOwner3.SAVER restores
        // the earlier state.
        return (LazyListState) RuntimeKt.rememberSaveableWithSaver(objArr, LayoutOwner3.SAVER, (Thunk) remembered, composer, 0);
    }

    static {
        StepState2 stepState2 = new StepState2(1);
        EmptyItemList emptyList = EmptyItemList.INSTANCE;
        ScrollOrientation orientation = ScrollOrientation.Vertical;
        CoroutineScope scope = AnimationFactory.scopeOf(AppCoroutineContext.EMPTY);
        SimpleDensity density = DensityFactory.defaultDensity();
        // Zero offsets, an empty item list and vertical orientation describe a list with nothing
        // measured.
        defaults = new ListMeasureResult(null, 0, false, 0.0f, stepState2, 0.0f, false, scope, density, ConstraintsHelper.pack(0, 0, 0, 15), emptyList, 0, 0, 0, false, orientation, 0, 0);
    }
}
