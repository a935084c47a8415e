/*
 * Scroll modifier node that publishes scroll semantics. G sets the defaults, a listener, the axis
 * range under the vertical or horizontal key, an optional listener action and a callback action,
 * and finally the layout summary. initScrollAxis builds the range and listener that G reads, and
 * the constructor calls it first.
 */
package app.core;

import androidx.compose.foundation.gestures.Orientation;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import androidx.compose.ui.Modifier;

import app.core.Xa1;
import app.core.l81;
import app.core.s0;

public final class ScrollContainer extends Modifier.Node implements Xa1 {
   public final ScrollListener defaultListener;
   public l81 scrollAxisRange;
   public ScrollListener scrollListener;
   public ValueProvider2 state;
   public LayoutSpec layoutInfo;
   public Orientation orientation;
   public boolean reverse;
   public boolean enabled;

   public ScrollContainer(ValueProvider2 state, LayoutSpec layoutInfo, Orientation orientation, boolean reverse, boolean enabled) {
      this.state = state;
      this.layoutInfo = layoutInfo;
      this.orientation = orientation;
      this.reverse = reverse;
      this.enabled = enabled;
      // Created once and never replaced, unlike the range and listener that initScrollAxis
      // rebuilds.
      this.defaultListener = new ScrollListener(this, 0);
      this.initScrollAxis();
   }

   public final void initScrollAxis() {
      // The range captures the current enabled value, so later changes to enabled or reverse take
      // effect only after initScrollAxis runs again.
      this.scrollAxisRange = new l81(new ScrollCallback(this, 0), new ScrollCallback(this, 1), this.enabled);
      this.scrollListener = this.reverse ? new ScrollListener(this, 1) : null;
   }

   @Override
   public final boolean isClipping() {
      return false;
   }

   @Override
   public final void G(SemanticsPropertyReceiver receiver) {
      SemanticsHelper.applyDefaults(receiver);
      receiver.set(SettingKeys.LISTENER, this.defaultListener);
      // Any orientation other than fN0.Vertical publishes the range under the horizontal key.
      if (this.orientation == fN0.Vertical) {
         l81 range = this.scrollAxisRange;
         if (range != null) {
            receiver.set(SettingKeys.VERTICAL_RANGE, range);
         } else {
            // Reached only when the field is null, which the constructor's initScrollAxis call
            // prevents unless it is cleared afterwards.
            AppUtilsKt2.throwUninitialized("scrollAxisRange");
            throw null;
         }
      } else {
         l81 range = this.scrollAxisRange;
         if (range != null) {
            receiver.set(SettingKeys.HORIZONTAL_RANGE, range);
         } else {
            AppUtilsKt2.throwUninitialized("scrollAxisRange");
            throw null;
         }
      }

      ScrollListener listener = this.scrollListener;
      // Non-null only if reverse was true at the last initScrollAxis call, so only reversed
      // containers get this action.
      if (listener != null) {
         receiver.set(ConfigKeys.LISTENER_ACTION, new s0(null, listener));
      }

      // Set on every call, whatever the orientation and reverse values.
      receiver.set(ConfigKeys.CALLBACK_ACTION, new s0(null, new CallbackAdapter(25, new ScrollCallback(this, 2))));
      receiver.set(SettingKeys.LAYOUT_SUMMARY, this.layoutInfo.summary());
   }
}
