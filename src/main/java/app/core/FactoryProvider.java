/*
 * One Thunk class whose kind, fixed at construction, picks what invoke returns; six shared
 * instances cover kinds 0 to 5.
 */
package app.core;

import androidx.compose.ui.graphics.ColorKt;
import java.util.LinkedHashMap;
import kotlin.Unit;

public final class FactoryProvider implements Thunk {
    public final int kind;

    public static final FactoryProvider stateProvider = new FactoryProvider(0);
    public static final FactoryProvider nullProvider = new FactoryProvider(1);
    public static final FactoryProvider noneProvider = new FactoryProvider(2);
    public static final FactoryProvider unitProvider = new FactoryProvider(3);
    public static final FactoryProvider doneProvider = new FactoryProvider(4);
    public static final FactoryProvider mapProvider = new FactoryProvider(5);

    public FactoryProvider(int kind) { this.kind = kind; }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kind 0 returns a boxed colour built from a fixed int. Kinds 1 and 2 both return
            // null, and 3 and 4 both return Unit. Any other kind yields a new LinkedHashMap on
            // every call.
            case 0: return Color2.box(ColorKt.Color(1308617531));
            case 1: return null;
            case 2: return null;
            case 3: return Unit.INSTANCE;
            case 4: return Unit.INSTANCE;
            default: return new LinkedHashMap<>();
        }
    }
}
