/*
 * Finds the half-open span that contains a target index and records that span's bounds.
 */
package app.core;

public final class RangeMatcher implements CharSequenceFilter {
    public int start = -1;
    public int end = -1;
    public final int target;

    public RangeMatcher(int target) {
        this.target = target;
    }

    @Override // app.core.CharSequenceFilter
    public final Object value() {
        return this;
    }

    @Override // app.core.CharSequenceFilter
    public final boolean matches(CharSequence charSequence, int start, int end, AppServices appServices) {
        int target = this.target;
        if (start <= target && target < end) {
            this.start = start;
            this.end = end;
            return false;
        }
        return end <= target;
    }
}
