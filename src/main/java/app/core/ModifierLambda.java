package app.core;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import androidx.compose.animation.core.InfiniteTransition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.Pair;

/**
 * The constructor chosen fixes kind: (boolean, AnimatedSlot) gives 0, (String, boolean) gives 1,
 * and (boolean, UnaryFunction) gives 2.
 */
public final class ModifierLambda implements UnaryFunction {
    public final int kind;
    public final Object value;
    public final boolean flag;

    public ModifierLambda(boolean z, UnaryFunction unaryFunction) {
        this.kind = 2;
        this.value = unaryFunction;
        this.flag = z;
    }

    public ModifierLambda(String str, boolean z) {
        this.kind = 1;
        PlayState playState = PlayState.PAUSED;
        this.value = str;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                GraphicsLayerScope layerScope = (GraphicsLayerScope) obj;
                // When flag is false, the scale stays at 1.0 on both axes.
                float fFloatValue = this.flag ? ((Number) ((InfiniteTransition.TransitionAnimationState) this.value).animatedValue.getValue()).floatValue() : 1.0f;
                layerScope.setScaleX(fFloatValue);
                layerScope.setScaleY(fFloatValue);
                return Unit.INSTANCE;
            case 1:
                String str = (String) this.value;
                PlayState playStatePaused = PlayState.PAUSED;
                boolean z = this.flag;
                Map map = (Map) obj;
                // A missing key is treated as an empty list, which ends up as [PAUSED].
                List listM4 = (List) map.get(str);
                if (listM4 == null) {
                    listM4 = EmptyItems.INSTANCE;
                }
                Map map2 = (Map) PlayRegistry.entries.get(str);
                boolean z2 = (map2 != null ? (Long) map2.get(playStatePaused) : null) != null;
                // The current time is recorded when flag is set, or when no PAUSED timestamp
                // exists yet for this key.
                if (z) {
                    PlayRegistry playRegistry = PlayRegistry.INSTANCE;
                    PlayRegistry.record(System.currentTimeMillis(), str);
                } else if (!z2) {
                    PlayRegistry playRegistry2 = PlayRegistry.INSTANCE;
                    PlayRegistry.record(System.currentTimeMillis(), str);
                }
                if (CollectionUtils.firstOrNull(listM4) == playStatePaused) {
                    // PAUSED is already first. The result is a new map only when a time was
                    // recorded; otherwise the same map is returned.
                    return (z || !z2) ? new HashMap(map) : map;
                }
                // Move the paused state to the front of the list
                ArrayList arrayList = new ArrayList();
                Iterator it = listM4.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (((PlayState) next) != playStatePaused) {
                        arrayList.add(next);
                    }
                }
                // For example, [A, PAUSED, B] becomes [PAUSED, A, B]. Duplicate PAUSED entries are
                // dropped.
                return MapUtils.plus(map, new Pair(str, CollectionUtils.plus(ListFactory2.listOf(playStatePaused), arrayList)));
            default:
                TerminalEditText terminalEditText = (TerminalEditText) obj;
                final boolean z3 = this.flag;
                // Captures flag by value, so the cursor mode is fixed for this editor until it is
                // invoked again.
                Thunk thunk = () -> Boolean.valueOf(z3);
                UnaryFunction unaryFunction = (UnaryFunction) this.value;
                terminalEditText.inputSender = unaryFunction;
                terminalEditText.appCursorMode = thunk;
                return Unit.INSTANCE;
        }
    }

    public ModifierLambda(boolean z, InfiniteTransition.TransitionAnimationState animatedSlot) {
        this.kind = 0;
        this.flag = z;
        this.value = animatedSlot;
    }
}
