/*
 * One three-argument lambda class whose variant field selects among three unrelated bodies,
 * reading the shared field and active values differently in each. Variant 0 draws a composable
 * label, a spacer and a drop-down icon whose description and angle follow active. Variant 1
 * measures a child against packed constraints and places it through a PlacementAction. Any other
 * variant draws a slider thumb with the stored colors. The second constructor always produces the
 * thumb variant.
 */
package app.core;
import com.priviren.app.compose.UiDefaults;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import app.SnapshotBuilder;
import androidx.compose.material3.SliderState;

import com.priviren.app.compose.UiIcon;

import androidx.compose.ui.graphics.vector.ImageVector;
import java.util.Map;
import kotlin.collections.MapsKt;

import com.priviren.app.compose.UiCalls;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.MutableIntState;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.priviren.app.R;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class DatePickerContent extends Lambda implements TripleFunction {
    public final int variant;
    public final Object field;
    public final boolean active;

    /**
     * field's runtime type must match what the chosen branch casts it to, or invoke throws
     * ClassCastException.
     */
    public DatePickerContent(int i, Object obj, boolean z) {
        super(3);
        this.variant = i;
        this.field = obj;
        this.active = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String stringResource;
        switch (this.variant) {
            case 0:
                Transformer2 transformer2 = (Transformer2) obj;
                Composer composer = (Composer) obj2;
                // Skips only when the flag bits masked by 17 equal 16 and the composer allows
                // skipping; e.g. flags 16 skip, while 17 or 0 draw the content.
                if ((((Number) obj3).intValue() & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ((ComposableLambdaImpl) this.field).invoke(composer, 0);
                    Modifier.Companion companion = Modifier.Companion;
                    SpacerUi.spacer(composer, UiCalls.size(companion, UiDefaults.getButtonIconSpacing()));
                    ImageVector arrowDropDownIcon = ConnectorUi.getArrowDropDownIcon();
                    boolean z = this.active;
                    if (z) {
                        // Each branch uses its own group key, so the composer can tell the two
                        // string lookups apart when active flips.
                        composer.startReplaceGroup(-1360040181);
                        stringResource = AppHelpers4.getStringResource(R.string.m3c_date_picker_switch_to_day_selection, composer);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1359945910);
                        stringResource = AppHelpers4.getStringResource(R.string.m3c_date_picker_switch_to_year_selection, composer);
                        composer.endReplaceGroup();
                    }
                    // The value passed to applyAlpha is 180 when active and 0 otherwise; the
                    // description string switches with the same flag.
                    UiIcon.Icon(arrowDropDownIcon, stringResource, SnapshotBuilder.applyAlpha(companion, z ? 180.0f : 0.0f), 0L, composer, 0, 8);
                }
                return Unit.INSTANCE;
            case 1:
                LayoutMeasurer2 layoutMeasurer2 = (LayoutMeasurer2) obj;
                Measurable valueSource2 = (Measurable) obj2;
                // The reported size is exactly the measured child's size, and no alignment lines
                // are given.
                Placeable placeable = valueSource2.measureWith(((PackedConstraints) obj3).value);
                int i2 = placeable.getWidth();
                int i3 = placeable.getHeight();
                PlacementAction placementAction = new PlacementAction((MutableIntState) this.field, this.active, placeable, 1);
                Map emptyMap = MapsKt.emptyMap();
                return layoutMeasurer2.measure(i2, i3, emptyMap, placementAction);
            default:
                SliderState sliderState = (SliderState) obj;
                Composer composer2 = (Composer) obj2;
                int changedFlags = ((Number) obj3).intValue();
                boolean z2 = this.active;
                ButtonColors2 buttonColors2 = (ButtonColors2) this.field;
                // Only the low bits of the changed flags, masked by 14, are forwarded together
                // with a fixed set of bits.
                MaterialColors.INSTANCE.drawThumb(sliderState, null, z2, buttonColors2, null, null, 0.0f, 0.0f, composer2, (changedFlags & 14) | 100663296);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes variant at 2, so invoke always takes the default branch for objects built this way.
     */
    public DatePickerContent(ButtonColors2 buttonColors2, boolean z) {
        super(3);
        this.variant = 2;
        this.active = z;
        this.field = buttonColors2;
    }
}
