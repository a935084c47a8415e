/*
 * Measures a single child and enlarges the reported width and height to a minimum size read from a
 * composition local, so that the node never reports less than that minimum in either direction.
 */
package app.core;

import androidx.compose.ui.text.TextLayoutResult;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.layout.MeasurePolicy;

public final class MinSizeLayoutModifier extends Modifier.Node implements ToolCallListener, MeasurePolicy {
   public final TextLayoutResult measure(LayoutMeasurer2 $this$measure, ValueSource2 measurable, long constraints) {
      // The Dp value is clamped to at least 0, so a negative minimum counts as no minimum.
      float minSize = AetherUiKt.coerceAtLeast(((Dp)SkillUiUtils.readCompositionLocal(this, SizeLocals.minimumSize)).value, (float)0);
      // The minimum is enforced only while the node is attached and the size is a real number
      // greater than 0.
      boolean enforce = this.isAttached && !Float.isNaN(minSize) && Float.compare(minSize, (float)0) > 0;
      SizedLayoutNode node = measurable.measure(constraints);
      int width = node.availableWidth;
      int height = node.availableHeight;
      // For a 48 dp minimum at a density of 2, minPx is 96, so a child measured at 80×120 is
      // reported as 96×120.
      int minPx = !Float.isNaN(minSize) ? $this$measure.roundToPx(minSize) : 0;
      // Grow the measured size up to the minimum size while it is enforced.
      if (enforce) {
         width = Math.max(width, minPx);
         height = Math.max(height, minPx);
      }

      return $this$measure.measure(width, height, kotlin.collections.MapsKt.emptyMap(), new MinSizePlacement(width, node, height));
   }
}
