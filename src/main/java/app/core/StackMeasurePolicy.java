/*
 * Measure policy for a row of five child slots in which intrinsic and real measuring follow the
 * same pipeline: the leading and trailing children take width first, the three middle slots share
 * what remains, and a mode of 1, 2 or 3 picks the vertical gap. Each slot list contributes one
 * element read with CollectionUtils.getOrNull, and a slot yielding null contributes 0.
 * SurfaceCard.layoutRow combines the per-slot sizes, mode and gap into one size in both paths, and
 * e hands the measured placeables to PlaceChildren.
 */
package app.core;


import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function2;

/**
 * Five-slot row: slots 0-2 are stacked in the middle, slot 3 leads and slot 4 trails.
 */
public final class StackMeasurePolicy implements RF0 {
    /**
     * Computes the min-intrinsic size for a and c by calling fn on each slot's child with the
     * width left for it, then deriving the gap mode from the results. A width of 0x7fffffff means
     * unbounded and is never reduced by the subtractions below.
     */
    public static int rowMinIntrinsic(El0 receiver, ArrayList p1, int width, Function2 fn) {
        List secondary = (List) p1.get(0);
        List primary = (List) p1.get(1);
        List tertiary = (List) p1.get(2);
        List forward = (List) p1.get(3);
        List backward = (List) p1.get(4);
        int px = receiver.c0(SurfaceCard.PADDING + SurfaceCard.GAP);
        // Example: width 300 and px 32 leave 268 for the first child, while an unbounded width
        // stays unbounded.
        int effectiveWidth = width != 0x7fffffff ? width - px : width;
        Measurable item = (Measurable) CollectionUtils.getOrNull(forward);
        int totalLead = 0;
        if (item != null) {
            // The leading child is asked at the full remaining width before its own width is
            // removed; with effectiveWidth 268 and measuredWidth 40, the later slots get 228.
            totalLead = ((Number) fn.invoke(item, effectiveWidth)).intValue();
            int itemWidth = item.measuredWidth(0x7fffffff);
            effectiveWidth = (effectiveWidth == 0x7fffffff) ? effectiveWidth : (effectiveWidth - itemWidth);
        }
        Measurable trailingChild = (Measurable) CollectionUtils.getOrNull(backward);
        int totalTrail = 0;
        if (trailingChild != null) {
            // The trailing child sees the width already reduced by the leading child, and removes
            // its own width before the middle slots are asked.
            totalTrail = ((Number) fn.invoke(trailingChild, effectiveWidth)).intValue();
            int trailingWidth = trailingChild.measuredWidth(0x7fffffff);
            effectiveWidth = (effectiveWidth == 0x7fffffff) ? effectiveWidth : (effectiveWidth - trailingWidth);
        }
        Measurable primaryChild = (Measurable) CollectionUtils.getOrNull(primary);
        int primaryWidth = 0;
        if (primaryChild != null) {
            // The three middle slots are all asked at the same leftover width; slot 1 fills
            // primaryWidth and slot 0 fills contentWidth.
            primaryWidth = ((Number) fn.invoke(primaryChild, effectiveWidth)).intValue();
        }
        Measurable primaryChildTyped = (Measurable) CollectionUtils.getOrNull(secondary);
        int contentWidth = 0;
        if (primaryChildTyped != null) {
            contentWidth = ((Number) fn.invoke(primaryChildTyped, effectiveWidth)).intValue();
        }
        Measurable trailingChildTyped = (Measurable) CollectionUtils.getOrNull(tertiary);
        int trailingWidth2 = 0;
        if (trailingChildTyped != null) {
            trailingWidth2 = ((Number) fn.invoke(trailingChildTyped, effectiveWidth)).intValue();
        }
        // A slot 2 result above the threshold that receiver.V derives from intToPackedFloat(30)
        // forces mode 3 even when slot 1 reports 0.
        boolean compact = trailingWidth2 > receiver.V(ComposeSupport.intToPackedFloat(30));
        int mode = 1;
        boolean hasPrimary = primaryWidth > 0;
        boolean hasContent = trailingWidth2 > 0;
        // Mode 3 when slots 1 and 2 both report a positive size or compact is set, mode 2 when
        // exactly one does, otherwise 1; for example, results 20 and 0 without compact give mode 2
        // and the narrow gap.
        if ((hasPrimary && hasContent) || compact) {
            mode = 3;
        } else if (hasPrimary || hasContent) {
            mode = 2;
        }
        float gap = mode == 3 ? SurfaceCard.WIDE_GAP : SurfaceCard.NARROW_GAP;
        // The chosen gap is doubled before receiver.c0 converts it to pixels for layoutRow.
        int gapPx = receiver.c0(gap * 2);
        return SurfaceCard.layoutRow(receiver, totalLead, totalTrail, contentWidth, primaryWidth, trailingWidth2, mode, gapPx, ConstraintFactory.makeConstraints(0, 0, 0, 15));
    }

