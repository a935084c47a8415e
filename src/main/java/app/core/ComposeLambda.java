package app.core;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ComposeLambda extends LambdaBase implements Function2 {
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
                if (composer.shouldSkip(intValue & 1, (intValue & 3) != 2)) {
                    ((ComposeDialogBase) captured).render(0, composer);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            case 1:
                ExitPhase fromState = (ExitPhase) object;
                ExitPhase toState = (ExitPhase) object2;
                ExitPhase exitPhase = ExitPhase.PostExit;
                if (fromState == exitPhase && toState == exitPhase && !((ExitHolder) captured).record.closing) {
                    return true;
                }
                return false;
            case 2:
                Modifier2 other = (Modifier2) object;
                Modifier2 element = (ModifierElement) object2;
                if (element instanceof ContentWrapper) {
                    TripleFunction content = ((ContentWrapper) element).content;
                    ColorConverter2.markArity(3, content);
                    element = ComposeUtils.materialize((Composer) captured, (Modifier2) content.invoke(EmptyModifier.INSTANCE, (Composer) captured, 0));
                }
                return other.then(element);
            case 3:
                Composer composer2 = (Composer) object;
                int intValue2 = ((Number) object2).intValue();
                if (composer2.shouldSkip(intValue2 & 1, (intValue2 & 3) != 2)) {
                    List parents = (List) captured;
                    int size = parents.size();
                    for (int index = 0; index < size; index++) {
                        Function2 td = (Function2) parents.get(index);

                        long key = composer2.key;
                        int key2 = Long.hashCode(key);
                        ComposeHelpers.instance.getClass();
                        AppFlow constructor = ComposeNodeSetters.nodeConstructor;
                        composer2.startNode();
                        if (composer2.inserting) {
                            composer2.createNode(constructor);
                        } else {
                            composer2.useNode();
                        }
                        NodeSetter updater = ComposeNodeSetters.nodeUpdater;
                        if (composer2.inserting || !AppUtilsKt2.objectsEqual(composer2.nextSlot(), Long.hashCode(key))) {
                            ComposerUtils.updateNode(key2, composer2, Long.hashCode(key), updater);
                        }
                        td.invoke(composer2, 0);
                        composer2.endNode(true);
                    }
                } else {
                    composer2.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            default:
                long j = ((IntSize) object).packed;
                float floatValue = DensityValue.toFloat(((DensityValue) object2).value);
                ExpandableState state = (ExpandableState) captured;
                Map mutableMap = new LinkedHashMap();
                ExpandState expandState = ExpandState.Hidden;
                mutableMap.put(expandState, Float.valueOf(floatValue));
                float height = (int) (j & 4294967295L);
                ExpandState expandState2 = ExpandState.PartiallyExpanded;
                if (height > floatValue / 2 && !state.expanded) {
                    mutableMap.put(expandState2, Float.valueOf(floatValue / 2));
                }
                ExpandState expandState3 = ExpandState.Expanded;
                if (((int) (j & 4294967295L)) != 0) {
                    mutableMap.put(expandState3, Float.valueOf(Math.max(0.0f, floatValue - height)));
                }
                ExpandStateMap definition = new ExpandStateMap(mutableMap);
                int ordinal2 = ((ExpandState) ((DerivedStateRecord) state.owner.state).getValue()).ordinal();
                // A hidden sheet stays hidden; otherwise pick the first available anchor
                if (ordinal2 != 0) {
                    if (ordinal2 != 1 && ordinal2 != 2) {
                        throw new Failure2(0);
                    }
                    expandState = mutableMap.containsKey(expandState2) ? expandState2 : mutableMap.containsKey(expandState3) ? expandState3 : expandState;
                }
                return new AuthCallbackResult(definition, expandState);
        }
    }
}
