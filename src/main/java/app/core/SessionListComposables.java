/*
 * Static composables for a session-list welcome screen: a three-step onboarding card over an
 * animated aurora, a spinner, a gradient title bar, a typing prompt and a per-letter wordmark.
 * WelcomeSteps turns three flags and three callbacks into a list of CircuitStep values and emits a
 * box holding AuroraBackground and a ToolBlockContainer whose content lambda gets that list;
 * StepList draws such a list with StepBadge, StepConnector and StepStatusIcon for each entry.
 * Every composable folds per-argument change bits into its int flags, skips when nothing changed,
 * otherwise emits, and finally registers a restart lambda with the same arguments. Gradients share
 * ThemeDefaults.colors, and most composables remember ValueAnimator.areAnimatorsEnabled() once per
 * call site to choose animated or static output. polarOffset and hexagonPath are plain geometry
 * helpers that pack an x,y pair into one long as two float bit patterns.
 */
package app.core;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.platform.CompositionLocalsKt;


import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.Brush;
import com.priviren.app.compose.UiBrushes;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.text.style.BrushStyle;
import androidx.compose.ui.unit.TextUnit;
import com.priviren.app.compose.UiIcon;

import com.priviren.app.compose.UiText;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.animation.core.Animatable;

import androidx.compose.ui.unit.Density;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import androidx.compose.ui.graphics.Color;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.State;

import androidx.compose.foundation.text.KeyboardOptions;

import androidx.compose.foundation.shape.RoundedCornerShape;

import androidx.compose.animation.core.InfiniteTransition;

import androidx.compose.ui.text.ParagraphStyle;

import androidx.compose.animation.core.AnimationSpec;

import androidx.compose.ui.text.SpanStyle;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.Path;

import androidx.compose.animation.core.RepeatMode;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.layout.MeasureResult;

import androidx.compose.material3.Typography;

import androidx.compose.foundation.layout.BoxScopeInstance;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.animation.ValueAnimator;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.priviren.app.R;

import java.util.Iterator;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Holds only static members; nothing here creates an instance or keeps per-instance state.
 */
public abstract class SessionListComposables {
    /**
     * Built once when the class initializes, from the shared theme color list; the draw lambdas in
     * this class do not reference it, so any use is elsewhere.
     */
    public static final List auroraBlobs;

    static {
        // The color list must have at least three entries, since indexes 0, 1 and 2 are read
        // below; a shorter list makes get throw IndexOutOfBoundsException during class
        // initialization.
        List colors = ThemeDefaults.colors;
        // Four AuroraBlob entries whose colors come from theme indexes 0, 1, 2 and 1, so the
        // second theme color is used twice; each is unboxed by Color2.unbox before construction.
        auroraBlobs = ListFactory.asList(new AuroraBlob[]{
                new AuroraBlob(0.16f, 0.12f, 0.55f, 70.0f, 46.0f, Color2.unbox(colors.get(0))),
                new AuroraBlob(0.86f, 0.18f, 0.50f, 78.0f, 58.0f, Color2.unbox(colors.get(1))),
                new AuroraBlob(0.80f, 0.82f, 0.60f, 60.0f, 50.0f, Color2.unbox(colors.get(2))),
                new AuroraBlob(0.14f, 0.86f, 0.46f, 54.0f, 64.0f, Color2.unbox(colors.get(1)))});
    }

