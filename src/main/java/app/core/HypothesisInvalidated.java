/*
 * Value type for an invalidated hypothesis that carries a required reason; equality, hashing and
 * the text form all depend only on that reason.
 */
package app.core;

/** A hypothesis that was invalidated, with the reason for it. */
public final class HypothesisInvalidated implements Hypothesis {
  public final String reason;

  /**
   * Creates a [HypothesisInvalidated] with the given [reason].
   */
  public HypothesisInvalidated(String reason) {
    // A null reason is rejected here, which lets hashCode call reason.hashCode() without a null
    // check.
    AppUtilsKt2.checkParameterNotNull(reason, "reason");
    this.reason = reason;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (other instanceof HypothesisInvalidated == false) return false;
    HypothesisInvalidated hi =
        (HypothesisInvalidated) other;
    if (AppUtilsKt2.objectsEqual(this.reason, hi.reason) == false) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return this.reason.hashCode();
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("HypothesisInvalidated(reason=");
    // For example, reason "stale" gives "HypothesisInvalidated(reason=stale)".
    sb.append(this.reason);
    sb.append(")");
    return sb.toString();
  }
}
