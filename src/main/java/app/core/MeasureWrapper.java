/*
 * Wraps a Measurable so a child can be measured at an intrinsic size. The intrinsic queries and
 * parent data pass straight to the delegate. measure returns an IntrinsicSizeMeasure whose packed
 * size comes from one intrinsic query and one constraint side. mode picks which of three enum
 * families rule and dimension are cast to, and is passed on to the node; the three branches
 * otherwise compute the same way.
 */
package app.core;


import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.foundation.layout.IntrinsicSize;
public final class MeasureWrapper implements ValueSource2 {

    /**
     * Mode 0 expects IntrinsicSize and IntrinsicDimension, mode 1 the "2" enums, and any other
     * value the "3" enums. A mismatch surfaces only as a ClassCastException inside measure.
     */
    public final int mode;

    public final Measurable delegate;
    /**
     * rule and dimension are typed as Enum so one class can carry any of the three families; they
     * are cast when measure runs.
     */
    public final Enum rule;
    public final Enum dimension;

    public MeasureWrapper(Measurable delegate, Enum rule, Enum dimension, int mode) {
        this.mode = mode;

        this.delegate = delegate;
        this.rule = rule;
        this.dimension = dimension;
    }

    @Override
    public final int minIntrinsicWidth(int i) {
        // Every mode forwards unchanged, so intrinsic answers match the delegate's exactly.
        switch (this.mode) {
            case 0:
                return this.delegate.minIntrinsicWidth(i);
            case 1:
                return this.delegate.minIntrinsicWidth(i);
            default:
                return this.delegate.minIntrinsicWidth(i);
        }
    }

    @Override
    public final Placeable measure(long j) {
        switch (this.mode) {
            case 0:
                Measurable valueSource2 = this.delegate;
                IntrinsicDimension intrinsicDimension = IntrinsicDimension.Width;
                IntrinsicSize intrinsicSize = (IntrinsicSize) this.rule;
                IntrinsicDimension intrinsicDimension2 = (IntrinsicDimension) this.dimension;
                // For Width, the first packed value is an intrinsic query of the delegate given
                // the constraint width (Max picks the max query, anything else the min). The
                // second is the constraint width when fixed, else 32767. Example: fixed width 200,
                // rule Min, minIntrinsicWidth(200)=80 gives a node of 80 by 200. For Height, the
                // constraint height (or 32767) comes first and the intrinsic query given the
                // height second.
                return intrinsicDimension2 == intrinsicDimension ? new IntrinsicSizeMeasure(intrinsicSize == IntrinsicSize.Max ? valueSource2.maxIntrinsicHeight(ConstraintHelpers.width(j)) : valueSource2.minIntrinsicWidth(ConstraintHelpers.width(j)), ConstraintHelpers.hasFixedWidth(j) ? ConstraintHelpers.width(j) : 32767, 0) : new IntrinsicSizeMeasure(ConstraintHelpers.hasFixedHeight(j) ? ConstraintHelpers.height(j) : 32767, intrinsicSize == IntrinsicSize.Max ? valueSource2.maxIntrinsicWidth(ConstraintHelpers.height(j)) : valueSource2.minIntrinsicHeight(ConstraintHelpers.height(j)), 0);
            case 1:
                Measurable valueSource22 = this.delegate;
                IntrinsicDimension2 intrinsicDimension3 = IntrinsicDimension2.Width;
                IntrinsicSize2 intrinsicSize2 = (IntrinsicSize2) this.rule;
                IntrinsicDimension2 intrinsicDimension4 = (IntrinsicDimension2) this.dimension;
                // Same computation as mode 0 using the "2" enums, tagging the node with 1.
                return intrinsicDimension4 == intrinsicDimension3 ? new IntrinsicSizeMeasure(intrinsicSize2 == IntrinsicSize2.Max ? valueSource22.maxIntrinsicHeight(ConstraintHelpers.width(j)) : valueSource22.minIntrinsicWidth(ConstraintHelpers.width(j)), ConstraintHelpers.hasFixedWidth(j) ? ConstraintHelpers.width(j) : 32767, 1) : new IntrinsicSizeMeasure(ConstraintHelpers.hasFixedHeight(j) ? ConstraintHelpers.height(j) : 32767, intrinsicSize2 == IntrinsicSize2.Max ? valueSource22.maxIntrinsicWidth(ConstraintHelpers.height(j)) : valueSource22.minIntrinsicHeight(ConstraintHelpers.height(j)), 1);
            default:
                Measurable valueSource23 = this.delegate;
                IntrinsicDimension3 intrinsicDimension5 = IntrinsicDimension3.Width;
                IntrinsicSize3 intrinsicSize3 = (IntrinsicSize3) this.rule;
                IntrinsicDimension3 intrinsicDimension6 = (IntrinsicDimension3) this.dimension;
                // Same computation again for the "3" enums, tagging the node with 2.
                return intrinsicDimension6 == intrinsicDimension5 ? new IntrinsicSizeMeasure(intrinsicSize3 == IntrinsicSize3.Max ? valueSource23.maxIntrinsicHeight(ConstraintHelpers.width(j)) : valueSource23.minIntrinsicWidth(ConstraintHelpers.width(j)), ConstraintHelpers.hasFixedWidth(j) ? ConstraintHelpers.width(j) : 32767, 2) : new IntrinsicSizeMeasure(ConstraintHelpers.hasFixedHeight(j) ? ConstraintHelpers.height(j) : 32767, intrinsicSize3 == IntrinsicSize3.Max ? valueSource23.maxIntrinsicWidth(ConstraintHelpers.height(j)) : valueSource23.minIntrinsicHeight(ConstraintHelpers.height(j)), 2);
        }
    }

    @Override
    public final int maxIntrinsicWidth(int i) {
        switch (this.mode) {
            case 0:
                return this.delegate.maxIntrinsicWidth(i);
            case 1:
                return this.delegate.maxIntrinsicWidth(i);
            default:
                return this.delegate.maxIntrinsicWidth(i);
        }
    }

    @Override
    public final int maxIntrinsicHeight(int i) {
        switch (this.mode) {
            case 0:
                return this.delegate.maxIntrinsicHeight(i);
            case 1:
                return this.delegate.maxIntrinsicHeight(i);
            default:
                return this.delegate.maxIntrinsicHeight(i);
        }
    }

    /**
     * The delegate's parent data is passed through so the parent layout still sees it through the
     * wrapper.
     */
    @Override
    public final Object getParentData() {
        switch (this.mode) {
            case 0:
                return this.delegate.getParentData();
            case 1:
                return this.delegate.getParentData();
            default:
                return this.delegate.getParentData();
        }
    }

    @Override
    public final int minIntrinsicHeight(int i) {
        switch (this.mode) {
            case 0:
                return this.delegate.minIntrinsicHeight(i);
            case 1:
                return this.delegate.minIntrinsicHeight(i);
            default:
                return this.delegate.minIntrinsicHeight(i);
        }
    }
}
