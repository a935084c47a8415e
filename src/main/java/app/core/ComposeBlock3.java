/*
 * Composable lambda body shared by three layouts, selected by kind: 0 draws one animated child in
 * a box, 1 renders a picker from a PickerState, and any other kind lays out two linked text fields
 * in a row. The four captured objects mean different things per kind, so each method casts state,
 * content, value and body to its own types. Every branch takes the Composer and the changed-flags
 * integer and skips when Compose reports nothing changed. Otherwise it remembers its callbacks,
 * keyed on the inputs they close over, before emitting a layout node.
 */
package app.core;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.text.KeyboardOptions;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiCalls;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.State;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
public final class ComposeBlock3 extends Lambda implements Function2 {
    public final int kind;
    public final Object state;
    public final Object content;
    public final Object value;
    public final Object body;

    public ComposeBlock3(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        super(2);
        this.kind = i;
        this.state = obj;
        this.content = obj2;
        this.value = obj3;
        this.body = obj4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxes the changed flags from the generic Function2 arguments before dispatching; kind
        // 0 goes to the typed overload of the same name.
        switch (this.kind) {
            case 0:
                return invoke((Composer) obj, ((Number) obj2).intValue());
            case 1:
                return invokePicker((Composer) obj, ((Number) obj2).intValue());
            default:
                return invokeFieldPair((Composer) obj, ((Number) obj2).intValue());
        }
    }

