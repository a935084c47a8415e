/*
 * Captures every argument of AppUtils4.LogsSection so the section can be composed again with the
 * same inputs, as a two-argument function taking a composer and an integer.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import java.util.List;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContentWrapper2 implements Function2 {
  public final Context context;
  public final List lines;
  public final List entries;
  public final long limit;
  public final boolean enabled;
  public final boolean expanded;
  public final UnaryFunction onCopy;
  public final UnaryFunction onClear;
  public final Thunk onBack;
  /**
   * Changed-flag bits from the first call, reused on each re-run.
   */
  public final int flags;

  public ContentWrapper2(Context context, List lines, List entries, long limit, boolean enabled, boolean expanded, UnaryFunction onCopy, UnaryFunction onClear, Thunk onBack, int flags) {
    this.context = context;
    this.lines = lines;
    this.entries = entries;
    this.limit = limit;
    this.enabled = enabled;
    this.expanded = expanded;
    this.onCopy = onCopy;
    this.onClear = onClear;
    this.onBack = onBack;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composer, Object receiver) {
    Composer sm = (Composer) composer;
    ((Integer) receiver).intValue();
    // Bit 0 is added to the captured flags before updateChangedFlags, so the call receives the
    // original flags with that bit set.
    int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
    AppUtils4.LogsSection(context, lines, entries, limit, enabled, expanded, onCopy, onClear, this.onBack, sm, changed);
    return Unit.INSTANCE;
  }
}
