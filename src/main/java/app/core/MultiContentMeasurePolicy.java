/*
 * Adapter that lets a MultiContentPolicy serve as a Compose MeasurePolicy. Every intrinsic and
 * measure call goes to the wrapped policy with the same scope and the same int or constraint
 * value. The list passed along is built by ResourceSource.toArrayList from the scope. Equality,
 * hashing and the text form depend only on the wrapped policy.
 */
package app.core;
import androidx.compose.ui.layout.MeasureScope;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.layout.IntrinsicMeasureScope;

import java.util.List;

public final class MultiContentMeasurePolicy implements MeasurePolicy {
    public final MultiContentPolicy measurePolicy;

    public MultiContentMeasurePolicy(MultiContentPolicy measurePolicy) {
        this.measurePolicy = measurePolicy;
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        // The delegate's list comes from the scope rather than from the list parameter; the other
        // four forwarding methods do the same.
        List arrayList = ResourceSource.toArrayList(intrinsicMeasureScope);
        return this.measurePolicy.minIntrinsicHeight(intrinsicMeasureScope, arrayList, i);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        List arrayList = ResourceSource.toArrayList(intrinsicMeasureScope);
        return this.measurePolicy.minIntrinsicWidth(intrinsicMeasureScope, arrayList, i);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        List arrayList = ResourceSource.toArrayList(intrinsicMeasureScope);
        return this.measurePolicy.maxIntrinsicHeight(intrinsicMeasureScope, arrayList, i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        List arrayList = ResourceSource.toArrayList(intrinsicMeasureScope);
        return this.measurePolicy.maxIntrinsicWidth(intrinsicMeasureScope, arrayList, i);
    }

    @Override
    public final MeasureOutput measure(MeasureScope measureScope, List list, long j) {
        List arrayList = ResourceSource.toArrayList(measureScope);
        // j carries the packed constraints and is passed through unchanged.
        return this.measurePolicy.measure(measureScope, arrayList, j);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MultiContentMeasurePolicy)) {
            return false;
        }
        MultiContentMeasurePolicy multiContentMeasurePolicyImpl = (MultiContentMeasurePolicy) obj;

        // Two wrappers are equal when their policies are equal, which keeps equals consistent with
        // hashCode.
        if (!AppUtilsKt2.objectsEqual(this.measurePolicy, multiContentMeasurePolicyImpl.measurePolicy)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the policy's own hash, so equal wrappers hash alike.
        return this.measurePolicy.hashCode();
    }

    @Override
    public final String toString() {
        return "MultiContentMeasurePolicyImpl(measurePolicy=" + this.measurePolicy + ")";
    }
}