    public final Unit invoke(Composer composer, int i) {
        Composer $composer = composer;
        Integer integer = 0;
        // (i & 3) != 2 tells the composer that some argument may have changed; otherwise the group
        // may be skipped, and the else branch at the end calls skipToGroupEnd.
        if ($composer.shouldExecute((i & 3) != 2, i & 1)) {
            MotionSpec dens = ChatRepository.m;
            ChildState put = (ChildState) this.state;
            boolean ready = put.isReady();
            Object obj = ComposerDefaults.empty;
            TargetValue target = put.target;
            Object f;
            // When the child state is not ready, the current target is captured once per
            // ChildState and remembered, so later target changes leave this starting value alone
            // until put itself changes.
            if (!ready) {
                $composer.startReplaceGroup(1666599280);
                boolean f3 = $composer.f(put);
                f = $composer.rememberedValue();
                if (f3 || f == obj) {
                    Snapshot2 snapshot = SnapshotHelpers.o();
                    UnaryFunction readObserver;
                    if (snapshot != null) {
                        readObserver = snapshot.e();
                    } else {
                        readObserver = null;
                    }
                    // read the target value without recording snapshot reads
                    Snapshot2 previous = SnapshotHelpers.s(snapshot);
                    try {
                        f = target.f();
                    } finally {
                        SnapshotHelpers.w(snapshot, previous, readObserver);
                    }
                    $composer.updateRememberedValue(f);
                }
                $composer.endReplaceGroup();
            } else {
                // The empty replace group keeps this branch's group structure parallel to the
                // other one, so switching branches does not misalign remembered slots; here the
                // target is read directly on every composition.
                $composer.startReplaceGroup(1666853325);
                $composer.endReplaceGroup();
                f = target.f();
            }
            $composer.startReplaceGroup(1378811975);
            boolean q = AppUtilsKt2.objectsEqual(f, this.value);
            float f4 = 0.0f;
            // Starting value: 1f when the captured target equals this.value, else 0f.
            float f5 = q ? 1.0f : 0.0f;
            $composer.endReplaceGroup();
            Float valueOf = Float.valueOf(f5);
            boolean f6 = $composer.f(put);
            Object rememberedValue3 = $composer.rememberedValue();
            // The live target is wrapped in a State by CursorAnchorController.D and remembered per
            // ChildState; comparing it with this.value gives the goal value, so the pair is (0f,
            // 1f) when this child is becoming the target and (1f, 0f) when it is leaving.
            if (f6 || rememberedValue3 == obj) {
                PropertyBagHelper3 lVar = new PropertyBagHelper3(put, 0);
                rememberedValue3 = CursorAnchorController.D(lVar);
                $composer.updateRememberedValue(rememberedValue3);
            }
            Object value = ((State) rememberedValue3).getValue();
            $composer.startReplaceGroup(1378811975);
            if (AppUtilsKt2.objectsEqual(value, this.value)) {
                f4 = 1.0f;
            }
            $composer.endReplaceGroup();
            Float valueOf2 = Float.valueOf(f4);
            boolean f7 = $composer.f(put);
            Object rememberedValue4 = $composer.rememberedValue();
            if (f7 || rememberedValue4 == obj) {
                PropertyBagHelper3 mVar = new PropertyBagHelper3(put, 1);
                rememberedValue4 = CursorAnchorController.D(mVar);
                $composer.updateRememberedValue(rememberedValue4);
            }
            ChildSnapshot snapshotValue = (ChildSnapshot) ((State) rememberedValue4).getValue();
            $composer.startReplaceGroup(955869654);
            $composer.endReplaceGroup();
            // ChildAnimations.c turns the start and goal values, the content spec and the motion
            // spec dens into AnimatedValues; the layer block is remembered per result, so
            // graphicsLayer gets the same lambda until the animation object changes.
            AnimatedValues c = ChildAnimations.c(put, valueOf, valueOf2, (ContentSpec) this.content, dens, $composer, 0);
            Modifier.Companion modifier = Modifier.Companion;
            boolean f8 = $composer.f(c);
            Object rememberedValue5 = $composer.rememberedValue();
            if (f8 || rememberedValue5 == obj) {
                rememberedValue5 = new LayerBlock(c, 0);
                $composer.updateRememberedValue(rememberedValue5);
            }
            Modifier be = androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(modifier, (UnaryFunction) rememberedValue5);
            // Emits a box node by hand: the node is created on first insertion and reused
            // afterwards, then measure policy, composition locals, key hash and modifier are set
            // in that order before the body runs.
            MeasurePolicy tt0 = BoxPolicies.d(Alignments.g, false);
            int dr = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap events = $composer.getCurrentCompositionLocalMap();
            Modifier rememberModifierScoped = ComposeUtils.rememberModifierScoped($composer, be);
            Function0 am1 = ComposeNodeSetters.b;
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(am1);
            } else {
                $composer.useNode();
            }
            ComposerUtils.O($composer, ComposeNodeSetters.f, tt0);
            ComposerUtils.O($composer, ComposeNodeSetters.e, events);
            Function2 intRef = ComposeNodeSetters.g;
            // The composite key hash is written only on insertion or when the remembered hash
            // differs, which avoids a redundant update on each recomposition.
            if ($composer.getInserting() || !AppUtilsKt2.objectsEqual($composer.rememberedValue(), dr)) {
                CompositeKeyUpdater.r(dr, $composer, dr, intRef);
            }
            ComposerUtils.O($composer, ComposeNodeSetters.d, rememberModifierScoped);
            ((ComposableLambdaImpl) this.body).invoke(this.value, $composer, integer);
            // endNode comes after the body call, so whatever the body emits for this.value becomes
            // a child of this box.
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Unit invokePicker(Composer composer, int i) {
        // Skips only when the caller reports unchanged arguments and the composer is currently
        // skipping; otherwise the picker is rebuilt from its state.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            PickerState pickerState = (PickerState) this.state;
            // Reads b(), the e field of the month held in d, and a() fresh on each composition, so
            // the content always receives current values.
            Long l = pickerState.b();
            long e = ((PickerMonth) pickerState.d.getValue()).e;
            int a2 = pickerState.a();
            boolean f = composer.f(pickerState);
            Object o2 = composer.rememberedValue();
            Object empty = ComposerDefaults.empty;
            // The two PickerAction callbacks, variants 1 and 2, are remembered per PickerState and
            // rebuilt only when that state object changes.
            if (f || o2 == empty) {
                o2 = new PickerAction(pickerState, 1);
                composer.updateRememberedValue(o2);
            }
            UnaryFunction firstAction = (UnaryFunction) o2;
            boolean f1 = composer.f(pickerState);
            Object o3 = composer.rememberedValue();
            if (f1 || o3 == empty) {
                o3 = new PickerAction(pickerState, 2);
                composer.updateRememberedValue(o3);
            }
            UnaryFunction secondAction = (UnaryFunction) o3;
            PickerSelection selection = (PickerSelection) pickerState.c.getValue();
            PickerStyle style = (PickerStyle) this.body;
            // For this kind, content supplies the formatter, value the validator and body the
            // style.
            PickerContent.k(l, e, a2, firstAction, secondAction, (PickerFormatter) this.content, pickerState.bounds, (PickerValidator) this.value, selection, style, composer, 0);
        }
        return Unit.INSTANCE;
    }

