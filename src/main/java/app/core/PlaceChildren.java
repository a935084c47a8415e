/*
 * Places a row's children during layout. An optional start item goes at startX and an optional end
 * item ends endPadding short of the full width. Value, label and trailing text are stacked just
 * after the start item. With centerVertically every child shares the precomputed centeredY;
 * otherwise each side item and the text block are offset by half of their free height.
 */
package app.core;

import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class PlaceChildren extends Lambda implements UnaryFunction {
    public final Placeable $startPlaceable;
    public final Placeable $endPlaceable;
    public final int $startX;
    public final boolean $centerVertically;
    public final int $centeredY;
    public final Placeable $labelPlaceable;
    public final Placeable $valuePlaceable;
    public final Placeable $trailingPlaceable;
    public final int $height;
    public final int $width;
    public final int $endPadding;

    public PlaceChildren(Placeable startPlaceable, Placeable endPlaceable, int startX, boolean centerVertically, int centeredY, Placeable labelPlaceable, Placeable valuePlaceable, Placeable trailingPlaceable, int height, int width, int endPadding) {
        super(1);
        this.$startPlaceable = startPlaceable;
        this.$endPlaceable = endPlaceable;
        this.$startX = startX;
        this.$centerVertically = centerVertically;
        this.$centeredY = centeredY;
        this.$labelPlaceable = labelPlaceable;
        this.$valuePlaceable = valuePlaceable;
        this.$trailingPlaceable = trailingPlaceable;
        this.$height = height;
        this.$width = width;
        this.$endPadding = endPadding;
    }

    @Override // app.core.UnaryFunction
    public final Object invoke(Object obj) {
        MeasureScope measureScope = (MeasureScope) obj;
        int startX = this.$startX;
        int height = this.$height;
        int y = this.$centeredY;
        boolean centerVertically = this.$centerVertically;
        Placeable startPlaceable = this.$startPlaceable;
        if (startPlaceable != null) {
            // Without centering, a height of 56 and a start item 24 tall give (56 - 24) / 2 =
            // 16.0, which FormatUtils.alignedOffset turns into the y used.
            MeasureScope.placeWithDirection(measureScope, startPlaceable, startX, centerVertically ? y : FormatUtils.alignedOffset(1, 0.0f, (height - startPlaceable.availableHeight) / 2.0f));
        }
        Placeable endPlaceable = this.$endPlaceable;
        if (endPlaceable != null) {
            // The end item's right edge sits endPadding from the total width. For example, 360 -
            // 16 - 24 = 320 for an item 24 wide.
            MeasureScope.placeWithDirection(measureScope, endPlaceable, (this.$width - this.$endPadding) - endPlaceable.availableWidth, centerVertically ? y : FormatUtils.alignedOffset(1, 0.0f, (height - endPlaceable.availableHeight) / 2.0f));
        }
        // A missing start item counts as zero width, so the text then starts at startX alone.
        // startX 16 with a start item 40 wide gives 56.
        int textX = PlaceableSizes.widthOrZero(startPlaceable) + startX;
        Placeable labelPlaceable = this.$labelPlaceable;
        Placeable valuePlaceable = this.$valuePlaceable;
        Placeable trailingPlaceable = this.$trailingPlaceable;
        if (!centerVertically) {
            // Absent texts count as zero height. Label 20, value 16 and no trailing text in a
            // height of 56 give (56 - 36) / 2 = 10.0.
            y = FormatUtils.alignedOffset(1, 0.0f, ((height - (PlaceableSizes.heightOrZero(labelPlaceable) + PlaceableSizes.heightOrZero(valuePlaceable) + PlaceableSizes.heightOrZero(trailingPlaceable))) / 2.0f));
        }
        // Stack value, label and trailing content vertically
        if (valuePlaceable != null) {
            MeasureScope.placeWithDirection(measureScope, valuePlaceable, textX, y);
        }
        // Each following text starts below the previous one's height. If y comes out as 10 with
        // the numbers above, value sits at 10, label at 26 and trailing at 46.
        int labelY = PlaceableSizes.heightOrZero(valuePlaceable) + y;
        if (labelPlaceable != null) {
            MeasureScope.placeWithDirection(measureScope, labelPlaceable, textX, labelY);
        }
        int trailingY = PlaceableSizes.heightOrZero(labelPlaceable) + labelY;
        if (trailingPlaceable != null) {
            MeasureScope.placeWithDirection(measureScope, trailingPlaceable, textX, trailingY);
        }
        return Unit.INSTANCE;
    }
}
