/*
 * A two-argument function whose behaviour is chosen by kind, with captured holding the one object
 * that branch needs. Kinds 0 and 3 are composable bodies: kind 0 renders a dialog, and kind 3
 * emits one layout node per child lambda. Kind 1 tests two exit phases. Kind 2 chains modifier
 * elements and materializes composed ones. Any other kind builds the bottom-sheet anchors from a
 * measured size and a height, then picks the state the sheet should settle in.
 */
package app.core;
import androidx.compose.runtime.State;

import androidx.compose.material3.SheetState;

import androidx.compose.ui.unit.IntSize;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

public final class ComposeLambda extends Lambda implements Function2 {
    public final int kind;
    public final Object captured;

    public ComposeLambda(int kind, Object captured) {
        super(2);
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) object;
                int intValue = ((Number) object2).intValue();
                // The body runs unless the low two bits of the changed mask equal 2 and the
                // composer allows skipping; otherwise the whole group is skipped.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ((ComposeDialogBase) captured).render(0, composer);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            case 1:
                ExitPhase fromState = (ExitPhase) object;
                ExitPhase toState = (ExitPhase) object2;
                ExitPhase exitPhase = ExitPhase.PostExit;
                // Returns true only when both phases are PostExit and the captured holder's record
                // is not closing.
                if (fromState == exitPhase && toState == exitPhase && !((ExitHolder) captured).record.closing) {
                    return true;
                }
                return false;
            case 2:
                Modifier other = (Modifier) object;
                Modifier element = (ModifierElement) object2;
                // A content wrapper holds a composable modifier factory. It is invoked with the
                // captured composer, and its result is materialized before being chained onto the
                // accumulated modifier.
                if (element instanceof ContentWrapper) {
                    TripleFunction content = ((ContentWrapper) element).content;
                    ColorConverter2.markArity(3, content);
                    element = ComposeUtils.materialize((Composer) captured, (Modifier) content.invoke(Modifier.Companion, (Composer) captured, 0));
                }
                return other.then(element);
            case 3:
                Composer composer2 = (Composer) object;
                int intValue2 = ((Number) object2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    List parents = (List) captured;
                    int size = parents.size();
                    // Each child lambda gets its own node. The node is created while inserting and
                    // reused otherwise, its key is written only when inserting or when it differs
                    // from the remembered value, and the child composes inside before endNode
                    // closes the node.
                    for (int index = 0; index < size; index++) {
                        Function2 td = (Function2) parents.get(index);

                        long key = composer2.getCompositeKeyHashCode();
                        int key2 = Long.hashCode(key);
                        ComposeHelpers.instance.getClass();
                        AppFlow constructor = ComposeNodeSetters.nodeConstructor;
                        composer2.startNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(constructor);
                        } else {
                            composer2.useNode();
                        }
                        Function2 updater = ComposeNodeSetters.nodeUpdater;
                        if (composer2.getInserting() || !AppUtilsKt2.objectsEqual(composer2.rememberedValue(), Long.hashCode(key))) {
                            ComposerUtils.updateNode(key2, composer2, Long.hashCode(key), updater);
                        }
                        td.invoke(composer2, 0);
                        composer2.endNode();
                    }
                } else {
                    composer2.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            default:
                // The IntSize packs width in the high 32 bits and height in the low 32 bits, so
                // masking with 4294967295L reads the height.
                long j = ((IntSize) object).packed;
                float floatValue = DensityValue.toFloat(((DensityValue) object2).value);
                SheetState state = (SheetState) captured;
                Map mutableMap = new LinkedHashMap();
                ExpandState expandState = ExpandState.Hidden;
                mutableMap.put(expandState, Float.valueOf(floatValue));
                // Worked example: height 800 with floatValue 1000 gives Hidden at 1000,
                // PartiallyExpanded at 500 (800 > 500 and the sheet is not expanded) and Expanded
                // at max(0, 1000 - 800) = 200.
                float height = (int) (j & 4294967295L);
                ExpandState expandState2 = ExpandState.PartiallyExpanded;
                if (height > floatValue / 2 && !state.expanded) {
                    mutableMap.put(expandState2, Float.valueOf(floatValue / 2));
                }
                ExpandState expandState3 = ExpandState.Expanded;
                // Content with zero height gets no Expanded anchor.
                if (((int) (j & 4294967295L)) != 0) {
                    mutableMap.put(expandState3, Float.valueOf(Math.max(0.0f, floatValue - height)));
                }
                ExpandStateMap definition = new ExpandStateMap(mutableMap);
                int ordinal2 = ((ExpandState) ((State) state.owner.state).getValue()).ordinal();
                // A hidden sheet stays hidden; otherwise pick the first available anchor
                if (ordinal2 != 0) {
                    // Only ordinals 1 and 2 are handled here; any higher ordinal throws.
                    if (ordinal2 != 1 && ordinal2 != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    expandState = mutableMap.containsKey(expandState2) ? expandState2 : mutableMap.containsKey(expandState3) ? expandState3 : expandState;
                }
                // Returns the anchor map paired with the chosen target state.
                return new Pair(definition, expandState);
        }
    }
}
