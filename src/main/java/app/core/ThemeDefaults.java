/*
 * Compose modifier helpers for two effects: a looping aurora drawn behind content and a scale-down
 * while pressed. Both build their lambdas inside composer groups and cache them with
 * rememberedValue. A lambda is rebuilt only when the composer reports a changed key or the slot
 * still holds the empty marker ThemeDefaults2.defaultSpacing. Each start group call is paired with
 * an end call before returning, which the composer needs to keep slot positions aligned.
 */
package app.core;

import androidx.compose.animation.core.Animations;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.runtime.State;

import androidx.compose.animation.core.RepeatMode;
import androidx.compose.runtime.MutableState;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.List;
import kotlin.jvm.functions.Function2;

public abstract class ThemeDefaults {
    /**
     * Four boxed colors, with the first and last built from the same literal.
     */
    public static final List colors = ListFactory.of(Color2.box(AppUtilsKt2.shiftToHighBits(4286340351L)), Color2.box(AppUtilsKt2.shiftToHighBits(4280472558L)), Color2.box(AppUtilsKt2.shiftToHighBits(4290035454L)), Color2.box(AppUtilsKt2.shiftToHighBits(4286340351L)));

    public static final Modifier auroraModifier(Modifier modifier2, List list, Shape colorLambda, Composer composer) {
        AppUtilsKt2.checkParameterNotNull(modifier2, "<this>");
        composer.startReplaceableGroup(1548751853);
        // Progress runs from 0 to 1 over 6500 ms with linear easing and restarts at 0, so the
        // drawing loops indefinitely.
        InfiniteTransition.TransitionAnimationState animateFloat = MountUi.animateFloat(MountUi.rememberInfiniteTransition("aurora", composer, 0), 0.0f, 1.0f, ActionParser.infiniteRepeatable$default(ActionParser.tween$default(6500, 0, EasingKt.getLinearEasing(), 2), RepeatMode.Restart, 4), "auroraT", composer, 29112, 0);
        composer.startReplaceableGroup(819600501);
        boolean changed = composer.changed(colorLambda);
        Object rememberedValue = composer.rememberedValue();
        Object appServices3 = ThemeDefaults2.defaultSpacing;
        // The graphics layer lambda depends only on the shape and is rebuilt when the shape
        // changes.
        if (changed || rememberedValue == appServices3) {
            rememberedValue = new LambdaDispatcher3(6, colorLambda);
            composer.updateRememberedValue(rememberedValue);
        }
        UnaryFunction unaryFunction = (UnaryFunction) rememberedValue;
        composer.endReplaceGroup();
        Modifier a = androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(modifier2, unaryFunction);
        composer.startReplaceableGroup(819603386);
        // Bitwise OR rather than || makes both changed checks run every time, keeping the
        // composer's recorded comparisons in step.
        boolean changed2 = composer.changedInstance(list) | composer.changed(animateFloat);
        Object rememberedValue2 = composer.rememberedValue();
        if (changed2 || rememberedValue2 == appServices3) {
            rememberedValue2 = new SwitchLambda(list, 17, animateFloat);
            composer.updateRememberedValue(rememberedValue2);
        }
        UnaryFunction unaryFunction2 = (UnaryFunction) rememberedValue2;
        composer.endReplaceGroup();
        // The draw lambda captures the color list and the animation state and paints behind the
        // content.
        Modifier a2 = androidx.compose.ui.draw.DrawModifierKt.drawBehind(a, unaryFunction2);
        composer.endReplaceGroup();
        return a2;
    }

    public static final List getColors() {
        return colors;
    }

    public static final Modifier pressScaleModifier(Modifier modifier2, MutableInteractionSource cacheTask, float f, Composer composer, int i, int i2) {
        AppUtilsKt2.checkParameterNotNull(modifier2, "<this>");
        AppUtilsKt2.checkParameterNotNull(cacheTask, "interactionSource");
        composer.startReplaceableGroup(1922398347);
        // Bit 2 of the defaults mask means no scale was passed, so pressed content shrinks to 94
        // percent.
        if ((i2 & 2) != 0) {
            f = 0.94f;
        }
        // Pulls the interaction source's change bits out of the caller's mask. composer.changed
        // compares it only when those bits are 0 or 8; a value of 4 counts as changed without
        // comparing, and 2 or 6 count as unchanged.
        int i3 = (i >> 3) & 14;
        Object rememberedValue = composer.rememberedValue();
        Object appServices3 = ThemeDefaults2.defaultSpacing;
        // The pressed flag starts false and is remembered once, with no key, for the life of this
        // call site.
        if (rememberedValue == appServices3) {
            rememberedValue = ComposeSupport.mutableState(Boolean.FALSE);
            composer.updateRememberedValue(rememberedValue);
        }
        MutableState mutableState2 = (MutableState) rememberedValue;
        boolean changed = ((i3 ^ 6) > 4 && composer.changed(cacheTask)) || (i3 & 6) == 4;
        Object rememberedValue2 = composer.rememberedValue();
        if (changed || rememberedValue2 == appServices3) {
            rememberedValue2 = new CollectIntoListCoroutine(cacheTask, mutableState2, null);
            composer.updateRememberedValue(rememberedValue2);
        }
        // The effect is keyed on the interaction source and is handed the pressed flag that the
        // scale below reads.
        CoroutineLauncher.launchedEffect(composer, (Function2) rememberedValue2, cacheTask);
        // Targets f while pressed and 1 otherwise, moving between them on the bouncy spring.
        State animateFloat = AnimateAsStateKt.animateFloatAsState(((Boolean) mutableState2.getValue()).booleanValue() ? f : 1.0f, MotionSpecs.bouncySpring, 0.0f, "pressScale", null, composer, 3120, 20);
        composer.startReplaceableGroup(-582501535);
        boolean changed2 = composer.changed(animateFloat);
        Object rememberedValue3 = composer.rememberedValue();
        if (changed2 || rememberedValue3 == appServices3) {
            rememberedValue3 = new GraphicsLayerAction2(animateFloat, 1);
            composer.updateRememberedValue(rememberedValue3);
        }
        UnaryFunction unaryFunction = (UnaryFunction) rememberedValue3;
        composer.endReplaceGroup();
        Modifier a = androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(modifier2, unaryFunction);
        composer.endReplaceGroup();
        return a;
    }
}
