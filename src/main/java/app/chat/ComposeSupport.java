// R8-merged helper class: each member calls the library function it stands for.
package app.chat;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * Three identical node-update helpers, split by name only, for row, column and box layouts.
 */
public final class ComposeSupport {
    private ComposeSupport() {}
    /**
     * Writes the measure policy through composer and then the composition locals through
     * composer2. A setter runs only when the composer is inserting or the remembered slot value
     * differs by equals. For example, on first composition both setters run; on a later
     * recomposition with an equal policy, only the slot is read and setMeasurePolicy is skipped.
     * The two remembered values must be read in this same order on every composition. The
     * composite-key-hash setter is returned unapplied for the caller to use.
     */
    public static Function2 rowHashSetter(Composer composer, MeasurePolicy policy, Composer composer2, CompositionLocalMap locals) { Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy(); if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), policy)) { composer.updateRememberedValue(policy); composer.apply(policy, setPolicy); } Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals(); if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), locals)) { composer2.updateRememberedValue(locals); composer2.apply(locals, setLocals); } return ComposeUiNode.Companion.getSetCompositeKeyHash(); }
    /**
     * Same body as rowHashSetter.
     */
    public static Function2 columnHashSetter(Composer composer, MeasurePolicy policy, Composer composer2, CompositionLocalMap locals) { Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy(); if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), policy)) { composer.updateRememberedValue(policy); composer.apply(policy, setPolicy); } Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals(); if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), locals)) { composer2.updateRememberedValue(locals); composer2.apply(locals, setLocals); } return ComposeUiNode.Companion.getSetCompositeKeyHash(); }
    /**
     * Same body as rowHashSetter.
     */
    public static Function2 boxHashSetter(Composer composer, MeasurePolicy policy, Composer composer2, CompositionLocalMap locals) { Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy(); if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), policy)) { composer.updateRememberedValue(policy); composer.apply(policy, setPolicy); } Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals(); if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), locals)) { composer2.updateRememberedValue(locals); composer2.apply(locals, setLocals); } return ComposeUiNode.Companion.getSetCompositeKeyHash(); }
}
