/*
 * Composes a floating capsule inside a BoxWithConstraints and raises it by an animated lift. While
 * the capsule is shown, invoke first adds a full-size Box that takes pointer input. It then turns
 * the lift count and lift offset into one animated lift in dp. That lift, the box width and a 16
 * dp margin, all in pixels, feed a keyed effect and a drag handler. These share three remembered
 * states with the offset and positioned callbacks: a float, a boolean and an int. The capsule box
 * is aligned, padded by the lift and shifted by the float state, and it animates between shown and
 * hidden content.
 */
package app.core;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.unit.Density;

import androidx.compose.ui.Alignment;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.BoxScopeInstance;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.OffsetKt;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import com.priviren.app.compose.DpCalls;

/**
 * Each field is set once in the constructor. The two numbers drive the lift. The states are read
 * here or passed unchanged to the gesture handler and the capsule content.
 */
public final class CapsuleLiftContent implements TripleFunction {
    public final MutableState $alphaState;
    public final MutableState $capsuleState;
    public final MutableState $dragOffset;
    public final MutableState $heightState;
    public final MutableState $lastSize;
    public final int $liftCount;
    public final float $liftOffset;
    public final MutableState $liftProgress;
    public final MutableIntState $onTap;
    public final MutableState $showCapsule;

    /**
     * The arguments are taken in this order: count, offset, show flag, tap state, then the six
     * content states. They are matched by position, so callers must follow this order, not the
     * field order.
     */
    public CapsuleLiftContent(int i, float f, MutableState mutableState2, MutableIntState MutableIntState, MutableState mutableState22, MutableState mutableState23, MutableState mutableState24, MutableState mutableState25, MutableState mutableState26, MutableState mutableState27) {
        this.$liftCount = i;
        this.$liftOffset = f;
        this.$showCapsule = mutableState2;
        this.$onTap = MutableIntState;
        this.$capsuleState = mutableState22;
        this.$lastSize = mutableState23;
        this.$liftProgress = mutableState24;
        this.$dragOffset = mutableState25;
        this.$heightState = mutableState26;
        this.$alphaState = mutableState27;
    }

