package app.core;

import app.core.Jq0;

public final class ConditionCheck implements Condition {
  public final LazyListMeasurePolicy store;
  public final StateHolder3 check;
  public final int index;

  public ConditionCheck(LazyListMeasurePolicy store, StateHolder3 check, int index) {
    this.store = store;
    this.check = check;
    this.index = index;
  }

  /**
   * Reads the holder from check on every call, so the answer follows its current value, not a
   * captured one.
   */
  @Override
  public final boolean isMet() {
    StateHolder3 stateHolder3 = this.check;
    Jq0 holder = (Jq0) stateHolder3.value;
    LazyListMeasurePolicy measurePolicy = this.store;
    int index = this.index;
    return measurePolicy.hasItemsBeyondBounds(holder, index);
  }
}
