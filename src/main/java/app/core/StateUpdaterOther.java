// Kinds of StateUpdater (app/core/StateUpdater.java, an R8-merged setter class behind a kind switch) that no file
// constructs (the files in the sources build kinds 5, 6, 11 and 12), moved here unchanged with the default branch:
// kind 1 (a DisposableEffect handle, DisposableCallback kind 16, which no file defines), kind 27 and the default
// (they read OptionsCatalog.items and ChoicesCatalog.items, classes in no file). They belong to StateUpdater and move
// back there once these compile. (PairStateUpdater.java, once StateUpdater.2.java, is another class, the two-state
// Function2 that MarkdownMessage builds.)
package app.core;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;

final class StateUpdaterOther {
  final int kind;
  final MutableState state;

  StateUpdaterOther(MutableState mutableState, int kind) {
    this.kind = kind;
    this.state = mutableState;
  }

  final Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      MutableState mutableState = this.state;
      switch (this.kind) {
        case 1 :
          // Kind 1 only checks its argument and returns a DisposableCallback over state, not the
          // unit value.
          AppUtilsKt2.checkParameterNotNull((DisposableEffectScope) value, "$this$DisposableEffect");
          return new DisposableCallback(16, mutableState);
        case 27 : {
          String s = (String) value;
          AppUtilsKt2.checkParameterNotNull(s, "it");
          // Reading the static field initializes OptionsCatalog before the state changes.
          List items = OptionsCatalog.items;
          mutableState.setValue(s);
          return unit;
        }
        // Every kind above 28, or below 0, lands here.
        default : {
          String s = (String) value;
          AppUtilsKt2.checkParameterNotNull(s, "it");
          // Reading the static field initializes ChoicesCatalog before the state changes.
          List items = ChoicesCatalog.items;
          mutableState.setValue(s);
          return unit;
        }
      }
  }
}
