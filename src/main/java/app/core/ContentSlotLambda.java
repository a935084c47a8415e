/*
 * Slot lambda that, when the composer lets it run, wraps its captured field settings into a
 * remembered ContentSlotBody block and hands that block, the composer and a flags value to the
 * captured $content function. Every captured value except $content goes into ContentSlotBody. When
 * the composer does not run it, the group is skipped to its end and nothing is built.
 */
package app.core;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.unit.Density;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ContentSlotLambda implements Function2 {
   public final TripleFunction $content;
   public final ScreenState $screenState;
   public final TextStyle $textStyle;
   public final int $maxLines;
   public final int $start;
   public final LazyFactory $factory;
   public final FieldValue $fieldValue;
   public final SizeProvider $sizeProvider;
   public final Modifier $modifier;
   public final Modifier $leadingSlot;
   public final Modifier $trailingSlot;
   public final Modifier $endSlot;
   public final MutableInteractionSource $interactionSource;
   public final ColorSet $colors;
   public final boolean $enabled;
   public final boolean $hasSingleLineBody;
   public final UnaryFunction $onRemove;
   public final LayoutDirectionState $directionState;
   public final Density $cancellable;

   public ContentSlotLambda(TripleFunction content, ScreenState screenState, TextStyle textStyle, int maxLines, int start, LazyFactory factory, FieldValue fieldValue, SizeProvider sizeProvider, Modifier modifier, Modifier leadingSlot, Modifier trailingSlot, Modifier endSlot, MutableInteractionSource interactionSource, ColorSet colors, boolean enabled, boolean hasSingleLineBody, UnaryFunction onRemove, LayoutDirectionState directionState, Density cancellable) {
      this.$content = content;
      this.$screenState = screenState;
      this.$textStyle = textStyle;
      this.$maxLines = maxLines;
      this.$start = start;
      this.$factory = factory;
      this.$fieldValue = fieldValue;
      this.$sizeProvider = sizeProvider;
      this.$modifier = modifier;
      this.$leadingSlot = leadingSlot;
      this.$trailingSlot = trailingSlot;
      this.$endSlot = endSlot;
      this.$interactionSource = interactionSource;
      this.$colors = colors;
      this.$enabled = enabled;
      this.$hasSingleLineBody = hasSingleLineBody;
      this.$onRemove = onRemove;
      this.$directionState = directionState;
      this.$cancellable = cancellable;
   }

   @Override
   public final Object invoke(Object $composer, Object $changed) {
      Composer composer = (Composer)$composer;
      int changed = ((Number)$changed).intValue();
      // The low two bits of changed feed the skip test. For changed = 2, (2 & 3) == 2, so the
      // first argument is false and shouldExecute may skip. For changed = 0 or 3 it is true, and
      // the body runs.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         // Builds the body from eighteen captured values in field order; this argument order must
         // match ContentSlotBody's constructor parameters, and the fixed int is the key handed to
         // rememberBlock.
         ComposableBlock body = ActionParser.rememberBlock(-44346382, new ContentSlotBody(this.$screenState, this.$textStyle, this.$maxLines, this.$start, this.$factory, this.$fieldValue, this.$sizeProvider, this.$modifier, this.$leadingSlot, this.$trailingSlot, this.$endSlot, this.$interactionSource, this.$colors, this.$enabled, this.$hasSingleLineBody, this.$onRemove, this.$directionState, this.$cancellable), composer);
         Integer flags = 6;
         this.$content.invoke(body, composer, flags);
      } else {
         composer.skipToGroupEnd();
      }

      // Returns VoidResult.INSTANCE whether the body ran or was skipped.
      return VoidResult.INSTANCE;
   }
}
