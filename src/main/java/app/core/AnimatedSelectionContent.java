/*
 * Compose lambda body that draws one entry of an animated selection, taking the Composer and the
 * change flags as its two arguments. It remembers a DragState made by applying $item to $args, a
 * layout state that depends on whether the transition targets $current, and a SelectedState that
 * is refreshed on every run. It also remembers key, layout and transition lambdas, and passes
 * everything to androidx.compose.animation.b.a. Each remembered value is rebuilt only when the
 * input it depends on changes.
 */
package app.core;

import app.chat.LayoutLambda;
import androidx.compose.ui.node.LayoutNode;

import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.FunctionBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.LayoutNode.LayoutState;

public final class AnimatedSelectionContent extends FunctionBase implements Function2 {
    /**
     * Values captured from the enclosing composable when the lambda was created; they never change
     * for this instance.
     */
    public final Transition $stateHolder;
    public final Object $current;
    public final UnaryFunction $item;
    public final ItemArgs $args;
    public final SnapshotStateList $itemFactory;
    public final ContentLambda $state;

    public AnimatedSelectionContent(Transition childState, Object obj, UnaryFunction unaryFunction, ItemArgs itemArgs, SnapshotStateList changeList, ContentLambda contentLambda) {
        super(2);
        this.$stateHolder = childState;
        this.$current = obj;
        this.$item = unaryFunction;
        this.$args = itemArgs;
        this.$itemFactory = changeList;
        this.$state = contentLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        // The body runs unless the low two bits of the flags equal 2 and the composer allows
        // skipping; a skipped call keeps its earlier output through skipToGroupEnd.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            // Remembered slots are matched by call order, so the sequence of rememberedValue and
            // updateRememberedValue pairs must stay the same on every run, or values would land in
            // the wrong slots.
            Object value = composer.rememberedValue();
            EmptyMarker empty = ComposeConstants.EMPTY;
            UnaryFunction item = this.$item;
            ItemArgs args = this.$args;
            // The DragState is created only on first composition and then reused.
            if (value == empty) {
                value = (DragState) item.invoke(args);
                composer.updateRememberedValue(value);
            }
            DragState dragState = (DragState) value;
            Transition childState = this.$stateHolder;
            Object targetValue = childState.getState().getValue();
            Object current = this.$current;
            // This compares with the previous run's equality flag, so the layout state is
            // recomputed only when "target equals current" flips.
            boolean targetChanged = composer.changed(Checks.areEqual(targetValue, current));
            Object value2 = composer.rememberedValue();
            if (targetChanged || value2 == empty) {
                // When the target is current the layout state is EMPTY; otherwise it comes from a
                // fresh result of item(args), not from the remembered dragState.
                value2 = Checks.areEqual(childState.getState().getValue(), current) ? LayoutState.EMPTY : ((DragState) item.invoke(args)).layoutState;
                composer.updateRememberedValue(value2);
            }
            LayoutNode.LayoutState layoutState = (LayoutNode.LayoutState) value2;
            Object value3 = composer.rememberedValue();
            ValueHolder currentValue = childState.currentValue;
            if (value3 == empty) {
                // The SelectedState is created once with the initial selection, and later runs
                // update it through the line further down instead of replacing it.
                value3 = new SelectedState(Checks.areEqual(current, currentValue.getValue()));
                composer.updateRememberedValue(value3);
            }
            SelectedState selectedState = (SelectedState) value3;
            DragSource dragSource = dragState.source;
            Modifier.Companion emptyModifier = Modifier.Companion;
            boolean dragStateChanged = composer.changedInstance(dragState);
            Object value4 = composer.rememberedValue();
            if (dragStateChanged || value4 == empty) {
                // The layout lambda is rebuilt only when a different DragState instance is seen.
                value4 = new LayoutLambda(0, dragState);
                composer.updateRememberedValue(value4);
            }
            Modifier layoutModifier = androidx.compose.ui.layout.LayoutModifierKt.layout(emptyModifier, (TripleFunction) value4);
            // Selection is recomputed on every run from the transition's current value and pushed
            // into the remembered state.
            boolean isSelected = Checks.areEqual(current, currentValue.getValue());
            selectedState.selected.setValue(isSelected);
            Modifier modifierThen = layoutModifier.then(selectedState);
            boolean currentChanged = composer.changedInstance(current);
            Object value5 = composer.rememberedValue();
            if (currentChanged || value5 == empty) {
                // The key lambda depends only on current, so it is rebuilt only when current is a
                // different instance.
                value5 = new ClientHello(5, current);
                composer.updateRememberedValue(value5);
            }
            UnaryFunction contentKey = (UnaryFunction) value5;
            boolean layoutStateChanged = composer.changed(layoutState);
            Object value6 = composer.rememberedValue();
            if (layoutStateChanged || value6 == empty) {
                // The transition lambda is rebuilt whenever the layout state changes.
                value6 = new ComposeLambda(1, layoutState);
                composer.updateRememberedValue(value6);
            }
            Function2 transitionSpec = (Function2) value6;
            ContentLambda content = ActionParser.rememberLambda(-143346359, new AnimatedSelectionContent2(this.$itemFactory, current, args, this.$state, 0), composer);
            androidx.compose.animation.b.a(this.$stateHolder, contentKey, modifierThen, dragSource, layoutState, transitionSpec, content, composer, 12582912);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
