/*
 * A one-argument lambda whose behaviour is fixed by the constructor that built it. Kind 0 scales a
 * graphics layer by an animated value. Kind 2 sets a TerminalEditText's input sender and
 * application-cursor-mode supplier. The switch sends every kind other than 0 to the second branch
 * and casts value to match.
 */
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

public final class ModifierLambda implements UnaryFunction {
    public final int kind;
    public final Object value;
    public final boolean flag;

    public ModifierLambda(boolean z, UnaryFunction unaryFunction) {
        this.kind = 2;
        this.value = unaryFunction;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                GraphicsLayerScope layerScope = (GraphicsLayerScope) obj;
                // With flag false the layer stays at scale 1; with flag true both axes take the
                // animation's current value, read on each invocation.
                float fFloatValue = this.flag ? ((Number) ((InfiniteTransition.TransitionAnimationState) this.value).getValue()).floatValue() : 1.0f;
                layerScope.setScaleX(fFloatValue);
                layerScope.setScaleY(fFloatValue);
                return Unit.INSTANCE;
            default:
                TerminalEditText terminalEditText = (TerminalEditText) obj;
                final boolean z3 = this.flag;
                // The supplier returns this instance's flag, which is final, so appCursorMode
                // answers the same way on every call.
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
