/*
 * Restartable wrapper that re-invokes one of three composables with arguments captured at
 * construction. kind picks the composable: 0 is ToolBlockContainer, 1 is ListFactory2.render, and
 * any other value is ProviderPanel.show. The incoming changed argument is ignored in favour of the
 * stored masks, and invoke always returns Unit.
 */
package app.core;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ParameterizedComposable implements kotlin.jvm.functions.Function2 {
    // kind 决定 invoke 时重组哪个可组合函数
    public final int kind;
    /**
     * target, content and modifier are untyped slots whose real type depends on kind and is
     * recovered by casts in invoke. A kind that does not match the stored objects fails with
     * ClassCastException.
     */
    public final java.lang.Object target;
    public final int flags;
    public final boolean enabled;
    public final java.lang.Object content;
    public final FunctionType modifier;
    public final int changed;

    /**
     * Typed entry point for kind 1. Here flags reaches render as a plain argument, while changed
     * is the mask that gets updated.
     */
    public ParameterizedComposable(McpServer target, int flags, boolean enabled, Thunk content, UnaryFunction modifier, int changed) {
        this.kind = 1;
        this.target = target;
        this.flags = flags;
        this.enabled = enabled;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object composerArg, java.lang.Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // For kind 0 and the default, flags is the mask sent through updateChangedFlags
                // with its lowest bit set. changed is forwarded unchanged as the second mask.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ComposableBlock block = (ComposableBlock) this.modifier;
                int changed = this.changed;
                ToolBlocks.ToolBlockContainer((Modifier) this.target, (Alignment) this.content, this.enabled, block, composer, updatedFlags, changed);
                break;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                // The roles swap here: changed is the updated mask, and flags travels as render's
                // int parameter.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ListFactory2.render((McpServer) this.target, this.flags, this.enabled, (Thunk) this.content, (UnaryFunction) this.modifier, composer, updatedFlags);
                break;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ProviderRegistry registry = (ProviderRegistry) this.target;
                UnaryFunction callback = (UnaryFunction) this.modifier;
                int changed = this.changed;
                ProviderPanel.show(registry, (Thunk) this.content, this.enabled, callback, composer, updatedFlags, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public ParameterizedComposable(java.lang.Object target, java.lang.Object content, boolean enabled, FunctionType modifier, int flags, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.content = content;
        this.enabled = enabled;
        this.modifier = modifier;
        this.flags = flags;
        this.changed = changed;
    }
}
