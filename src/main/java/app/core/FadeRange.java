/*
 * Holds a start, an end and a stagger in milliseconds as a value compared on all three fields.
 */
package app.core;

public final class FadeRange {

    public final int start;
    public final int end;
    public final long staggerMs;

    public FadeRange(int start, int end, long staggerMs) {
        this.start = start;
        this.end = end;
        this.staggerMs = staggerMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FadeRange)) {
            return false;
        }
        FadeRange that = (FadeRange) other;
        if (this.start != that.start) {
            return false;
        }
        if (this.end != that.end) {
            return false;
        }
        return this.staggerMs == that.staggerMs;
    }

    @Override
    public final int hashCode() {
      // The start value is scaled by 31, end is folded in by Strings.combineIntHash, and
      // Long.hashCode(staggerMs) is added; for a stagger of 100 that term is 100.
      int result = Integer.hashCode(start) * 31;
      result = Strings.combineIntHash(end, result, 31);
      return Long.hashCode(staggerMs) + result;
    }

    @Override
    public final String toString() {
      StringBuilder sb = new StringBuilder("FadeRange(start=").append(start).append(", end=").append(end)
              .append(", staggerMs=");
      // The stagger value and the closing parenthesis are appended by
      // FormatUtils.finishWithSuffix.
      return FormatUtils.finishWithSuffix(staggerMs, ")", sb);
    }
}
