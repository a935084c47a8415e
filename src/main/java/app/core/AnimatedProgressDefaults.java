/*
 * Builds a floating action button on a Compose surface, using the Compose calling form with
 * changed and defaults bitmasks. actionButton first records, for each parameter, whether its value
 * is known to be unchanged, changed or static. It skips the body when nothing has changed, and
 * otherwise fills in defaulted values from theme tokens. An ElevationAnimator is kept in the
 * composition and driven by two launched effects, one keyed on the elevation and one that collects
 * events from the interaction source. The animated elevation, shape and colours then go to
 * LinearLayout2.surface, and a restart scope is registered so the call can be replayed with the
 * same arguments.
 */
package app.core;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.ui.unit.Dp;

import androidx.compose.animation.core.TweenSpec;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public abstract class AnimatedProgressDefaults {
   static {
      EasingCurve standard = EasingCurves.standard;
      // Enter spec: a 100 ms fade with the standard easing, joined with a 500 ms expand using the
      // emphasized easing toward the vertical anchor.
      EnterTransitionSpec enter = Transitions.enterFade(ComposeLambda9.tween(100, 0, standard, 2), 2);
      EasingCurve emphasized = EasingCurves.emphasized;
      TweenSpec expandTween = ComposeLambda9.tween(500, 0, emphasized, 2);
      VerticalAnchor anchor = AlignmentDefaults.verticalAnchor;
      enter.plus(Transitions.enterExpand(expandTween, anchor, 12));
      // TweenSpec takes duration, delay and easing, so this exit fade lasts 200 ms after a 100 ms
      // delay and is joined with a 500 ms shrink toward the same anchor.
      Transitions.exitFade(new TweenSpec(200, 100, standard), 0.0F, 2).plus(Transitions.exitShrink(ComposeLambda9.tween(500, 0, emphasized, 2), anchor, 12));
   }

   public static final void actionButton(Thunk onClick, Modifier modifier, ShapeValue shape, long containerColor, long contentColor, FabElevation elevation, MutableInteractionSource interactionSource, ComposableBlock content, Composer composer, int changed, int defaults) {
      composer.startReplaceGroup(-731723913);
      // Each parameter owns a three-bit slot starting at bit 1 + 3 × index: onClick uses bits 1-3,
      // modifier 4-6, shape 7-9, and so on. Within a slot, 0b001 means known same, 0b010 known
      // different, 0b011 static and 0 uncertain. Bit 0 forces recomposition.
      int dirty;
      // The composer is asked about onClick only when the caller left its slot uncertain; 4 marks
      // it different and 2 marks it the same.
      if ((changed & 6) == 0) {
         dirty = (composer.changedInstance(onClick) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      int modifierDefault = defaults & 2;
      Modifier currentModifier;
      // A defaulted modifier is marked static (48 = 0b011 << 4), because its default is the
      // constant Modifier.Companion.
      if (modifierDefault != 0) {
         dirty |= 48;
         currentModifier = modifier;
      } else if ((changed & 48) == 0) {
         currentModifier = modifier;
         dirty |= composer.changed(modifier) ? 32 : 16;
      } else {
         currentModifier = modifier;
      }

      ShapeValue currentShape;
      if ((changed & 384) == 0) {
         int shapeFlag;
         if ((defaults & 4) == 0) {
            currentShape = shape;
            if (composer.changed(shape)) {
               shapeFlag = 256;
            } else {
               shapeFlag = 128;
            }
         } else {
            currentShape = shape;
            shapeFlag = 128;
         }

         dirty |= shapeFlag;
      } else {
         currentShape = shape;
      }

      if ((changed & 3072) == 0) {
         int colorFlag;
         if ((defaults & 8) == 0 && composer.changed(containerColor)) {
            colorFlag = 2048;
         } else {
            colorFlag = 1024;
         }

         dirty |= colorFlag;
      }

      // contentColor is never compared; its slot is simply marked the same (8192 = 0b001 << 13).
      if ((changed & 24576) == 0) {
         dirty |= 8192;
      }

      FabElevation currentElevation;
      if ((196608 & changed) == 0) {
         int elevationFlag;
         if ((defaults & 32) == 0) {
            currentElevation = elevation;
            if (composer.changed(elevation)) {
               elevationFlag = 131072;
            } else {
               elevationFlag = 65536;
            }
         } else {
            currentElevation = elevation;
            elevationFlag = 65536;
         }

         dirty |= elevationFlag;
      } else {
         currentElevation = elevation;
      }

      // 1572864 marks the interactionSource slot (bits 19-21) as static. 8388608 and 4194304 are
      // the content slot's values for different and same.
      int flags = dirty | 1572864;
      if ((12582912 & changed) == 0) {
         flags |= composer.changedInstance(content) ? 8388608 : 4194304;
      }

      MutableInteractionSource currentInteraction;
      // 4793490 is the "same" bit of all eight slots, and the mask adds bit 0. The body is skipped
      // only when every slot is same or static, no recomposition is forced and the composer is
      // skipping. For example, onClick marked different (4) clears bit 1, so the test fails.
      if ((4793491 & flags) == 4793490 && composer.getSkipping()) {
         composer.skipToGroupEnd();
         currentInteraction = interactionSource;
      } else {
         composer.startDefaults();
         int resolved;
         // When bit 0 is set and the defaults are still valid, the stored default group is
         // skipped. The slots of defaulted parameters are then cleared back to uncertain.
         if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
            // -897 clears bits 7-9 (shape), -7169 clears bits 10-12 (containerColor), -57345
            // clears bits 13-15 (contentColor) and -516097 clears bits 13-18 (contentColor and
            // elevation).
            if ((defaults & 4) != 0) {
               flags &= -897;
            }

            if ((defaults & 8) != 0) {
               flags &= -7169;
            }

            resolved = flags & -57345;
            if ((defaults & 32) != 0) {
               resolved = flags & -516097;
            }

            currentInteraction = interactionSource;
         } else {
            // Otherwise the defaults are evaluated here: a theme-resolved shape, a token container
            // colour, a content colour derived from the container colour, and a default elevation.
            if (modifierDefault != 0) {
               currentModifier = Modifier.Companion;
            }

            if ((defaults & 4) != 0) {
               int paddingFlags = DefaultPaddings.FLAGS;
               currentShape = ShapeResolver.resolve(FabTokens.shape, composer);
               flags &= -897;
            }

            if ((defaults & 8) != 0) {
               int paddingFlags = DefaultPaddings.FLAGS;
               float tokenElevation = FabTokens.elevation;
               containerColor = ColorResolver.fromToken(27, composer);
               flags &= -7169;
            }

            contentColor = ColorResolver.contentColorFor(containerColor, composer);
            resolved = flags & -57345;
            if ((defaults & 32) != 0) {
               currentElevation = DefaultPaddings.elevation(0.0F, 15);
               resolved = flags & -516097;
            }

            currentInteraction = null;
         }

         composer.endDefaults();
         composer.startReplaceGroup(519755085);
         Object empty = ThemeDefaults2.EMPTY;
         MutableInteractionSource interaction;
         // A null interaction source is replaced by one kept in the composition, which is created
         // only while the slot still holds the EMPTY sentinel.
         if (currentInteraction == null) {
            Object remembered = composer.rememberedValue();
            interaction = (MutableInteractionSource) (remembered == empty ? Messages.newInteractionSource(composer) : remembered);
         } else {
            interaction = currentInteraction;
         }

         composer.endReplaceGroup();
         Modifier semanticsModifier = Semantics.semantics(currentModifier, false, SemanticsBlocks.clearRole);
         float defaultElevation = currentElevation.base;
         // Shifting right by 12 moves the elevation slot (bits 16-18) to bits 4-6, where the test
         // below reads it. Uncertain (0) gives 0 ^ 48 = 48 > 32, so the composer is asked. Same
         // (16) gives 32 and static (48) gives 0, both false. Different (32) fails that test but
         // matches (bits & 48) == 32.
         int elevationBits = resolved >> 12;
         int elevationFlag = elevationBits & 112;
         boolean interactionChanged = composer.changed(interaction);
         Object animatorValue = composer.rememberedValue();
         // The animator is rebuilt, starting from the current elevation values, whenever the
         // interaction source changes or no animator is stored yet.
         if (interactionChanged || animatorValue == empty) {
            float pressed = currentElevation.pressed;
            float focused = currentElevation.focused;
            float base = currentElevation.base;
            float hovered = currentElevation.hovered;
            animatorValue = new ElevationAnimator(base, pressed, focused, hovered);
            composer.updateRememberedValue(animatorValue);
         }

         ElevationAnimator animator = (ElevationAnimator) animatorValue;
         boolean needsUpdate = composer.changedInstance(animator) | ((elevationFlag ^ 48) > 32 && composer.changed(currentElevation) || (elevationBits & 48) == 32);
         Object updateEffect = composer.rememberedValue();
         // Each effect lambda is stored in the composition and rebuilt only when its inputs change
         // or the slot is still EMPTY.
         if (needsUpdate || updateEffect == empty) {
            updateEffect = new ElevationUpdateEffect(animator, currentElevation, null);
            composer.updateRememberedValue(updateEffect);
         }

         CoroutineLauncher.launchedEffect(composer, (Function2) updateEffect, currentElevation);
         boolean collectChanged = composer.changed(interaction) | composer.changedInstance(animator);
         Object collectEffect = composer.rememberedValue();
         if (collectChanged || collectEffect == empty) {
            collectEffect = new InteractionCollectEffect(interaction, animator, null);
            composer.updateRememberedValue(collectEffect);
         }

         CoroutineLauncher.launchedEffect(composer, (Function2) collectEffect, interaction);
         // Reading the animatable's state value during composition subscribes this scope to it, so
         // each animation step leads to recomposition.
         float animatedElevation = ((Dp) animator.animatable.state.valueState.getValue()).amount;
         ComposableBlock wrappedContent = ComposeLambda9.composableLambda(1249316354, new ContentWrapper(contentColor, content, 2), composer);
         // surface takes shape and container colour in its slots 3 and 4, one slot later than
         // here, so those bits are shifted left by 3. Shape's bits 7-9 move to 10-12 (mask 7168)
         // and container colour's bits 10-12 move to 13-15 (mask 57344). onClick's slot (mask 14)
         // is passed unchanged.
         int shifted = resolved << 3;
         LinearLayout2.surface(onClick, semanticsModifier, false, currentShape, containerColor, contentColor, defaultElevation, animatedElevation, null, interaction, wrappedContent, composer, resolved & 14 | shifted & 7168 | shifted & 57344, 260);
      }

      // The restarter captures the resolved arguments together with the original changed and
      // defaults values, so the call can be replayed when the scope is invalidated.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new FabRestarter(onClick, currentModifier, currentShape, containerColor, contentColor, currentElevation, currentInteraction, content, changed, defaults));
      }
   }
}