    /**
     * Computes the max-intrinsic size for b and d. Every slot is asked at the same height with no
     * width bookkeeping, and only the largest of the three middle results counts.
     */
    public static int rowMaxIntrinsic(El0 receiver, ArrayList p1, int height, Function2 fn) {
        List row = (List) p1.get(0);
        List primary = (List) p1.get(1);
        List secondary = (List) p1.get(2);
        List forward = (List) p1.get(3);
        List backward = (List) p1.get(4);
        Measurable item = (Measurable) CollectionUtils.getOrNull(forward);
        int leadW = 0;
        if (item != null) {
            leadW = ((Number) fn.invoke(item, height)).intValue();
        }
        Measurable trailingChild = (Measurable) CollectionUtils.getOrNull(backward);
        int trailW = 0;
        if (trailingChild != null) {
            trailW = ((Number) fn.invoke(trailingChild, height)).intValue();
        }
        Measurable primaryChild = (Measurable) CollectionUtils.getOrNull(row);
        int maxInner = 0;
        if (primaryChild != null) {
            maxInner = ((Number) fn.invoke(primaryChild, height)).intValue();
        }
        int innerSecond = 0;
        Measurable secondaryChild = (Measurable) CollectionUtils.getOrNull(primary);
        if (secondaryChild != null) {
            innerSecond = ((Number) fn.invoke(secondaryChild, height)).intValue();
        }
        int innerThird = 0;
        Measurable tertiaryChild = (Measurable) CollectionUtils.getOrNull(secondary);
        if (tertiaryChild != null) {
            innerThird = ((Number) fn.invoke(tertiaryChild, height)).intValue();
        }
        // Example: middle results 100, 80 and 0 give innerMax 100.
        int innerMax = Math.max(maxInner, Math.max(innerSecond, innerThird));
        int px = receiver.c0(SurfaceCard.PADDING + SurfaceCard.GAP);
        long constraints = ConstraintFactory.makeConstraints(0, 0, 0, 15);
        // When the constraints built by makeConstraints report a bounded width, that width is
        // returned and the slot results are ignored.
        if (ConstraintUtils.hasBoundedWidth(constraints)) {
            return ConstraintUtils.maxWidth(constraints);
        }
        // Otherwise the parts add up side by side: px 32, lead 24, inner 100 and trail 16 give
        // 172.
        return px + leadW + innerMax + trailW;
    }

    /**
     * a and c share rowMinIntrinsic, and b and d share rowMaxIntrinsic; within each pair only the
     * function reference passed to the helper differs.
     */
    @Override
    public final int a(El0 receiver, List p1, int width) {
        return rowMinIntrinsic(receiver, (ArrayList) p1, width, MinIntrinsicHeightRef.MIN_INTRINSIC_HEIGHT);
    }

    @Override
    public final int b(El0 receiver, List p1, int height) {
        return rowMaxIntrinsic(receiver, (ArrayList) p1, height, MaxIntrinsicHeightRef.INSTANCE);
    }

    @Override
    public final int c(El0 receiver, List p1, int width) {
        return rowMinIntrinsic(receiver, (ArrayList) p1, width, MinIntrinsicWidthRef.INSTANCE);
    }

    @Override
    public final int d(El0 receiver, List p1, int height) {
        return rowMaxIntrinsic(receiver, (ArrayList) p1, height, MaxIntrinsicWidthRef.INSTANCE);
    }