    /**
     * Draws a spinner in a box of the given size: a slow breathing scale on a graphics layer plus
     * a repeating sweep, both fed from one infinite transition, with an Animatable driven by a
     * launched effect and passed to the draw lambda together with the theme tokens.
     */
    public static final void CoreSpinner(float sizeDp, Modifier modifier, Composer composer, int i) {
        Modifier modifier2;
        // The restart group lets the runtime re-run just this function later; it must be paired
        // with endRestartGroup at the end on both the skip and compose paths.
        composer.startRestartGroup(-2058948351);
        // OR-ing in 54 sets both parameters' change bits to the static pattern (6 for the size, 48
        // for the modifier), so neither argument is ever seen as changed and skipping depends only
        // on bit 0, the forced-recompose bit.
        int i2 = i | 54;
        // Mask 19 covers bit 0 plus the "unchanged" bit of each of the two parameters; the result
        // is 18 only when both are unchanged and no recomposition was forced, and only then, if
        // the composer allows skipping, is the whole body skipped.
        if ((i2 & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        } else {
            sizeDp = 150;
            modifier2 = Modifier.Companion;
            composer.startReplaceableGroup(10176103);
            // rememberedValue returns the stored slot value, or the ThemeDefaults2.defaultSpacing
            // sentinel when nothing is stored yet; every remember block in this class tests for
            // that sentinel before creating a value.
            Object value = composer.rememberedValue();
            Object appServices3 = ThemeDefaults2.defaultSpacing;
            if (value == appServices3) {
                // Read only on first composition of this slot, so a change to the system animator
                // setting afterwards is not seen until this call site leaves and re-enters
                // composition.
                value = Boolean.valueOf(ValueAnimator.areAnimatorsEnabled());
                composer.updateRememberedValue(value);
            }
            boolean booleanValue = ((Boolean) value).booleanValue();
            composer.endReplaceableGroup();
            // Theme tokens are passed into the draw lambda below and are part of its remember key,
            // so a token change rebuilds the lambda.
            ThemeTokens themeTokens = RememberHelpers.rememberTokens(composer);
            composer.startReplaceableGroup(10179026);
            Object value2 = composer.rememberedValue();
            if (value2 == appServices3) {
                // The Animatable starts at 0 and is kept across recompositions; the launched
                // effect and the draw lambda both reference this same instance.
                value2 = SkillUiUtils.createFloatSpringSpec(0.0f);
                composer.updateRememberedValue(value2);
            }
            Animatable dismissCallback = (Animatable) value2;
            composer.endReplaceableGroup();
            Unit unit = Unit.INSTANCE;
            composer.startReplaceableGroup(10180823);
            // changed() is called on every pass, not short-circuited, because each call consumes a
            // slot in the composer and the slot sequence must stay the same between compositions.
            boolean zChangedRef = composer.changed(dismissCallback);
            Object value3 = composer.rememberedValue();
            // The effect object is rebuilt only when the Animatable identity changes or the slot
            // is empty; otherwise the stored instance is reused so the launched effect sees the
            // same block.
            if (zChangedRef || value3 == appServices3) {
                value3 = new SpinnerAnimationEffect(dismissCallback, null);
                composer.updateRememberedValue(value3);
            }
            Function2 function2 = (Function2) value3;
            composer.endReplaceableGroup();
            // Keyed on Unit, the effect starts once when this call site enters composition and is
            // cancelled when it leaves; it is not restarted by recomposition.
            CoroutineLauncher.launchedEffect(composer, function2, unit);
            // One infinite transition hosts both loops below, so they share a single frame clock
            // and start together.
            InfiniteTransition infiniteTransitionRememberHolder = MountUi.rememberHolder("coreLoops", composer, 0);
            Easing taggedHandler = EasingKt.getLinearEasing();
            // Scale runs 1.0 to 1.025 over 3200 ms with linear easing and reverses each cycle, so
            // a full grow-and-shrink takes 6400 ms.
            InfiniteTransition.TransitionAnimationState animatedSlotAnimatedFloat = MountUi.animatedFloat(infiniteTransitionRememberHolder, 1.0f, 1.025f, ActionParser.infiniteRepeatable(ActionParser.tween(3200, 0, taggedHandler, 2), RepeatMode.Reverse, 4), "coreScale", composer, 29112, 0);
            // Sweep runs 0 to 1 over 1600 ms and restarts from 0 each cycle, giving a continuous
            // one-directional loop.
            InfiniteTransition.TransitionAnimationState animatedSlotAnimatedFloat2 = MountUi.animatedFloat(infiniteTransitionRememberHolder, 0.0f, 1.0f, ActionParser.infiniteRepeatable(ActionParser.tween(1600, 0, taggedHandler, 2), RepeatMode.Restart, 4), "coreSweep", composer, 29112, 0);
            // The size is applied before the graphics layer, so the layer's scale acts on the
            // already-sized box and does not change its measured size.
            Modifier modifierO = UiCalls.size(modifier2, sizeDp);
            composer.startReplaceableGroup(10207322);
            boolean zChanged = composer.changed(animatedSlotAnimatedFloat);
            Object value4 = composer.rememberedValue();
            if (zChanged || value4 == appServices3) {
                // The layer lambda gets the animation flag and the scale state object, and is
                // rebuilt only when that state object changes, not on every animated frame.
                value4 = new ModifierLambda(booleanValue, animatedSlotAnimatedFloat);
                composer.updateRememberedValue(value4);
            }
            UnaryFunction unaryFunction = (UnaryFunction) value4;
            composer.endReplaceableGroup();
            // The scale is applied through a graphics layer, which changes drawing only and leaves
            // layout untouched.
            Modifier modifierA = androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(modifierO, unaryFunction);
            composer.startReplaceableGroup(10214781);
            // Any change among the Animatable, the tokens or the sweep state rebuilds the draw
            // lambda; all three changed() calls run every time to keep slot order stable.
            boolean zChangedRef2 = composer.changed(dismissCallback) | composer.changed(themeTokens) | composer.changed(animatedSlotAnimatedFloat2);
            Object value5 = composer.rememberedValue();
            if (zChangedRef2 || value5 == appServices3) {
                SwitchLambda2 switchLambda2 = new SwitchLambda2(0, dismissCallback, themeTokens, animatedSlotAnimatedFloat2, booleanValue);
                composer.updateRememberedValue(switchLambda2);
                value5 = switchLambda2;
            }
            UnaryFunction unaryFunction2 = (UnaryFunction) value5;
            composer.endReplaceableGroup();
            // Flags 0 are passed down, so the draw box treats both its arguments as uncertain and
            // compares them itself.
            Closeables.DrawModifierBox(modifierA, unaryFunction2, composer, 0);
        }
        // endRestartGroup returns null when nothing read during this pass can trigger a
        // recomposition, in which case no restart lambda is needed.
        ScopeUpdateScope scopeStateEndRestartGroup = composer.endRestartGroup();
        if (scopeStateEndRestartGroup != null) {
            // The restart lambda captures the values as they stand at this point, so a later
            // restart re-invokes this function with them and the original flags.
            scopeStateEndRestartGroup.updateScope(new CoreSpinnerScope(sizeDp, modifier2, i));
        }
    }

    // Point at radius f around the packed center j, at 60 degrees per step i plus the angle f2.
    public static final long polarOffset(float f, float f2, int i, long j) {
        // Step i advances 60 degrees, so i from 0 to 5 walks a full circle; f2 rotates the whole
        // set. Example: i = 1, f2 = 0 gives 60 degrees.
        float radians = (float) Math.toRadians((i * 60.0f) + f2);
        // The high 32 bits of j hold the center x as raw float bits.
        float fIntBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
        double d = radians;
        // With radius 10, angle 60 degrees and center x 0, this is cos(60°)·10 = 5.
        float fCos = (((float) Math.cos(d)) * f) + fIntBitsToFloat;
        // The low 32 bits of j hold the center y; masking with 4294967295L keeps only those bits
        // before the int cast.
        float fIntBitsToFloat2 = Float.intBitsToFloat((int) (j & 4294967295L));
        float fSin = (f * ((float) Math.sin(d))) + fIntBitsToFloat2;
        // Repacks the result the same way the center was read: x bits shifted into the high half,
        // y bits masked into the low half. For the example above the packed point is (5, about
        // 8.66).
        return (((long) Float.floatToRawIntBits(fCos)) << 32) | (Float.floatToRawIntBits(fSin) & 4294967295L);
    }

    /**
     * Builds a closed six-sided path of circumradius f around the packed center j, each vertex
     * coming from polarOffset. With f2 = 0 the first vertex sits at (centerX + f, centerY).
     */
    public static final Path hexagonPath(float f, float f2, long j) {
        Path pathBuilderNewPath = PathHelper.newPath();
        // Exactly six vertices, one per 60-degree step, so the shape closes evenly with no
        // overlap.
        for (int i = 0; i < 6; i++) {
            long jPolarOffset = polarOffset(f, f2, i, j);
            // The first vertex starts the contour with moveTo; the other five extend it with
            // lineTo.
            if (i == 0) {
                pathBuilderNewPath.moveTo(Float.intBitsToFloat((int) (jPolarOffset >> 32)), Float.intBitsToFloat((int) (jPolarOffset & 4294967295L)));
            } else {
                pathBuilderNewPath.lineTo(Float.intBitsToFloat((int) (jPolarOffset >> 32)), Float.intBitsToFloat((int) (jPolarOffset & 4294967295L)));
            }
        }
        // close() adds the sixth edge back to the first vertex, which the loop never draws itself.
        pathBuilderNewPath.close();
        return pathBuilderNewPath;
    }

    /**
     * Derives the three onboarding steps from z, z2 and z3 and the three click callbacks, then
     * emits a full-size box containing the aurora backdrop and a container whose content lambda
     * receives the step list, z2 and the third callback.
     */
    public static final void WelcomeSteps(boolean z, boolean z2, boolean z3, Thunk thunk, Thunk thunk2, Thunk thunk3, Modifier modifier2, Composer composer, int i) {
        composer.startRestartGroup(838251902);
        int i2;
        // Each parameter gets its own 3-bit field in the flags; when the caller left a field as 0
        // (uncertain), changed() is asked and the field becomes 4 for changed or 2 for unchanged.
        if ((i & 6) == 0) {
            i2 = (composer.changed(z) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Second parameter's field sits three bits higher, hence masks and values scaled by 8: 48
        // as the mask, 32 for changed, 16 for unchanged. The later fields keep scaling by 8 the
        // same way.
        if ((i & 48) == 0) {
            i2 |= composer.changed(z2) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changed(z3) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.changed(thunk) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composer.changed(thunk2) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            i2 |= composer.changed(thunk3) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            i2 |= composer.changed(modifier2) ? 1048576 : 524288;
        }
        // 599186 is the sum of the seven "unchanged" values (2, 16, 128, 1024, 8192, 65536,
        // 524288); the mask adds bit 0, so the body is skipped only when all seven arguments are
        // unchanged and nothing forced a recomposition.
        if ((599187 & i2) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Step 1 state: NOT_ADDED when z is false, NEEDS_CREDENTIAL when z is true but z3 is
            // false, DONE only when both are true. Example: z = true, z3 = false gives
            // NEEDS_CREDENTIAL.
            StepState stepState = !z ? StepState.NOT_ADDED : !z3 ? StepState.NEEDS_CREDENTIAL : StepState.DONE;
            String stringRes = AppUiHelpers.getStringRes(R.string.sessionlist_welcome_step1_title, composer);
            StepState stepState2 = StepState.DONE;
            // Step 1 shows the shared "done" subtitle only in the DONE state and its own subtitle
            // otherwise; each branch of the string lookup uses a distinct group key, and its first
            // boolean argument is whether the state is DONE.
            CircuitStep circuitStep = new CircuitStep(1, thunk, stringRes, StringBuilders.stringResource(composer, stepState == stepState2 ? -292653752 : -292562333, stepState == stepState2 ? R.string.sessionlist_welcome_step_done : R.string.sessionlist_welcome_step1_subtitle, composer, false), stepState == stepState2, false, false);
            // Step 2 subtitle: "done" when z2, its normal subtitle when only z holds, and the
            // locked text when neither holds; its boolean arguments are z2 and whether step 1 is
            // not yet DONE.
            CircuitStep circuitStep2 = new CircuitStep(2, thunk2, AppUiHelpers.getStringRes(R.string.sessionlist_welcome_step2_title, composer), StringBuilders.stringResource(composer, z2 ? 1791691994 : z ? 1791694783 : 1791697469, z2 ? R.string.sessionlist_welcome_step_done : z ? R.string.sessionlist_welcome_step2_subtitle : R.string.sessionlist_welcome_step2_locked, composer, false), z2, stepState != stepState2, false);
            // Step 3 subtitle switches from locked to normal once z2 is true; its boolean
            // arguments are false, !z2 and true, and it is the only step given true in the last
            // position.
            CircuitStep circuitStep3 = new CircuitStep(3, thunk3, AppUiHelpers.getStringRes(R.string.sessionlist_welcome_step3_title, composer), StringBuilders.stringResource(composer, z2 ? -291455261 : -291359099, z2 ? R.string.sessionlist_welcome_step3_subtitle : R.string.sessionlist_welcome_step3_locked, composer, false), false, !z2, true);
            // List order fixes display order and the 1, 2, 3 numbers passed to each step.
            List list = ListFactory.asList(new CircuitStep[]{circuitStep, circuitStep2, circuitStep3});
            Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            // The caller's modifier comes first and the fill-size element is chained after it, so
            // caller constraints such as padding are applied before filling.
            Modifier modifierThen = modifier2.then(fillElement);
            // A box measure policy whose alignment comes from LayoutTokens.contentAlignment;
            // possibly cached by BoxKt for reuse.
            MeasurePolicy intrinsicMeasurePolicyBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(LayoutTokens.contentAlignment, false);
            // The composite key hash identifies this position in the composition and is written
            // into the layout node below.
            int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap composerNodeCurrentNodeRecord = composer.getCurrentCompositionLocalMap();
            Modifier modifierRememberModifierScoped = ComposeUtils.rememberModifierScoped(composer, modifierThen);
            ComposeHelpers.Companion.getClass();
            Function0 compositionLocalDefaults = ComposeNodeSetters.constructor;
            // Node emission follows a fixed order: start the node, create it on first insertion or
            // reuse the existing one, set its measure policy, composition locals, key hash and
            // modifier, emit children, then endNode.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(compositionLocalDefaults);
            } else {
                composer.useNode();
            }
            // Updater.set only writes when the value differs from what the node already holds.
            Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, intrinsicMeasurePolicyBoxMeasurePolicy);
            Updater.set(composer, ComposeNodeSetters.setDensity, composerNodeCurrentNodeRecord);
            Function2 nodeSetter = ComposeNodeSetters.setCompositeKeyHash;
            // The key hash is written on insertion, or when the stored hash no longer matches this
            // pass's hash.
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(iHashCode))) {
                ComposerUtils.updateCompositeKey(iHashCode, composer, iHashCode, nodeSetter);
            }
            // The modifier is set after the locals so that modifier elements resolving locals see
            // the current map.
            Updater.set(composer, ComposeNodeSetters.setModifier, modifierRememberModifierScoped);
            // Emitted first, so in the box it is the bottom child; matchParentSize makes it take
            // the box's size without affecting how the box measures.
            AuroraBackground(BoxScopeInstance.INSTANCE.matchParentSize(Modifier.Companion), composer, 0);
            // Flags 3078 and 6 are fixed values passed to ToolBlockContainer; its content is a
            // composable lambda holding the step list, z2 and the third callback, created under a
            // fixed key so it stays stable across recompositions.
            Closeables.ToolBlockContainer(fillElement, null, false, ActionParser.composableLambda(1529284386, new ComposeContentLambda2(list, z2, thunk3, 0), composer), composer, 3078, 6);
            composer.endNode();
        }
        // Registers the same seven arguments and flags for a later restart of this function.
        ScopeUpdateScope scopeStateEndRestartGroup = composer.endRestartGroup();
        if (scopeStateEndRestartGroup != null) {
            scopeStateEndRestartGroup.updateScope(new WelcomeStepsScope(z, z2, z3, thunk, thunk2, thunk3, modifier2, i));
        }
    }

    /**
     * Fills the given modifier area with an animated aurora: a phase from 0 to 2π on an infinite
     * linear loop, combined with the scheme's tertiary color and the animation flag in a
     * remembered draw lambda.
     */
    public static final void AuroraBackground(Modifier modifier2, Composer composer, int i) {
        int i2;
        composer.startRestartGroup(-727684333);
        if ((i & 6) == 0) {
            i2 = (composer.changed(modifier2) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Mask 3 is bit 0 plus the modifier's "unchanged" bit; the body runs unless the modifier
        // is unchanged and skipping is allowed.
        if ((i2 & 3) != 2 || !composer.getSkipping()) {
            composer.startReplaceableGroup(1184429943);
            Object value = composer.rememberedValue();
            Object appServices3 = ThemeDefaults2.defaultSpacing;
            if (value == appServices3) {
                // Remembered like in CoreSpinner, so each call site keeps the setting seen when it
                // first composed.
                value = Boolean.valueOf(ValueAnimator.areAnimatorsEnabled());
                composer.updateRememberedValue(value);
            }
            boolean booleanValue = ((Boolean) value).booleanValue();
            composer.endReplaceableGroup();
            // One phase cycle covers 6.2831855 radians, a full turn, in 28000 ms with linear
            // easing; the repeat mode is null here and the call's own default is used.
            InfiniteTransition.TransitionAnimationState animatedSlotAnimatedFloat = MountUi.animatedFloat(MountUi.rememberHolder("aurora", composer, 0), 0.0f, 6.2831855f, ActionParser.infiniteRepeatable(ActionParser.tween(28000, 0, EasingKt.getLinearEasing(), 2), null, 6), "auroraPhase", composer, 28728, 0);
            // The color is read through the color scheme composition local, so a scheme change
            // recomposes this function and, through the key below, rebuilds the draw lambda.
            long j = ColorRoles.tertiary((ColorScheme) composer.consume(ColorLocal.localColorScheme));
            composer.startReplaceableGroup(1184444494);
            // Keyed on both the color and the phase state object; the state object stays the same
            // across frames, so the lambda is not rebuilt on each animated frame.
            boolean zChangedLong = composer.changed(j) | composer.changed(animatedSlotAnimatedFloat);
            Object value2 = composer.rememberedValue();
            if (zChangedLong || value2 == appServices3) {
                value2 = new AuroraDrawLambda(j, booleanValue, animatedSlotAnimatedFloat);
                composer.updateRememberedValue(value2);
            }
            UnaryFunction unaryFunction = (UnaryFunction) value2;
            composer.endReplaceableGroup();
            // i2 & 14 forwards only the modifier's change field to DrawModifierBox, letting it
            // skip when the modifier is known to be unchanged.
            Closeables.DrawModifierBox(modifier2, unaryFunction, composer, i2 & 14);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeStateEndRestartGroup = composer.endRestartGroup();
        if (scopeStateEndRestartGroup != null) {
            scopeStateEndRestartGroup.updateScope(new ComposableWrapper4(modifier2, i, 1));
        }
    }

    /**
     * Lays out a bordered card with one clickable entry per CircuitStep: a badge with an optional
     * connector beneath it, a weighted title and subtitle block, and a status icon. Each entry
     * gets its own graphics-layer lambda built from its index and a shared Animatable.
     */
    public static final void StepList(List list, Modifier modifier2, Composer composer, int i) {
        int i2;
        composer.startRestartGroup(-1232292777);
        if ((i & 6) == 0) {
            i2 = (composer.changed(list) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // OR-ing 48 marks the modifier parameter as static, so the skip check below depends only
        // on the list argument and bit 0.
        int i3 = i2 | 48;
        Modifier modifier22 = modifier2;
        // Mask 19 checks bit 0 plus the "unchanged" bits of both parameters; 18 means neither
        // changed and nothing forced recomposition.
        if ((i3 & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            modifier2 = modifier22;
        } else {
            modifier2 = Modifier.Companion;
            composer.startReplaceableGroup(-697861073);
            Object value = composer.rememberedValue();
            Object appServices3 = ThemeDefaults2.defaultSpacing;
            if (value == appServices3) {
                value = Boolean.valueOf(ValueAnimator.areAnimatorsEnabled());
                composer.updateRememberedValue(value);
            }
            boolean booleanValue = ((Boolean) value).booleanValue();
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(-697858982);
            Object value2 = composer.rememberedValue();
            if (value2 == appServices3) {
                // One Animatable starting at 0 is shared by every entry's layer lambda, so all
                // entries are driven from one animated value.
                value2 = SkillUiUtils.createFloatSpringSpec(0.0f);
                composer.updateRememberedValue(value2);
            }
            Animatable dismissCallback = (Animatable) value2;
            composer.endReplaceableGroup();
            Unit unit = Unit.INSTANCE;
            composer.startReplaceableGroup(-697857167);
            // Called every pass so the slot sequence stays fixed even when the effect is reused.
            boolean zChangedRef = composer.changed(dismissCallback);
            Object value3 = composer.rememberedValue();
            if (zChangedRef || value3 == appServices3) {
                value3 = new DefaultSizeAnimator(dismissCallback, null);
                composer.updateRememberedValue(value3);
            }
            Function2 function2 = (Function2) value3;
            composer.endReplaceableGroup();
            // Keyed on Unit, the DefaultSizeAnimator effect launches once when the list enters
            // composition and is not restarted when the list changes.
            CoroutineLauncher.launchedEffect(composer, function2, unit);
            // The same 22-radius shape is used for the surface and its border so their outlines
            // match.
            RoundedCornerShape roundedCornerShapeUniform = CornerRadii.uniform(22);
            Modifier modifierWithTint = ComposeUtils.withTint(SizeKt.fillMaxWidth(modifier2, 1.0f), roundedCornerShapeUniform);
            ProvidableCompositionLocal producerFactory = ColorLocal.localColorScheme;
            // Background color comes from the scheme's background role, drawn with
            // ActionParser.defaultShape.
            Modifier modifierB = UiCalls.background(modifierWithTint, ColorRoles.background((ColorScheme) composer.consume(producerFactory)), ActionParser.defaultShape);
            // Border is 1 wide in the outline color and follows the rounded shape; padding 16 is
            // applied after the border, so content sits inside it.
            Modifier modifierN = UiCalls.padding(ConnectorUi.withBorder(modifierB, 1, ColorRoles.outline((ColorScheme) composer.consume(producerFactory)), roundedCornerShapeUniform), 16);
            ArrangementEdge arrangementEdge = AlignmentValues.horizontalArrangement;
            Alignment.Horizontal horizontalAlignment = LayoutTokens.startAlignment;
            // Outer measure policy from LayoutFactory.measureRow with an arrangement and start
            // alignment; each step emits one child node into it.
            MeasureResult measureResultMeasureRow = LayoutFactory.measureRow(arrangementEdge, horizontalAlignment, composer, 0);
            int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap composerNodeCurrentNodeRecord = composer.getCurrentCompositionLocalMap();
            Modifier modifierRememberModifierScoped = ComposeUtils.rememberModifierScoped(composer, modifierN);
            ComposeHelpers.Companion.getClass();
            Function0 compositionLocalDefaults = ComposeNodeSetters.constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(compositionLocalDefaults);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, measureResultMeasureRow);
            Updater.set(composer, ComposeNodeSetters.setDensity, composerNodeCurrentNodeRecord);
            Function2 nodeSetter = ComposeNodeSetters.setCompositeKeyHash;
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(iHashCode))) {
                ComposerUtils.updateCompositeKey(iHashCode, composer, iHashCode, nodeSetter);
            }
            Updater.set(composer, ComposeNodeSetters.setModifier, modifierRememberModifierScoped);
            composer.startReplaceableGroup(-655694066);
            // Iteration follows list order; an empty list emits the bordered card with no
            // children.
            Iterator it = list.iterator();
            int i4 = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int i5 = i4 + 1;
                // Guards the running index against int overflow after more than Integer.MAX_VALUE
                // entries; ListFactory.throwIndexOverflow is expected to throw, and the following
                // throw covers the case where it returns.
                if (i4 < 0) {
                    ListFactory.throwIndexOverflow();
                    throw null;
                }
                CircuitStep circuitStep = (CircuitStep) next;
                // An entry is active only when it is neither done nor locked; this flag gates
                // clicking here and the orbit and accent color in StepBadge.
                boolean z = !circuitStep.isDone && !circuitStep.isLocked;
                Modifier modifierE = SizeKt.fillMaxWidth(modifier2, 1.0f);
                composer.startReplaceableGroup(1402851363);
                // The layer lambda is keyed on the shared Animatable and the entry index, so
                // reordering entries rebuilds each lambda with its new index.
                boolean zChangedInt = composer.changed(dismissCallback) | composer.changed(i4);
                Object value4 = composer.rememberedValue();
                if (zChangedInt || value4 == appServices3) {
                    // GraphicsLayerAction gets the animation flag, the shared Animatable, the
                    // index and a final 0; AnimatedWordmark builds the same class with a final 1.
                    value4 = new GraphicsLayerAction(booleanValue, dismissCallback, i4, 0);
                    composer.updateRememberedValue(value4);
                }
                UnaryFunction unaryFunction = (UnaryFunction) value4;
                boolean z2 = booleanValue;
                composer.endReplaceableGroup();
                // The graphics layer comes before clickable in the chain; z, the active flag, and
                // the entry's onClick are passed to UiCalls.clickable.
                Modifier modifierE2 = UiCalls.clickable(androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(modifierE, unaryFunction), z, null, circuitStep.onClick, 14);
                // Adds spacing of 4 through UiCalls.padding with mask argument 1.
                Modifier modifierP = UiCalls.padding(modifierE2, 0.0f, 4, 1);
                Alignment.Vertical verticalAlignment = LayoutTokens.verticalCenter;
                // Entry node uses a policy from RememberHelper.rememberCachedValue with
                // vertical-center alignment, so badge, text block and icon line up on one center
                // line.
                MeasurePolicy columnMeasureRememberCachedValue = RememberHelper.rememberCachedValue(AlignmentValues.verticalArrangement, verticalAlignment, composer, 48);
                int iHashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap composerNodeCurrentNodeRecord2 = composer.getCurrentCompositionLocalMap();
                Modifier modifierRememberModifierScoped2 = ComposeUtils.rememberModifierScoped(composer, modifierP);
                ComposeHelpers.Companion.getClass();
                Function0 compositionLocalDefaults2 = ComposeNodeSetters.constructor;
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(compositionLocalDefaults2);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, columnMeasureRememberCachedValue);
                Updater.set(composer, ComposeNodeSetters.setDensity, composerNodeCurrentNodeRecord2);
                Function2 nodeSetter2 = ComposeNodeSetters.setCompositeKeyHash;
                if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(iHashCode2))) {
                    ComposerUtils.updateCompositeKey(iHashCode2, composer, iHashCode2, nodeSetter2);
                }
                Updater.set(composer, ComposeNodeSetters.setModifier, modifierRememberModifierScoped2);
                Alignment.Horizontal horizontalAlignment2 = LayoutTokens.endAlignment;
                ArrangementEdge arrangementEdge2 = AlignmentValues.horizontalArrangement;
                // Nested node holding the badge and connector, using LayoutFactory.measureRow with
                // end alignment.
                MeasureResult measureResultMeasureRow2 = LayoutFactory.measureRow(arrangementEdge2, horizontalAlignment2, composer, 48);
                int iHashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap composerNodeCurrentNodeRecord3 = composer.getCurrentCompositionLocalMap();
                Modifier modifierRememberModifierScoped3 = ComposeUtils.rememberModifierScoped(composer, modifier2);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(compositionLocalDefaults2);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, measureResultMeasureRow2);
                Updater.set(composer, ComposeNodeSetters.setDensity, composerNodeCurrentNodeRecord3);
                if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(iHashCode3))) {
                    ComposerUtils.updateCompositeKey(iHashCode3, composer, iHashCode3, nodeSetter2);
                }
                Updater.set(composer, ComposeNodeSetters.setModifier, modifierRememberModifierScoped3);
                // Badge receives the remembered animation flag, so its orbit stops on devices with
                // animators off.
                StepBadge(circuitStep, z2, composer, 48);
                composer.startReplaceableGroup(432675321);
                // The last entry gets no connector; the surrounding replaceable group keeps slots
                // aligned when this condition flips.
                if (!circuitStep.isLast) {
                    StepConnector(48, composer, circuitStep.isDone, z2);
                }
                composer.endReplaceableGroup();
                composer.endNode();
                // A fixed 14-wide gap between the badge column and the text block.
                SettingsWidgets.ColumnBox(composer, UiCalls.width(modifier2, 14));
                if (1.0f <= 0.0d) {
                    IllegalArgument.fail("invalid weight; must be greater than zero");
                }
                // The text block takes the row's remaining width through a weight of 1 with fill
                // true, and gets padding 5 through UiCalls.padding with mask 13.
                Modifier modifierA = UiCalls.padding(new LayoutWeightElement(NumberRanges.coerceAtMost(1.0f, Float.MAX_VALUE), true), 0.0f, 5, 0.0f, 0.0f, 13);
                MeasureResult measureResultMeasureRow3 = LayoutFactory.measureRow(AlignmentValues.horizontalArrangement, horizontalAlignment, composer, 0);
                int iHashCode4 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap composerNodeCurrentNodeRecord4 = composer.getCurrentCompositionLocalMap();
                Modifier modifierRememberModifierScoped4 = ComposeUtils.rememberModifierScoped(composer, modifierA);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(compositionLocalDefaults2);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, measureResultMeasureRow3);
                Updater.set(composer, ComposeNodeSetters.setDensity, composerNodeCurrentNodeRecord4);
                if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(iHashCode4))) {
                    ComposerUtils.updateCompositeKey(iHashCode4, composer, iHashCode4, nodeSetter2);
                }
                Updater.set(composer, ComposeNodeSetters.setModifier, modifierRememberModifierScoped4);
                ProvidableCompositionLocal localTypography = TypographyLocal.localTypography;
                TextStyle textStyle = ((Typography) composer.consume(localTypography)).getTitleMedium();
                TextOverflow textOverflow = TextOverflow.Ellipsis;
                ProvidableCompositionLocal producerFactory2 = ColorLocal.localColorScheme;
                long j3;
                // Title color depends on completion: onSurface for done entries and
                // onSurfaceVariant otherwise; each branch has its own group because each consumes
                // a composition local.
                if (circuitStep.isDone) {
                    composer.startReplaceableGroup(528580773);
                    j3 = ColorRoles.onSurface((ColorScheme) composer.consume(producerFactory2));
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(528683724);
                    j3 = ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(producerFactory2));
                    composer.endReplaceableGroup();
                }
                // Title uses titleMedium and ellipsizes with TextOverflow.Ellipsis; flag 196608
                // tells Text the overflow argument is static.
                UiText.Text(circuitStep.title, null, j3, 0L, null, textOverflow, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 196608, 0, 65498);
                TextStyle textStyle2 = ((Typography) composer.consume(localTypography)).getBodyMedium();
                long j4 = ColorRoles.onSurface((ColorScheme) composer.consume(producerFactory2));
                // Subtitle uses bodyMedium and onSurface regardless of state; only the title color
                // tracks completion.
                UiText.Text(circuitStep.subtitle, null, j4, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer, 0, 0, 65530);
                composer.endNode();
                // A fixed 8-wide gap before the status icon.
                SettingsWidgets.ColumnBox(composer, UiCalls.width(modifier2, 8));
                // Closes the entry node after the status icon; the loop then advances the index.
                StepStatusIcon(circuitStep, composer, 0);
                // This endNode matches the entry node started for this step, so every iteration
                // leaves the node stack balanced.
                composer.endNode();
                i4 = i5;
                booleanValue = z2;
            }
            composer.endReplaceableGroup();
            composer.endNode();
        }
        ScopeUpdateScope scopeStateEndRestartGroup = composer.endRestartGroup();
        if (scopeStateEndRestartGroup != null) {
            scopeStateEndRestartGroup.updateScope(new ComposeSlotInvoker(list, modifier2, i, 0));
        }
    }

    /**
     * Draws a 62-tall full-width pill with a 1-wide outline border, filled by a theme-color
     * gradient, whose content lambda gets the density, a remembered Animatable, the primary and
     * onSurfaceVariant colors, the gradient, the text, the callback, a remembered coroutine scope
     * and the height.
     */
    public static final void GradientTitle(String str, Thunk thunk, Modifier modifier2, Composer composer, int i) {
        int i2;
        Modifier modifier22;
        composer.startRestartGroup(1924395778);
        if ((i & 6) == 0) {
            i2 = (composer.changed(str) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // The text and callback fields are filled from changed() when uncertain; OR-ing 384 marks
        // the modifier parameter as static.
        int i3 = ((i & 48) == 0 ? i2 | (composer.changed(thunk) ? 32 : 16) : i2) | 384;
        // Mask 147 is bit 0 plus the "unchanged" bits of all three parameters (2, 16, 128); 146
        // means all three are unchanged and nothing forced recomposition.
        if ((i3 & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            modifier22 = modifier2;
        } else {
            Modifier.Companion modifier23 = Modifier.Companion;
            // Density is read from the composition local so the content lambda can convert between
            // pixel and dp units with it.
            Density cancellable3 = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            composer.startReplaceableGroup(-1595646012);
            Object value = composer.rememberedValue();
            Object appServices3 = ThemeDefaults2.defaultSpacing;
            if (value == appServices3) {
                value = SkillUiUtils.createFloatSpringSpec(0.0f);
                composer.updateRememberedValue(value);
            }
            Animatable dismissCallback = (Animatable) value;
            composer.endReplaceableGroup();
            // The coroutine scope is remembered without its own replaceable group; it lives as
            // long as this slot and lets the content lambda launch work from callbacks.
            Object value2 = composer.rememberedValue();
            if (value2 == appServices3) {
                value2 = CoroutineLauncher.rememberCoroutineScope(composer);
                composer.updateRememberedValue(value2);
            }
            CoroutineScope coroutineScope = (CoroutineScope) value2;
            // The height value is used for the box and also passed into the content lambda, so
            // both agree on the pill height.
            float f = 62;
            // A 50 percent corner shape makes the ends fully round at any width.
            RoundedCornerShape roundedCornerShapePercent = CornerRadii.percentShape(50);
            ProvidableCompositionLocal producerFactory = ColorLocal.localColorScheme;
            long j = ColorRoles.primary((ColorScheme) composer.consume(producerFactory));
            long j2 = ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(producerFactory));
            List list = ThemeDefaults.colors;
            // Gradient across every theme color; the same fixed offset arguments are used for
            // every gradient in this class.
            Brush linearGradientBrush = UiBrushes.linearGradient(list, null, 0L, 9187343241974906880L, 0);
            Modifier modifierG = UiCalls.height(SizeKt.fillMaxWidth(modifier23, 1.0f), f);
            Modifier modifierWithTint = ComposeUtils.withTint(modifierG, roundedCornerShapePercent);
            long j3 = ColorRoles.outline((ColorScheme) composer.consume(producerFactory));
            // The scope object holds all values the content needs; it is created on each composing
            // pass and not remembered.
            GradientTitleScope gradientTitleScope = new GradientTitleScope(cancellable3, dismissCallback, j, linearGradientBrush, str, j2, thunk, coroutineScope, f);
            // The border is chained after the rounded shape so it follows the pill outline.
            Closeables.ToolBlockContainer(ConnectorUi.withBorder(modifierWithTint, 1, j3, roundedCornerShapePercent), null, false, ActionParser.composableLambda(-1908248468, gradientTitleScope, composer), composer, 3072, 6);
            modifier22 = modifier23;
        }
        ScopeUpdateScope scopeStateEndRestartGroup = composer.endRestartGroup();
        if (scopeStateEndRestartGroup != null) {
            scopeStateEndRestartGroup.updateScope(new StringActionRestartLambda(str, thunk, modifier22, i, 2));
        }
    }

    /**
     * Draws a thin vertical track in the outline color with a gradient fill whose height fraction
     * animates to 1 when z is true and to 0 otherwise; z2 selects a 500 ms tween or an instant
     * change.
     */
    public static final void StepConnector(int i, Composer composer, boolean z, boolean z2) {
        int i2;
        composer.startRestartGroup(520162991);
        if ((i & 6) == 0) {
            i2 = (composer.changed(z) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(z2) ? 32 : 16;
        }
        // Mask 19 covers bit 0 and the "unchanged" bits of z and z2; 18 means both unchanged and
        // nothing forced recomposition.
        if ((i2 & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Example: z flips to true with z2 true, so the fill grows from 0 to the full 26
            // height over 500 ms; with z2 false the duration is 0 and it jumps at once.
            State valueHolder2AnimateFloat = AnimateAsStateKt.animateFloatAsState(z ? 1.0f : 0.0f, ActionParser.tween(z2 ? 500 : 0, 0, null, 6), 0.0f, "connectorFill", null, composer, 3072, 20);
            Modifier.Companion modifier2 = Modifier.Companion;
            float f = 2;
            RoundedCornerShape roundedCornerShapeUniform = CornerRadii.uniform(f);
            // Track is 2 wide and 26 tall, corner radius 2, with the outline color as its
            // background.
            Modifier modifierB = UiCalls.background(ComposeUtils.withTint(UiCalls.height(UiCalls.width(modifier2, f), 26), roundedCornerShapeUniform), ColorRoles.outline((ColorScheme) composer.consume(ColorLocal.localColorScheme)), ActionParser.defaultShape);
            MeasurePolicy intrinsicMeasurePolicyBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(LayoutTokens.contentAlignment, false);
            int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap composerNodeCurrentNodeRecord = composer.getCurrentCompositionLocalMap();
            Modifier modifierRememberModifierScoped = ComposeUtils.rememberModifierScoped(composer, modifierB);
            ComposeHelpers.Companion.getClass();
            Function0 compositionLocalDefaults = ComposeNodeSetters.constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(compositionLocalDefaults);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, intrinsicMeasurePolicyBoxMeasurePolicy);
            Updater.set(composer, ComposeNodeSetters.setDensity, composerNodeCurrentNodeRecord);
            Function2 nodeSetter = ComposeNodeSetters.setCompositeKeyHash;
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(iHashCode))) {
                ComposerUtils.updateCompositeKey(iHashCode, composer, iHashCode, nodeSetter);
            }
            Updater.set(composer, ComposeNodeSetters.setModifier, modifierRememberModifierScoped);
            // Inner fill takes the full width and the animated fraction of the height, placed by
            // LayoutTokens.rowVerticalAlignment inside the track box.
            Modifier modifierA = BoxScopeInstance.INSTANCE.a(SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(modifier2, 1.0f), ((Number) valueHolder2AnimateFloat.getValue()).floatValue()), LayoutTokens.rowVerticalAlignment);
            List list = ThemeDefaults.colors;
            // Fill uses the same theme gradient as the title and badges.
            BoxKt.Box(UiCalls.background(modifierA, UiBrushes.linearGradient(list, null, 0L, 9187343241974906880L, 0)), composer, 0);
            composer.endNode();
        }
        ScopeUpdateScope scopeStateEndRestartGroup = composer.endRestartGroup();
        if (scopeStateEndRestartGroup != null) {
            scopeStateEndRestartGroup.updateScope(new BooleanArgLambda(i, z, z2));
        }
    }

    /**
     * Draws a 46-sized badge with an optional orbit ring and a 34-sized colored disc showing
     * either a check icon or the step number; z is the animation flag from the caller.
     */
    public static final void StepBadge(CircuitStep circuitStep, boolean z, Composer composer, int i) {
        int i2;
        composer.startRestartGroup(-1727936891);
        if ((i & 6) == 0) {
            i2 = (composer.changed(circuitStep) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(z) ? 32 : 16;
        }
        if ((i2 & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Active means neither done nor locked; it picks the gradient, the number color and
            // whether the orbit runs.
            boolean z2 = (circuitStep.isDone || circuitStep.isLocked) ? false : true;
            ColorScheme colorScheme2 = (ColorScheme) composer.consume(ColorLocal.localColorScheme);
            Modifier.Companion modifier2 = Modifier.Companion;
            // Both boxes share one alignment and measure policy kind, so the disc and the orbit
            // layer are placed the same way.
            Modifier modifierO = UiCalls.size(modifier2, 46);
            Alignment alignment = LayoutTokens.boxAlignment;
            MeasurePolicy intrinsicMeasurePolicyBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
            int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap composerNodeCurrentNodeRecord = composer.getCurrentCompositionLocalMap();
            Modifier modifierRememberModifierScoped = ComposeUtils.rememberModifierScoped(composer, modifierO);
            ComposeHelpers.Companion.getClass();
            Function0 compositionLocalDefaults = ComposeNodeSetters.constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(compositionLocalDefaults);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, intrinsicMeasurePolicyBoxMeasurePolicy);
            Updater.set(composer, ComposeNodeSetters.setDensity, composerNodeCurrentNodeRecord);
            Function2 nodeSetter = ComposeNodeSetters.setCompositeKeyHash;
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(iHashCode))) {
                ComposerUtils.updateCompositeKey(iHashCode, composer, iHashCode, nodeSetter);
            }
            Updater.set(composer, ComposeNodeSetters.setModifier, modifierRememberModifierScoped);
            // The orbit lives in its own replaceable group so the transition's slots appear and
            // vanish cleanly when the active or animation flag flips.
            composer.startReplaceableGroup(-1513642378);
            // The orbit is drawn only for an active step when animators are enabled.
            if (z2 && z) {
                InfiniteTransition infiniteTransitionRememberHolder = MountUi.rememberHolder("orbit", composer, 0);
                // The orbit angle runs 0 to 360 degrees every 1150 ms with linear easing; the
                // repeat mode is null and the call's own default is used.
                InfiniteTransition.TransitionAnimationState animatedSlotAnimatedFloat = MountUi.animatedFloat(infiniteTransitionRememberHolder, 0.0f, 360.0f, ActionParser.infiniteRepeatable(ActionParser.tween(1150, 0, EasingKt.getLinearEasing(), 2), null, 6), "orbitAngle", composer, 29112, 0);
                Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                composer.startReplaceableGroup(-1513629802);
                boolean zChanged = composer.changed(animatedSlotAnimatedFloat);
                Object value = composer.rememberedValue();
                // The PaintStep lambda is keyed on the angle state object, so it is built once and
                // reads the state each time it runs.
                if (zChanged || value == ThemeDefaults2.defaultSpacing) {
                    value = new PaintStep(animatedSlotAnimatedFloat, 0);
                    composer.updateRememberedValue(value);
                }
                UnaryFunction unaryFunction = (UnaryFunction) value;
                composer.endReplaceableGroup();
                // Flag 6 marks the fill-size modifier as static.
                Closeables.DrawModifierBox(fillElement, unaryFunction, composer, 6);
            }
            composer.endReplaceableGroup();
            Brush linearGradientBrush;
            // Done badges use a two-stop gradient of one fixed color, which paints a solid disc.
            if (circuitStep.isDone) {
                List listAsList = ListFactory.asList(new Color[]{Color2.box(AppUtilsKt2.colorFromArgb(4282425387L)), Color2.box(AppUtilsKt2.colorFromArgb(4282425387L))});
                linearGradientBrush = UiBrushes.linearGradient(listAsList, null, 0L, 9187343241974906880L, 0);
            } else if (z2) {
                linearGradientBrush = UiBrushes.linearGradient(ThemeDefaults.colors, null, 0L, 9187343241974906880L, 0);
            } else {
                linearGradientBrush = UiBrushes.linearGradient(ListFactory.asList(new Color[]{Color2.box(ColorRoles.primary(colorScheme2)), Color2.box(ColorRoles.primary(colorScheme2))}), null, 0L, 9187343241974906880L, 0);
            }
            // The 34-sized disc sits inside the 46-sized outer box, leaving room around it for the
            // orbit.
            Modifier modifierA = UiCalls.background(ComposeUtils.withTint(UiCalls.size(modifier2, 34), CornerRadii.DEFAULT), linearGradientBrush);
            MeasurePolicy intrinsicMeasurePolicyBoxMeasurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
            int iHashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap composerNodeCurrentNodeRecord2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierRememberModifierScoped2 = ComposeUtils.rememberModifierScoped(composer, modifierA);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(compositionLocalDefaults);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, intrinsicMeasurePolicyBoxMeasurePolicy2);
            Updater.set(composer, ComposeNodeSetters.setDensity, composerNodeCurrentNodeRecord2);
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(iHashCode2))) {
                ComposerUtils.updateCompositeKey(iHashCode2, composer, iHashCode2, nodeSetter);
            }
            Updater.set(composer, ComposeNodeSetters.setModifier, modifierRememberModifierScoped2);
            // Two groups with distinct keys keep the icon and the number from sharing slots when a
            // step becomes done.
            if (circuitStep.isDone) {
                composer.startReplaceableGroup(720157225);
                ImageVector checkIcon = AppUtilsKt2.getCheckIcon();
                long j4 = Color2.accentColor;
                UiIcon.Icon(checkIcon, null, UiCalls.size(modifier2, 16), j4, composer, 3504, 0);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(720411797);
                // Step number as text at size 15 with clipping, in the accent color when active
                // and onSurface otherwise.
                UiText.Text(String.valueOf(circuitStep.number), null, z2 ? Color2.accentColor : ColorRoles.onSurface(colorScheme2), ComposeSupport.intToPackedFloat(15), null, TextOverflow.Clip, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                composer.endReplaceableGroup();
            }
            composer.endNode();
            composer.endNode();
        }
        ScopeUpdateScope scopeStateEndRestartGroup = composer.endRestartGroup();
        if (scopeStateEndRestartGroup != null) {
            scopeStateEndRestartGroup.updateScope(new StepBadgeScope(circuitStep, z, i, 0));
        }
    }

    /**
     * Shows the trailing icon for an entry: a 20-sized check in a fixed color when done, a
     * 16-sized lock at 40 percent of onSurface when locked, and an arrow at 50 percent otherwise.
     */
    public static final void StepStatusIcon(CircuitStep circuitStep, Composer composer, int i) {
        int i2;
        composer.startRestartGroup(1458067107);
        if ((i & 6) == 0) {
            i2 = (composer.changed(circuitStep) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Mask 3 is bit 0 plus the step's "unchanged" bit; the branches run unless the step is
        // unchanged and skipping is allowed.
        if ((i2 & 3) != 2 || !composer.getSkipping()) {
            Modifier.Companion modifier2 = Modifier.Companion;
            // Done takes precedence over locked, so an entry with both set shows the check.
            if (circuitStep.isDone) {
                composer.startReplaceableGroup(-1450326695);
                ImageVector checkIcon = AppUtilsKt2.getCheckIcon();
                UiIcon.Icon(checkIcon, null, UiCalls.size(modifier2, 20), AppUtilsKt2.colorFromArgb(4282425387L), composer, 3504, 0);
                composer.endReplaceableGroup();
            } else if (circuitStep.isLocked) {
                composer.startReplaceableGroup(-1450117042);
                ImageVector lockIcon = AnimationFactory.getLockIcon();
                // 0.4 alpha dims the lock below the 0.5 used for the arrow, visually marking
                // locked entries as less available.
                long j = Color2.copyWithAlpha(ColorRoles.onSurface((ColorScheme) composer.consume(ColorLocal.localColorScheme)), 0.4f);
                UiIcon.Icon(lockIcon, null, UiCalls.size(modifier2, 16), j, composer, 432, 0);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1200155809);
                // Arrow uses the icon call's default size; mask 4 leaves the modifier argument to
                // its default.
                UiIcon.Icon(NodeUtils.getKeyboardArrowRightIcon(), null, null, Color2.copyWithAlpha(ColorRoles.onSurface((ColorScheme) composer.consume(ColorLocal.localColorScheme)), 0.5f), composer, 48, 4);
                composer.endReplaceableGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeStateEndRestartGroup = composer.endRestartGroup();
        if (scopeStateEndRestartGroup != null) {
            scopeStateEndRestartGroup.updateScope(new StepStatusScope(i, 0, circuitStep));
        }
    }

    /**
     * Shows text from a remembered state next to a 2x16 blinking cursor; the state starts empty
     * when animators are enabled and holds the full text when they are not, and a launched effect
     * keyed on the text and the flag gets both values and the state.
     */
    public static final void TypingPrompt(String str, Modifier modifier2, Composer composer, int i) {
        int i2;
        String str2 = str;
        composer.startRestartGroup(-1823280477);
        if ((i & 6) == 0) {
            i2 = (composer.changed(str2) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // OR-ing 48 marks the modifier as static, so skipping depends on the text argument and bit
        // 0.
        int i3 = i2 | 48;
        Modifier modifier22 = modifier2;
        if ((i3 & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            modifier2 = modifier22;
        } else {
            modifier2 = Modifier.Companion;
            // The boxed Boolean is kept because the same object is passed as a key to the launched
            // effect below.
            composer.startReplaceableGroup(1742047118);
            Object value = composer.rememberedValue();
            Object appServices3 = ThemeDefaults2.defaultSpacing;
            if (value == appServices3) {
                value = Boolean.valueOf(ValueAnimator.areAnimatorsEnabled());
                composer.updateRememberedValue(value);
            }
            Boolean bool = (Boolean) value;
            boolean booleanValue = bool.booleanValue();
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(1742049246);
            // Bits 0..3 of the changed flags equal 4 when the text argument differs from the last composition.
            int i4 = i3 & 14;
            boolean zChanged = i4 == 4;
            Object value2 = composer.rememberedValue();
            if (zChanged || value2 == appServices3) {
                // A text change rebuilds the state, so new text starts empty again when animations
                // are on and appears in full at once when they are off.
                value2 = ComposeSupport.mutableStateOf(booleanValue ? "" : str2);
                composer.updateRememberedValue(value2);
            }
            MutableState mutableState2 = (MutableState) value2;
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(1742052742);
            // == binds tighter than |, so this is changed(state) OR (text changed); the
            // non-short-circuit | keeps the changed() call running every pass.
            boolean zChanged2 = composer.changed(mutableState2) | i4 == 4;
            Object value3 = composer.rememberedValue();
            if (zChanged2 || value3 == appServices3) {
                MutableState mutableState22 = mutableState2;
                value3 = new CursorBlinkEffect(booleanValue, str, mutableState22, null);
                composer.updateRememberedValue(value3);
                mutableState2 = mutableState22;
            }
            Function2 function2 = (Function2) value3;
            composer.endReplaceableGroup();
            // A change of either key cancels the running effect and starts the rebuilt one with
            // the current state object.
            CoroutineLauncher.launchedEffectWithKey(str, bool, function2, composer);
            InfiniteTransition infiniteTransitionRememberHolder = MountUi.rememberHolder("cursor", composer, 0);
            AnimationSpec animationSpecTween = ActionParser.tween(520, 0, null, 6);
            // Cursor alpha goes 1 to 0 over 520 ms and back, so one blink cycle lasts 1040 ms.
            InfiniteTransition.TransitionAnimationState animatedSlotAnimatedFloat = MountUi.animatedFloat(infiniteTransitionRememberHolder, 1.0f, 0.0f, ActionParser.infiniteRepeatable(animationSpecTween, RepeatMode.Reverse, 4), "cursorAlpha", composer, 29112, 0);
            Alignment.Vertical verticalAlignment = LayoutTokens.verticalBottom;
            MeasurePolicy columnMeasureRememberCachedValue = RememberHelper.rememberCachedValue(AlignmentValues.verticalArrangement, verticalAlignment, composer, 48);
            int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap composerNodeCurrentNodeRecord = composer.getCurrentCompositionLocalMap();
            Modifier modifierRememberModifierScoped = ComposeUtils.rememberModifierScoped(composer, modifier2);
            ComposeHelpers.Companion.getClass();
            Function0 compositionLocalDefaults = ComposeNodeSetters.constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(compositionLocalDefaults);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, columnMeasureRememberCachedValue);
            Updater.set(composer, ComposeNodeSetters.setDensity, composerNodeCurrentNodeRecord);
            Function2 nodeSetter = ComposeNodeSetters.setCompositeKeyHash;
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(iHashCode))) {
                ComposerUtils.updateCompositeKey(iHashCode, composer, iHashCode, nodeSetter);
            }
            Updater.set(composer, ComposeNodeSetters.setModifier, modifierRememberModifierScoped);
            // Reading the state here subscribes this function, so each write to it recomposes the
            // text.
            String str3 = (String) mutableState2.getValue();
            ProvidableCompositionLocal localTypography = TypographyLocal.localTypography;
            TextStyle textStyle = ((Typography) composer.consume(localTypography)).getBodyMedium();
            ProvidableCompositionLocal producerFactory = ColorLocal.localColorScheme;
            // Text uses bodyMedium in onSurface; only the displayed string varies between passes.
            UiText.Text(str3, null, ColorRoles.onSurface((ColorScheme) composer.consume(producerFactory)), 0L, null, null, null, 0L, null, new KeyboardOptions(3), 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65018);
            // A 2-wide gap separates the text from the cursor.
            SettingsWidgets.ColumnBox(composer, UiCalls.width(modifier2, 2));
            // Cursor box is 2 wide and 16 tall.
            Modifier modifierP = UiCalls.size(modifier2, 2, 16);
            composer.startReplaceableGroup(-1825661745);
            // Rebuilt when the state object, the text or the alpha state changes; all three are
            // checked on every pass.
            boolean zChanged3 = composer.changed(mutableState2) | i4 == 4 | composer.changed(animatedSlotAnimatedFloat);
            Object value4 = composer.rememberedValue();
            if (zChanged3 || value4 == appServices3) {
                value4 = new LambdaDispatch2(str, mutableState2, animatedSlotAnimatedFloat, 0);
                composer.updateRememberedValue(value4);
            }
            UnaryFunction unaryFunction = (UnaryFunction) value4;
            composer.endReplaceableGroup();
            // The layer lambda is applied before the background, so the layer's effect also covers
            // the surfaceContainer fill.
            BoxKt.Box(UiCalls.background(androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(modifierP, unaryFunction), ColorRoles.surfaceContainer((ColorScheme) composer.consume(producerFactory)), ActionParser.defaultShape), composer, 0);
            composer.endNode();
        }
        ScopeUpdateScope scopeStateEndRestartGroup = composer.endRestartGroup();
        if (scopeStateEndRestartGroup != null) {
            scopeStateEndRestartGroup.updateScope(new ComposableWrapper(str2, modifier2, i, 0));
        }
    }

    /**
     * Renders each character of a fixed word as its own Text in a centered arrangement, sharing
     * one gradient text style, with a per-character graphics layer lambda built from the animation
     * flag, a shared Animatable and the character index.
     */
    public static final void AnimatedWordmark(String str, Modifier modifier2, Composer composer, int i) {
        String str2;
        Modifier modifier22;
        composer.startRestartGroup(-388873700);
        // OR-ing 54 marks both parameters static, so the body is skipped only when bit 0 is clear
        // and the composer allows skipping.
        if (((i | 54) & 19) != 18 || !composer.getSkipping()) {
            modifier2 = Modifier.Companion;
            composer.startReplaceableGroup(-451503481);
            Object value = composer.rememberedValue();
            Object appServices3 = ThemeDefaults2.defaultSpacing;
            if (value == appServices3) {
                value = Boolean.valueOf(ValueAnimator.areAnimatorsEnabled());
                composer.updateRememberedValue(value);
            }
            boolean booleanValue = ((Boolean) value).booleanValue();
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(-451501390);
            Object value2 = composer.rememberedValue();
            if (value2 == appServices3) {
                value2 = SkillUiUtils.createFloatSpringSpec(0.0f);
                composer.updateRememberedValue(value2);
            }
            Animatable dismissCallback = (Animatable) value2;
            composer.endReplaceableGroup();
            Unit unit = Unit.INSTANCE;
            composer.startReplaceableGroup(-451499575);
            boolean zChangedRef = composer.changed(dismissCallback);
            Object value3 = composer.rememberedValue();
            if (zChangedRef || value3 == appServices3) {
                value3 = new ShowBannerJob(dismissCallback, null);
                composer.updateRememberedValue(value3);
            }
            Function2 function2 = (Function2) value3;
            composer.endReplaceableGroup();
            CoroutineLauncher.launchedEffect(composer, function2, unit);
            // The gradient uses the first two theme colors only, so the theme list needs at least
            // two entries.
            Object[] gradientColors = new Color[2];
            List colors = ThemeDefaults.colors;
            gradientColors[0] = colors.get(0);
            gradientColors[1] = colors.get(1);
            List gradientList = ListFactory.asList(gradientColors);
            Brush linearGradientBrush = UiBrushes.linearGradient(gradientList, null, 0L, 9187343241974906880L, 0);
            Object obj2 = TextStyle.Companion.getDefault();
            Modifier modifier23 = modifier2;
            // Font size 38 through ComposeSupport.intToPackedFloat.
            long fontSize = ComposeSupport.intToPackedFloat(38);
            TextOverflow visible = TextOverflow.Visible;
            long unspecified = TextUnit.unspecified;
            long dividerColor = Color2.dividerColor;
            // Alpha Float.NaN is passed to BrushStyle, leaving the brush's own colors unscaled.
            BrushStyle brushStyle = new BrushStyle(linearGradientBrush, Float.NaN);
            SpanStyle spanStyle = new SpanStyle(brushStyle, fontSize, visible, null, null, null, null, unspecified, null, null, null, dividerColor, null, null, null, null);
            ParagraphStyle paragraphStyle = new ParagraphStyle(Integer.MIN_VALUE, Integer.MIN_VALUE, unspecified, null, null, null, 0, Integer.MIN_VALUE, null);
            TextStyle textStyle = new TextStyle(spanStyle, paragraphStyle, null);
            // Centered arrangement with vertical-center alignment places the letters in one line,
            // centered as a group.
            MeasurePolicy columnMeasureRememberCachedValue = RememberHelper.rememberCachedValue(AlignmentValues.centerArrangement, LayoutTokens.verticalCenter, composer, 6);
            int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap composerNodeCurrentNodeRecord = composer.getCurrentCompositionLocalMap();
            Modifier modifierRememberModifierScoped = ComposeUtils.rememberModifierScoped(composer, modifier23);
            ComposeHelpers.Companion.getClass();
            Function0 compositionLocalDefaults = ComposeNodeSetters.constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(compositionLocalDefaults);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, columnMeasureRememberCachedValue);
            Updater.set(composer, ComposeNodeSetters.setDensity, composerNodeCurrentNodeRecord);
            Function2 nodeSetter = ComposeNodeSetters.setCompositeKeyHash;
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(iHashCode))) {
                ComposerUtils.updateCompositeKey(iHashCode, composer, iHashCode, nodeSetter);
            }
            Updater.set(composer, ComposeNodeSetters.setModifier, modifierRememberModifierScoped);
            composer.startReplaceableGroup(-1338272214);
            int i2 = 0;
            // One Text per character, so each letter gets its own layer and can move independently
            // of its neighbours.
            for (int i3 = 0; i3 < "NovaDesk".length(); i3++) {
                char cCharAt = "NovaDesk".charAt(i3);
                int i4 = i2 + 1;
                String strValueOf = String.valueOf(cCharAt);
                composer.startReplaceableGroup(-502916279);
                // The index is part of the key, so each letter's lambda is tied to its position in
                // the word.
                boolean zChangedInt = composer.changed(dismissCallback) | composer.changed(i2);
                Object value4 = composer.rememberedValue();
                if (zChangedInt || value4 == appServices3) {
                    int i5 = i2;
                    // Same GraphicsLayerAction class as StepList, but with a final argument of 1
                    // instead of 0.
                    value4 = new GraphicsLayerAction(booleanValue, dismissCallback, i5, 1);
                    composer.updateRememberedValue(value4);
                    i2 = i5;
                }
                UnaryFunction unaryFunction = (UnaryFunction) value4;
                composer.endReplaceableGroup();
                // Mask 65532 leaves every optional Text argument at its default except the text,
                // modifier and style.
                UiText.Text(strValueOf, androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(modifier23, unaryFunction), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65532);
                i2 = i4;
            }
            str2 = "NovaDesk";
            composer.endReplaceableGroup();
            composer.endNode();
            modifier22 = modifier23;
        } else {
            composer.skipToGroupEnd();
            str2 = str;
            modifier22 = modifier2;
        }
        ScopeUpdateScope scopeStateEndRestartGroup = composer.endRestartGroup();
        if (scopeStateEndRestartGroup != null) {
            scopeStateEndRestartGroup.updateScope(new ComposableWrapper(str2, modifier22, i, 1));
        }
    }
}