    // Keeps the offset inside the range left free by the measured size; returns it unchanged when nothing is measured yet.
    public static final float clampLift(float f, float f2, float f3, MutableState mutableState2, float f4) {
        if (((Number) mutableState2.getValue()).intValue() <= 0 || f <= 0.0f) {
            return f4;
        }
        // f5 is the space left after f2 and the measured size, so the bounds work out to f3 - f5
        // below and f2 - f3 above. With f = 1000, f2 = 40, f3 = 20 and size 200, f5 is 760 and the
        // range is -740 to 20, so an offset of 50 becomes 20.
        float f5 = (f - f2) - ((Number) mutableState2.getValue()).intValue();
        float f6 = f3 - f5;
        float fIntValue = (f - f3) - ((Number) mutableState2.getValue()).intValue() - f5;
        // When the lower bound is above the upper one, the offset resets to 0 instead of being
        // clamped.
        return f6 <= fIntValue ? AetherUiKt.coerceIn(f4, f6, fIntValue) : 0.0f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxWithConstraintsScope boxConstraintsScope = (BoxWithConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int i = ((Number) obj3).intValue();
        float fD0;
        float fIntValue;
        AppUtilsKt2.checkParameterNotNull(boxConstraintsScope, "$this$BoxWithConstraints");
        // When the low two flag bits carry no knowledge about the scope, the composer is asked: 4
        // is stored if the scope changed and 2 if it did not.
        if ((i & 6) == 0) {
            i |= composer.changed(boxConstraintsScope) ? 4 : 2;
        }
        // The body is skipped, keeping the earlier output, only when the masked flags equal 18
        // (scope unchanged) and the composer allows skipping.
        if ((i & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        composer.startReplaceGroup(95496223);
        Object empty = Composer.Companion.getEmpty();
        // The full-size Box is emitted before the capsule box, so it sits beneath it. Its handler
        // is remembered once with the show state.
        if (((Boolean) this.$showCapsule.getValue()).booleanValue()) {
            composer.startReplaceGroup(95500321);
            Object objO = composer.rememberedValue();
            if (objO == empty) {
                objO = new PointerGestureHandler(5, this.$showCapsule);
                composer.updateRememberedValue(objO);
            }
            composer.endReplaceGroup();
            Modifier Modifier2VarB = SuspendingPointerInputFilterKt.pointerInput(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), Unit.INSTANCE, (PointerInputEventHandler) objO);
            BoxKt.Box(Modifier2VarB, composer, 0);
        }
        composer.endReplaceGroup();
        ProvidableCompositionLocal producerFactory = CompositionLocalsKt.getLocalDensity();
        Density densityScope = (Density) composer.consume(producerFactory);
        int i2 = this.$liftCount;
        float fD02 = DpCalls.toDp(densityScope, i2);
        float f = 8;
        // A positive lift count, converted through the current density, gets an 8 dp gap added.
        // Zero or less gives no lift.
        if (i2 > 0) {
            fD0 = fD02 + f;
        } else {
            fD0 = 0;
        }
        float f2 = this.$liftOffset;
        float f3 = 12;
        // A positive lift offset is kept but lowered by 4 dp (offset + 8 - 12), so 20 becomes 16.
        // Zero or less gives 0.
        if (Float.compare(f2, 0) > 0) {
            fIntValue = f2 + f - f3;
        } else {
            fIntValue = 0;
        }
        // The larger of the two lifts, never below 0 dp, is animated. Later reads of the animated
        // value make the padding and the pixel bounds follow it frame by frame.
        State transition = DpCalls.animateDpAsState(((Dp) AppUtils5.maxOf(DpCalls.box(fD0), AppUtils5.maxOf(DpCalls.box(fIntValue), DpCalls.box(0)))).getValue(), null, "capsuleLift", 10, composer, 384);
        float f5 = 16;
        Density densityScope2 = (Density) composer.consume(producerFactory);
        // These three states survive recomposition: a float starting at 0, a boolean starting
        // false and an int starting at 0.
        composer.startReplaceGroup(95568150);
        Object objO2 = composer.rememberedValue();
        if (objO2 == empty) {
            objO2 = ResultKt.mutableStateOf(Float.valueOf(0.0f));
            composer.updateRememberedValue(objO2);
        }
        MutableState mutableState2 = (MutableState) objO2;
        Object objWriteAndRead = BackupUtils.writeAndRead(95570009, composer, false);
        if (objWriteAndRead == empty) {
            objWriteAndRead = ResultKt.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(objWriteAndRead);
        }
        MutableState mutableState22 = (MutableState) objWriteAndRead;
        Object objWriteAndRead2 = BackupUtils.writeAndRead(95581653, composer, false);
        if (objWriteAndRead2 == empty) {
            objWriteAndRead2 = ComposerUtils.rememberIntState(0, composer);
        }
        MutableState mutableState23 = (MutableState) objWriteAndRead2;
        composer.endReplaceGroup();
        // Pixel values for the handlers: f6 is the 16 dp margin, f7 is the animated lift plus 12
        // dp, and f9 is the full box width.
        float f6 = DpCalls.toPx(densityScope2, f5);
        float f7 = DpCalls.toPx(densityScope2, ((Dp) transition.getValue()).getValue() + f3);
        float f8 = DpCalls.maxWidth(boxConstraintsScope);
        float f9 = DpCalls.toPx(densityScope2, f8);
        MutableState mutableState24 = ResultKt.collectAsState(VoicePrefs.capsuleDragOffsetFlow, composer);
        Object objValueOf = mutableState24.getValue();
        Object objValueOf2 = mutableState23.getValue();
        Object objValueOf3 = Float.valueOf(f9);
        Object objValueOf4 = mutableState22.getValue();
        composer.startReplaceGroup(95658086);
        // The effect lambda is rebuilt when the collected state holder, the density or any of the
        // three pixel values changes, so it never works from old sizes.
        boolean zF = composer.changed(mutableState24) | composer.changed(densityScope2) | composer.changed(f9) | composer.changed(f7) | composer.changed(f6);
        Object objO3 = composer.rememberedValue();
        if (zF || objO3 == empty) {
            objO3 = new AnimatedScaleEffect(mutableState22, mutableState23, mutableState24, densityScope2, f9, f7, f6, mutableState2, null);
            composer.updateRememberedValue(objO3);
        }
        Function2 function2 = (Function2) objO3;
        composer.endReplaceGroup();
        // The effect restarts whenever the drag offset value, the int, the width or the boolean
        // changes. Its keys are the values read above, not the state objects.
        CoroutineLauncher.launchedEffect(new Object[]{objValueOf, objValueOf2, objValueOf3, objValueOf4}, function2, composer);
        Modifier.Companion emptyModifier = Modifier.Companion;
        Alignment horizontal3 = LayoutTokens.capsuleAlignment;
        Modifier Modifier2Var = BoxScopeInstance.INSTANCE.align(emptyModifier, horizontal3);
        // The third padding value gets the 16 dp margin and the fourth gets 12 dp plus the
        // animated lift.
        Modifier Modifier2VarR = UiCalls.padding(Modifier2Var, 0.0f, 0.0f, f5, f3 + ((Dp) transition.getValue()).getValue(), 3);
        composer.startReplaceGroup(95673622);
        Object objO4 = composer.rememberedValue();
        if (objO4 == empty) {
            objO4 = new StateSetterLambda(mutableState2, 21);
            composer.updateRememberedValue(objO4);
        }
        composer.endReplaceGroup();
        // The offset lambda is bound to the float state and the positioned lambda to the int
        // state. Both are remembered once.
        Modifier Modifier2Var2 = OffsetKt.offset(Modifier2VarR, (UnaryFunction) objO4);
        composer.startReplaceGroup(95675860);
        Object objO5 = composer.rememberedValue();
        if (objO5 == empty) {
            objO5 = new StateSetterLambda(mutableState23, 22);
            composer.updateRememberedValue(objO5);
        }
        composer.endReplaceGroup();
        Modifier Modifier2VarB4 = androidx.compose.ui.layout.OnGloballyPositionedModifierKt.onGloballyPositioned(Modifier2Var2, (UnaryFunction) objO5);
        Boolean boolValueOf = (Boolean) this.$showCapsule.getValue();
        boolValueOf.booleanValue();
        MutableIntState ObservableIntState2 = this.$onTap;
        composer.startReplaceGroup(95713275);
        boolean zF2 = composer.changed(densityScope2) | composer.changed(f9) | composer.changed(f7) | composer.changed(f6);
        Object objO6 = composer.rememberedValue();
        if (zF2 || objO6 == empty) {
            objO6 = new DragGestureHandler3(mutableState22, densityScope2, ObservableIntState2, mutableState2, f9, f7, f6, mutableState23);
            composer.updateRememberedValue(objO6);
        }
        composer.endReplaceGroup();
        // Pointer input restarts when the show flag flips because its value is the key. The drag
        // handler is rebuilt when the density or a pixel value changes.
        Modifier Modifier2VarB2 = SuspendingPointerInputFilterKt.pointerInput(Modifier2VarB4, boolValueOf, (PointerInputEventHandler) objO6);
        // The capsule box node is emitted by hand. It is created on first composition and reused
        // afterwards, then given the measure policy, locals, key hash and modifier.
        MeasurePolicy measurePolicyD = BoxKt.maybeCachedBoxMeasurePolicy(LayoutTokens.boxAlignment, false);
        int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap composerNodeL = composer.getCurrentCompositionLocalMap();
        Modifier Modifier2VarC = ComposeUtils.materializeModifier(composer, Modifier2VarB2);
        Function0 nodeFactory = ComposeNodeSetters.nodeConstructor;
        composer.startNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicyD);
        Updater.set(composer, ComposeNodeSetters.setLocalMap, composerNodeL);
        Function2 nodeSetter2 = ComposeNodeSetters.setCompositeKeyHash;
        // The key hash is applied only when the node is being inserted or when the remembered hash
        // differs.
        if (composer.getInserting() || !AppUtilsKt2.areEqual(composer.rememberedValue(), Integer.valueOf(iHashCode))) {
            ComposerUtils.applyCompositeKeyHash(iHashCode, composer, iHashCode, nodeSetter2);
        }
        Updater.set(composer, ComposeNodeSetters.setModifier, Modifier2VarC);
        Boolean boolValueOf2 = (Boolean) this.$showCapsule.getValue();
        boolValueOf2.booleanValue();
        composer.startReplaceGroup(1540277687);
        Object objO7 = composer.rememberedValue();
        if (objO7 == empty) {
            objO7 = new LambdaFunction(27);
            composer.updateRememberedValue(objO7);
        }
        composer.endReplaceGroup();
        // The content animates whenever the show flag flips. The transition spec is remembered
        // once, and the capsule content receives the caller's states.
        androidx.compose.animation.AnimatedContentKt.AnimatedContent(boolValueOf2, null, (UnaryFunction) objO7, null, "capsule", null, (Function4) CardColors.composableLambda(-568081569, new TtsCapsuleContent(this.$capsuleState, this.$lastSize, this.$liftProgress, this.$dragOffset, this.$heightState, this.$onTap, this.$alphaState, this.$showCapsule), composer), composer, 1597824, 42);
        // This closes the node opened by startNode above.
        composer.endNode();
        return Unit.INSTANCE;
    }
}