    /**
     * Measures the slots in a fixed order so that each later child receives only the space the
     * earlier ones left, then sizes the row and leaves positioning to PlaceChildren.
     */
    @Override
    public final Vy0 e(LayoutMeasurer2 measureScope, List measurables, long constraints) {
        ArrayList arr = (ArrayList) measurables;
        List primary = (List) arr.get(0);
        List secondary = (List) arr.get(1);
        List tertiary = (List) arr.get(2);
        List forward = (List) arr.get(3);
        List backward = (List) arr.get(4);
        // All child constraints derive from this copy, while the final width and height still
        // consult the incoming constraints.
        long zeroConstraints = ConstraintUtils.copyConstraints(constraints, 0, 0, 0, 0, 10);
        int gapPx = measureScope.c0(SurfaceCard.PADDING + SurfaceCard.GAP);
        Measurable item = (Measurable) CollectionUtils.getOrNull(forward);
        int leadH = 0;
        if (item != null) {
            // Side widths are first estimated with intrinsicWidth at the available height, only to
            // size the space that the slot 2 pre-check can use.
            leadH = item.intrinsicWidth(ConstraintUtils.maxHeight(constraints));
        }
        Measurable trailingChild = (Measurable) CollectionUtils.getOrNull(backward);
        int trailH = 0;
        if (trailingChild != null) {
            trailH = trailingChild.intrinsicWidth(ConstraintUtils.maxHeight(constraints));
        }
        int innerW = ConstraintUtils.maxWidth(zeroConstraints);
        // Example: maxWidth 360, lead 40, trail 24 and gapPx 32 leave 264 for slot 2's
        // intrinsicHeight; an unbounded width is passed through as is.
        int innerConstraintW = (innerW == 0x7fffffff) ? innerW : (innerW - (leadH + trailH + gapPx));
        Measurable tertiaryChild = (Measurable) CollectionUtils.getOrNull(tertiary);
        int tertiaryH = 0;
        if (tertiaryChild != null) {
            tertiaryH = tertiaryChild.intrinsicHeight(innerConstraintW);
        }
        int primaryThreshold = measureScope.V(ComposeSupport.intToPackedFloat(30));
        // compact only chooses midGap, the vertical reserve in rowConstraints; the mode used later
        // is recomputed from the measured children and can select a different gap.
        boolean compact = tertiaryH > primaryThreshold;
        boolean hasSecondary = CollectionUtils.getOrNull(secondary) != null;
        boolean hasTertiary = CollectionUtils.getOrNull(tertiary) != null;
        float midGap = (hasSecondary && hasTertiary) || compact ? SurfaceCard.WIDE_GAP : SurfaceCard.NARROW_GAP;
        // Takes gapPx off the width and twice midGap off the height, once, for every child
        // measured below.
        long rowConstraints = ConstraintFactory.offsetConstraints(-gapPx, -measureScope.c0(midGap * 2), zeroConstraints);

        Measurable item2 = (Measurable) CollectionUtils.getOrNull(forward);
        Placeable leadMeasured = item2 != null ? item2.measure(rowConstraints) : null;
        int leadWidth = LayoutHelpers.widthOf(leadMeasured);

        Measurable trailingChild2 = (Measurable) CollectionUtils.getOrNull(backward);
        Placeable trailMeasured = null;
        if (trailingChild2 != null) {
            // The trailing child is measured after the leading one and loses the leading width, so
            // a wide leading child squeezes the trailing one first.
            trailMeasured = trailingChild2.measure(ConstraintFactory.deflateConstraints(-leadWidth, 0, 2, rowConstraints));
        }
        int innerLeading = LayoutHelpers.widthOf(trailMeasured) + leadWidth;

        Measurable primaryChild2 = (Measurable) CollectionUtils.getOrNull(primary);
        Placeable primaryMeasured = null;
        if (primaryChild2 != null) {
            // Slot 0 gets the width left after both side children.
            primaryMeasured = primaryChild2.measure(ConstraintFactory.deflateConstraints(-innerLeading, 0, 2, rowConstraints));
        }
        int primaryHeight = LayoutHelpers.heightOf(primaryMeasured);

        Measurable tertiaryChild2 = (Measurable) CollectionUtils.getOrNull(tertiary);
        Placeable actionMeasured = null;
        if (tertiaryChild2 != null) {
            // Slot 2 is measured before slot 1 and gets the height slot 0 left; slot 1 then gets
            // what slots 0 and 2 left together, so changing this order changes which slot is
            // squeezed.
            actionMeasured = tertiaryChild2.measure(ConstraintFactory.offsetConstraints(-innerLeading, -primaryHeight, rowConstraints));
        }
        int totalActionPrimary = LayoutHelpers.heightOf(actionMeasured) + primaryHeight;

        boolean baselineMismatch = false;
        if (actionMeasured != null) {
            int firstBaseline = actionMeasured.getAlignmentLine(Ob.a_4);
            int lastBaseline = actionMeasured.getAlignmentLine(Ob.b);
            // If the alignment lines Ob.a_4 and Ob.b read from slot 2 differ, mode 3 is forced
            // below, the same as having both slots 1 and 2.
            baselineMismatch = firstBaseline != lastBaseline;
        }

        Measurable primaryChild3 = (Measurable) CollectionUtils.getOrNull(secondary);
        Placeable secondaryMeasured = null;
        if (primaryChild3 != null) {
            secondaryMeasured = primaryChild3.measure(ConstraintFactory.offsetConstraints(-innerLeading, -totalActionPrimary, rowConstraints));
        }

        boolean hasPrimary = secondaryMeasured != null;
        boolean hasContent = actionMeasured != null;
        int mode = 1;
        // Here the presence of a measured placeable decides the mode, whereas the intrinsic path
        // tests for positive sizes.
        if ((hasPrimary && hasContent) || baselineMismatch) {
            mode = 3;
        } else if (hasPrimary || hasContent) {
            mode = 2;
        }
        float gap = mode == 3 ? SurfaceCard.WIDE_GAP : SurfaceCard.NARROW_GAP;

        int leadW2 = LayoutHelpers.widthOf(leadMeasured);
        int trailingW2 = LayoutHelpers.widthOf(trailMeasured);
        int mainW = LayoutHelpers.widthOf(primaryMeasured);
        int secondaryInnerW = LayoutHelpers.widthOf(secondaryMeasured);
        int actionW = LayoutHelpers.widthOf(actionMeasured);
        int maxContentW = Math.max(mainW, Math.max(secondaryInnerW, actionW));
        int computedWidth = gapPx + leadW2 + maxContentW + trailingW2;

        // A bounded incoming width fills the whole constraint; otherwise the row is padding plus
        // both sides plus the widest middle child.
        int totalWidth = ConstraintUtils.hasBoundedWidth(constraints) ? ConstraintUtils.maxWidth(constraints) : computedWidth;

        int leadH2 = LayoutHelpers.heightOf(leadMeasured);
        int trailH2 = LayoutHelpers.heightOf(trailMeasured);
        int pH = LayoutHelpers.heightOf(primaryMeasured);
        int secH = LayoutHelpers.heightOf(secondaryMeasured);
        int actH = LayoutHelpers.heightOf(actionMeasured);
        // The height comes from the same layoutRow helper the intrinsic path uses, here fed with
        // the measured heights and the incoming constraints.
        int totalHeight = SurfaceCard.layoutRow(measureScope, leadH2, trailH2, pH, secH, actH, mode, measureScope.c0(gap * 2), constraints);

        boolean multiLine = mode == 3;
        int pPaddingPx = measureScope.c0(SurfaceCard.PADDING);
        int innerGapPx = measureScope.c0(SurfaceCard.GAP);
        int actionPaddingPx = measureScope.c0(gap);
        // PlaceChildren receives the placeables, which are null for empty slots, together with the
        // padding, action padding and inner gap in pixels, the multi-line flag and the final size.
        return measureScope.measure(
            totalWidth,
            totalHeight,
            kotlin.collections.MapsKt.emptyMap(),
            new PlaceChildren(
                leadMeasured,
                trailMeasured,
                pPaddingPx,
                multiLine,
                actionPaddingPx,
                primaryMeasured,
                secondaryMeasured,
                actionMeasured,
                totalHeight,
                totalWidth,
                innerGapPx
            )
        );
    }
}
