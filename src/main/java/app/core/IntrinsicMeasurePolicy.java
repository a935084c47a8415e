/*
 * Intrinsic measurements for a layout whose only required member is measure. Each default method
 * wraps every child in a MeasureWrapper tagged with min or max mode and width or height, builds
 * constraints from the available size, and runs measure through a MeasureScopeDelegate. It then
 * returns the result's height or width. A policy therefore answers intrinsic queries by measuring
 * its wrapped children normally.
 */
package app.core;

import androidx.compose.ui.layout.IntrinsicMeasureScope;

import androidx.compose.ui.unit.Constraints;

import androidx.compose.ui.layout.MeasureResult;

import java.util.ArrayList;
import java.util.List;

public interface IntrinsicMeasurePolicy {
    default int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        int available = i;
        // The list is sized to the child count. Each child must be a ValueSource2, otherwise the
        // cast throws ClassCastException.
        ArrayList wrapped = new ArrayList(list.size());
        int size = list.size();
        for (int index = 0; index < size; index++) {
            wrapped.add(new MeasureWrapper((ValueSource2) list.get(index), IntrinsicSizeMode.Min, IntrinsicDimension.Height, 0));
        }
        // Height queries pass the available size as the second argument of Constraints.create,
        // while width queries pass it as the third.
        long constraints = Constraints.create(0, available, 0, 13);
        // The delegate carries the caller's layout direction, so right-to-left layouts measure the
        // same way as they would when actually laid out.
        MeasureScopeDelegate measureScopeDelegate = new MeasureScopeDelegate(intrinsicMeasureScope, intrinsicMeasureScope.getLayoutDirection());
        return measure(measureScopeDelegate, wrapped, constraints).getHeight();
    }

    default int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        int available = i;
        ArrayList wrapped = new ArrayList(list.size());
        int size = list.size();
        for (int index = 0; index < size; index++) {
            wrapped.add(new MeasureWrapper((ValueSource2) list.get(index), IntrinsicSizeMode.Min, IntrinsicDimension.Width, 0));
        }
        // Width queries read getWidth from the result, and height queries read getHeight.
        long constraints = Constraints.create(0, 0, available, 7);
        MeasureScopeDelegate measureScopeDelegate = new MeasureScopeDelegate(intrinsicMeasureScope, intrinsicMeasureScope.getLayoutDirection());
        return measure(measureScopeDelegate, wrapped, constraints).getWidth();
    }

    default int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        int available = i;
        ArrayList wrapped = new ArrayList(list.size());
        int size = list.size();
        for (int index = 0; index < size; index++) {
            wrapped.add(new MeasureWrapper((ValueSource2) list.get(index), IntrinsicSizeMode.Max, IntrinsicDimension.Height, 0));
        }
        long constraints = Constraints.create(0, available, 0, 13);
        MeasureScopeDelegate measureScopeDelegate = new MeasureScopeDelegate(intrinsicMeasureScope, intrinsicMeasureScope.getLayoutDirection());
        return measure(measureScopeDelegate, wrapped, constraints).getHeight();
    }

    default int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        int available = i;
        ArrayList wrapped = new ArrayList(list.size());
        int size = list.size();
        for (int index = 0; index < size; index++) {
            wrapped.add(new MeasureWrapper((ValueSource2) list.get(index), IntrinsicSizeMode.Max, IntrinsicDimension.Width, 0));
        }
        long constraints = Constraints.create(0, 0, available, 7);
        MeasureScopeDelegate measureScopeDelegate = new MeasureScopeDelegate(intrinsicMeasureScope, intrinsicMeasureScope.getLayoutDirection());
        return measure(measureScopeDelegate, wrapped, constraints).getWidth();
    }

    MeasureResult measure(LayoutMeasurer2 layoutMeasurer2, List list, long j);
}
