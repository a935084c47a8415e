package app.core;

import app.core.SM;
import app.core.Td0;
import app.core.gI;
import app.core.hI;
import app.core.uG1;
import app.core.xJ0;
import app.core.xs;

/**
 * kind selects one of five bodies, and any value other than 0 to 3 takes the default. Each body
 * either emits content or calls composer.U().
 */
public final class ComposableContent implements Td0 {
    public final int kind;
    public final ComposableLambda4 content;

    public ComposableContent(ComposableLambda4 content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                SM composer = (SM) obj;
                int flags = ((Number) obj2).intValue();
                // Case 0 gives the decision to composer.R, passing the low flag bit and whether
                // the low two bits differ from 2.
                if (composer.R(flags & 1, (flags & 3) != 2)) {
                    WeightModifierFactory weightModifierFactory = WeightModifierFactory.INSTANCE;
                    Integer changed = 6;
                    this.content.invoke(weightModifierFactory, composer, changed);
                } else {
                    composer.U();
                }
                return uG1.a;
            }
            case 1: {
                SM composer = (SM) obj;
                // The body is skipped only when the low two flag bits equal 2 and composer.D()
                // returns true.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.D()) {
                    Integer changed = 0;
                    this.content.invoke(composer, changed);
                } else {
                    composer.U();
                }
                return uG1.a;
            }
            case 2: {
                SM composer = (SM) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.D()) {
                    Modifier2 paddedModifier = androidx.compose.foundation.layout.a_2.p(EmptyModifier.INSTANCE, 0.0f, Dimens.verticalPadding, 1);
                    gI columnPolicy = LayoutFactory.columnPolicy(AlignmentValues.top, LayoutTokens.columnAlignment, composer, 0);
                    // Long.hashCode folds composer.T as (int)(T ^ (T >>> 32)). For example,
                    // 4294967298 has halves 1 and 2 and gives 3.
                    int keyHash = Long.hashCode(composer.T);
                    ComposerNode locals = composer.l();
                    Modifier2 materialized = ComposeUtils.materialize(composer, paddedModifier);
                    ComposeHelpers.Companion.getClass();
                    CompositionLocalDefaults factory = ComposeNodeSetters.factory;
                    // e0() here is matched by p(true) after the content, and every path through
                    // the block reaches both. Keep them paired when editing.
                    composer.e0();
                    // When S is true the node is created with factory; otherwise o0() is called
                    // instead.
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.o0();
                    }
                    xJ0.O(composer, ComposeNodeSetters.setMeasurePolicy, columnPolicy);
                    xJ0.O(composer, ComposeNodeSetters.setLocals, locals);
                    NodeSetter setKeyHash = ComposeNodeSetters.setKeyHash;
                    // The key hash is written only while S is true or when the stored value
                    // differs, so an unchanged hash causes no write.
                    if (composer.S || !AppUtilsKt2.objectsEqual(composer.O(), Integer.valueOf(keyHash))) {
                        ComposerUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    xJ0.O(composer, ComposeNodeSetters.setModifier, materialized);
                    hI columnScope = hI.a_4;
                    // Content gets the column scope with 6. Cases 1 and 3 pass only the composer
                    // and 0.
                    Integer changed = 6;
                    this.content.invoke(columnScope, composer, changed);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return uG1.a;
            }
            // Differs from case 2 in three ways: horizontal padding of 12, a measure policy from
            // xs.d with boxAlignment, and content called without a scope.
            case 3: {
                SM composer = (SM) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.D()) {
                    Modifier2 paddedModifier = androidx.compose.foundation.layout.a_2.p(EmptyModifier.INSTANCE, 12, 0.0f, 2);
                    IntrinsicMeasurePolicy measurePolicy = xs.d(LayoutTokens.boxAlignment, false);
                    int keyHash = Long.hashCode(composer.T);
                    ComposerNode locals = composer.l();
                    Modifier2 materialized = ComposeUtils.materialize(composer, paddedModifier);
                    ComposeHelpers.Companion.getClass();
                    CompositionLocalDefaults factory = ComposeNodeSetters.factory;
                    composer.e0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.o0();
                    }
                    xJ0.O(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicy);
                    xJ0.O(composer, ComposeNodeSetters.setLocals, locals);
                    NodeSetter setKeyHash = ComposeNodeSetters.setKeyHash;
                    if (composer.S || !AppUtilsKt2.objectsEqual(composer.O(), Integer.valueOf(keyHash))) {
                        ComposerUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    xJ0.O(composer, ComposeNodeSetters.setModifier, materialized);
                    Integer changed = 0;
                    this.content.invoke(composer, changed);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return uG1.a;
            }
            // Same node sequence as case 2, but with EmptyModifier and no padding.
            default: {
                SM composer = (SM) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.D()) {
                    EmptyModifier modifier = EmptyModifier.INSTANCE;
                    gI columnPolicy = LayoutFactory.columnPolicy(AlignmentValues.top, LayoutTokens.columnAlignment, composer, 0);
                    int keyHash = Long.hashCode(composer.T);
                    ComposerNode locals = composer.l();
                    Modifier2 materialized = ComposeUtils.materialize(composer, modifier);
                    ComposeHelpers.Companion.getClass();
                    CompositionLocalDefaults factory = ComposeNodeSetters.factory;
                    composer.e0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.o0();
                    }
                    xJ0.O(composer, ComposeNodeSetters.setMeasurePolicy, columnPolicy);
                    xJ0.O(composer, ComposeNodeSetters.setLocals, locals);
                    NodeSetter setKeyHash = ComposeNodeSetters.setKeyHash;
                    if (composer.S || !AppUtilsKt2.objectsEqual(composer.O(), Integer.valueOf(keyHash))) {
                        ComposerUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    xJ0.O(composer, ComposeNodeSetters.setModifier, materialized);
                    hI columnScope = hI.a_4;
                    Integer changed = 6;
                    this.content.invoke(columnScope, composer, changed);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return uG1.a;
            }
        }
    }
}