    public final Unit invokeFieldPair(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifier = Modifier.Companion;
            // Opens a row node with the same create-or-reuse sequence as the box in kind 0; both
            // fields and the gap between them are emitted into it before endNode.
            MeasurePolicy rowPolicy = RowPolicies.a(Arrangements.a, Alignments.v, composer, 0);
            int hash = CoroutineLauncher.N(composer);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeUtils.rememberModifierScoped(composer, modifier);
            Function0 factory = ComposeNodeSetters.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerUtils.O(composer, ComposeNodeSetters.f, rowPolicy);
            ComposerUtils.O(composer, ComposeNodeSetters.e, locals);
            Function2 setHash = ComposeNodeSetters.g;
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hash)) {
                CompositeKeyUpdater.r(hash, composer, hash, setHash);
            }
            ComposerUtils.O(composer, ComposeNodeSetters.d, materialized);
            // state and body hold the two fields' values, and content holds the FieldPairState
            // they share; each callback below is remembered on both the field's state and the
            // pair, so it never closes over a stale one.
            MutableState first = (MutableState) this.state;
            boolean f = composer.changed(first);
            FieldPairState pair = (FieldPairState) this.content;
            boolean z = f | composer.h(pair);
            Object o3 = composer.rememberedValue();
            Object empty = ComposerDefaults.empty;
            if (z || o3 == empty) {
                o3 = new FieldCallback(pair, first, 0);
                composer.updateRememberedValue(o3);
            }
            // The first field listens with onKeyEvent, which sees key events after its focused
            // children, while the second uses onPreviewKeyEvent, which sees them before.
            Modifier firstModifier = androidx.compose.ui.input.key.KeyInputModifierKt.onKeyEvent(modifier, (UnaryFunction) o3);
            FieldValue firstValue = (FieldValue) first.getValue();
            boolean z1 = composer.h(pair) | composer.changed(first);
            Object o4 = composer.rememberedValue();
            if (z1 || o4 == empty) {
                o4 = new FieldCallback(pair, first, 1);
                composer.updateRememberedValue(o4);
            }
            UnaryFunction onFirstChange = (UnaryFunction) o4;
            // Both fields share style and pair; the index 0 or 1 given to FieldPairContent.h and
            // FieldImeAction, along with its own keyboard options, sets one field apart from the
            // other.
            KeyboardOptions firstKeyboard = UiCalls.keyboardOptions(null, 3, 6, 115);
            boolean h = composer.h(pair);
            Object o5 = composer.rememberedValue();
            if (h || o5 == empty) {
                o5 = new FieldImeAction(0, pair);
                composer.updateRememberedValue(o5);
            }
            UnaryFunction onFirstIme = (UnaryFunction) o5;
            KeyboardCallbacks firstActions = new KeyboardCallbacks(null, null, onFirstIme, null, 59);
            FieldStyle style = (FieldStyle) this.value;
            FieldPairContent.h(firstModifier, firstValue, onFirstChange, pair, 0, firstKeyboard, firstActions, style, composer, 24576);
            // A fixed gap of gapWidth by gapHeight separates the two fields inside the row.
            FieldPairContent.g(UiCalls.size(modifier, FieldPairContent.gapWidth, FieldDimens.gapHeight), composer, 6);
            MutableState second = (MutableState) this.body;
            boolean z2 = composer.changed(second) | composer.h(pair);
            Object o6 = composer.rememberedValue();
            if (z2 || o6 == empty) {
                o6 = new FieldCallback(pair, second, 2);
                composer.updateRememberedValue(o6);
            }
            Modifier secondModifier = androidx.compose.ui.input.key.KeyInputModifierKt.onPreviewKeyEvent(modifier, (UnaryFunction) o6);
            FieldValue secondValue = (FieldValue) second.getValue();
            boolean z3 = composer.h(pair) | composer.changed(second);
            Object o7 = composer.rememberedValue();
            if (z3 || o7 == empty) {
                o7 = new FieldCallback(pair, second, 3);
                composer.updateRememberedValue(o7);
            }
            UnaryFunction onSecondChange = (UnaryFunction) o7;
            KeyboardOptions secondKeyboard = UiCalls.keyboardOptions(null, 3, 7, 115);
            boolean h1 = composer.h(pair);
            Object o8 = composer.rememberedValue();
            if (h1 || o8 == empty) {
                o8 = new FieldImeAction(1, pair);
                composer.updateRememberedValue(o8);
            }
            UnaryFunction onSecondIme = (UnaryFunction) o8;
            FieldPairContent.h(secondModifier, secondValue, onSecondChange, pair, 1, secondKeyboard, new KeyboardCallbacks(null, null, onSecondIme, null, 59), style, composer, 24576);
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
