/*
 * Answers a condition by asking the measure policy whether items lie beyond bounds at a fixed
 * index, for the holder kept in a shared reference.
 */
package app.core;

import app.core.Jq0;
import kotlin.jvm.internal.Ref;

public final class ConditionCheck implements Condition {
  public final LazyListMeasurePolicy store;
  public final Ref.ObjectRef check;
  public final int index;

  public ConditionCheck(LazyListMeasurePolicy store, Ref.ObjectRef check, int index) {
    this.store = store;
    this.check = check;
    this.index = index;
  }

  @Override
  public final boolean isMet() {
    Ref.ObjectRef stateHolder3 = this.check;
    // The element is read on each call, so a holder assigned to the reference later is the one
    // checked.
    Jq0 holder = (Jq0) stateHolder3.element;
    LazyListMeasurePolicy measurePolicy = this.store;
    int index = this.index;
    return measurePolicy.hasItemsBeyondBounds(holder, index);
  }
}
