/*
 * Restart callback for a pager composable: it stores every argument of one call and, when Compose
 * invokes it with a composer, calls the same layout again with those saved values. A variant tag
 * set by the constructor picks the target, VerticalPagerLayout for the constructor that sets 0 and
 * PagerLayout for the one that sets 1. Both constructors fill the same fields but take their
 * parameters in different orders.
 */
package app.core;

import androidx.compose.foundation.layout.LayoutOrientation;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeUpdateAction implements Function2 {
    /**
     * 0 calls VerticalPagerLayout and any other value PagerLayout; set only by the constructors.
     */
    public final int variant;
    public final ComposeContext $bloomValue;
    public final Modifier $modifier;
    public final ColorWeight $backgroundThresh;
    public final ShapeStyle $bloomAlpha;
    public final int $blurRadius;
    public final float $maxBloomSize$inlined;
    public final Alignment.Vertical $brightness;
    public final PaddingConfig $scale;
    public final boolean $enabled;
    public final boolean $compacted;
    public final UnaryFunction $content;
    public final CameraSide $shape;
    public final IntMeasurer $size;
    public final FlexDirection $style;
    public final ComposableLambdaImpl $threadRef$inlined;
    /**
     * $v1i and $v$iv hold the two changed masks of the original call.
     */
    public final int $v1i;
    public final int $v$iv;

    /**
     * Sets variant 1; bloomValue comes before modifier here, the reverse of the other constructor.
     */
    public ComposeUpdateAction(ComposeContext bloomValue, Modifier modifier, ColorWeight backgroundThresh, ShapeStyle bloomAlpha, int blurRadius, float maxBloomSize, Alignment.Vertical brightness, PaddingConfig scale, boolean enabled, boolean compacted, UnaryFunction content, CameraSide shape, IntMeasurer size, FlexDirection style, ComposableLambdaImpl threadRef, int changed, int changed1) {
      this.variant = 1;
      this.$bloomValue = bloomValue;
      this.$modifier = modifier;
      this.$backgroundThresh = backgroundThresh;
      this.$bloomAlpha = bloomAlpha;
      this.$blurRadius = blurRadius;
      this.$maxBloomSize$inlined = maxBloomSize;
      this.$brightness = brightness;
      this.$scale = scale;
      this.$enabled = enabled;
      this.$compacted = compacted;
      this.$content = content;
      this.$shape = shape;
      this.$size = size;
      this.$style = style;
      this.$threadRef$inlined = threadRef;
      this.$v1i = changed;
      this.$v$iv = changed1;
   }

    /**
     * Sets variant 0; parameter order differs from the other constructor throughout, so only the
     * types keep the two apart.
     */
    public ComposeUpdateAction(Modifier modifier, ComposeContext bloomValue, ColorWeight backgroundThresh, boolean enabled, PaddingConfig scale, boolean compacted, FlexDirection style, int blurRadius, float maxBloomSize, ShapeStyle bloomAlpha, CameraSide shape, UnaryFunction content, Alignment.Vertical brightness, IntMeasurer size, ComposableLambdaImpl threadRef, int changed, int changed1) {
      this.variant = 0;
      LayoutOrientation orientation = LayoutOrientation.Vertical;
      this.$modifier = modifier;
      this.$bloomValue = bloomValue;
      this.$backgroundThresh = backgroundThresh;
      this.$enabled = enabled;
      this.$scale = scale;
      this.$compacted = compacted;
      this.$style = style;
      this.$blurRadius = blurRadius;
      this.$maxBloomSize$inlined = maxBloomSize;
      this.$bloomAlpha = bloomAlpha;
      this.$shape = shape;
      this.$content = content;
      this.$brightness = brightness;
      this.$size = size;
      this.$threadRef$inlined = threadRef;
      this.$v1i = changed;
      this.$v$iv = changed1;
   }

    public final void invoke(Composer composer, int changed) {
      switch (this.variant) {
         case 0: {
            // The low bit is set on the first mask before updateChangedFlags, while the second
            // mask gets no such bit.
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$v1i | 1);
            int updatedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$v$iv);
            LayoutOrientation orientation = LayoutOrientation.Vertical;
            // Uses the same argument order as the PagerLayout call below; keep the two aligned
            // when editing either.
            VerticalPagerLayouts.VerticalPagerLayout(this.$maxBloomSize$inlined, this.$blurRadius, updatedFlags, updatedFlags1, this.$brightness, this.$threadRef$inlined, composer, this.$bloomValue, this.$content, this.$bloomAlpha, this.$modifier, this.$shape, this.$style, this.$backgroundThresh, this.$scale, this.$size, this.$enabled, this.$compacted);
            break;
         }
         default: {
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$v1i | 1);
            int updatedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$v$iv);
            AppHelpers3.PagerLayout(this.$maxBloomSize$inlined, this.$blurRadius, updatedFlags, updatedFlags1, this.$brightness, this.$threadRef$inlined, composer, this.$bloomValue, this.$content, this.$bloomAlpha, this.$modifier, this.$shape, this.$style, this.$backgroundThresh, this.$scale, this.$size, this.$enabled, this.$compacted);
            break;
         }
      }
   }

    @Override
    public Object invoke(Object composer, Object changed) {
      this.invoke((Composer) composer, (Integer) changed);
      return Unit.INSTANCE;
   }
}
