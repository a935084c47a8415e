// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * Static pass-throughs to Compose runtime and layout-node calls. Callers use them to remember
 * lambdas, read slots and update a node. The three set*PolicyAndLocals methods share one body and
 * differ only in name.
 */
public final class ComposeHelpers {
    private ComposeHelpers() {}
    /**
     * Hands all five arguments unchanged to Messages.groupString; which groups are opened and
     * closed is decided there.
     */
    public static String groupString(Composer composer, int key, int resId, Composer inner, boolean isNode) { return Messages.groupString(composer, key, resId, inner, isNode); }
    /**
     * Opens a replace group under key and returns that slot's remembered value without closing the
     * group. The caller must then read or write the slot and call endReplaceGroup itself, or later
     * group keys will nest wrongly.
     */
    public static Object nextGroupValue(int key, Composer composer) { composer.startReplaceGroup(key); return composer.rememberedValue(); }
    /**
     * Always asks for a tracked lambda (true) with changed flags 0, and casts the result to
     * ComposableLambdaImpl.
     */
    public static ComposableLambdaImpl composableLambda(int key, Object block, Composer composer) { return (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0); }
    /**
     * Updates the current layout node in two steps. The measure policy is stored and applied
     * through composer only when composer is inserting or its remembered value differs from
     * policy. The locals map then goes through composer2 under the same test. Each test reads the
     * next remembered slot, so policy must come before locals. Returns the composite-key-hash
     * setter for the caller to apply; nothing here writes the key hash.
     */
    public static Function2 setColumnPolicyAndLocals(Composer composer, MeasurePolicy policy, Composer composer2, CompositionLocalMap locals) { Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy(); if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), policy)) { composer.updateRememberedValue(policy); composer.apply(policy, setPolicy); } Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals(); if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), locals)) { composer2.updateRememberedValue(locals); composer2.apply(locals, setLocals); } return ComposeUiNode.Companion.getSetCompositeKeyHash(); }
    /**
     * Same steps and same return as setColumnPolicyAndLocals; only the name differs, so a change
     * to one of the three bodies has to be made in all of them.
     */
    public static Function2 setRowPolicyAndLocals(Composer composer, MeasurePolicy policy, Composer composer2, CompositionLocalMap locals) { Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy(); if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), policy)) { composer.updateRememberedValue(policy); composer.apply(policy, setPolicy); } Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals(); if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), locals)) { composer2.updateRememberedValue(locals); composer2.apply(locals, setLocals); } return ComposeUiNode.Companion.getSetCompositeKeyHash(); }
    /**
     * Body matches the two methods above: policy first, then locals, then the key-hash setter is
     * returned.
     */
    public static Function2 setBoxPolicyAndLocals(Composer composer, MeasurePolicy policy, Composer composer2, CompositionLocalMap locals) { Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy(); if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), policy)) { composer.updateRememberedValue(policy); composer.apply(policy, setPolicy); } Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals(); if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), locals)) { composer2.updateRememberedValue(locals); composer2.apply(locals, setLocals); } return ComposeUiNode.Companion.getSetCompositeKeyHash(); }
    /**
     * Every static field from here down holds the same ComposeUiNode.Companion instance. Any one
     * can stand for any other, and identity comparisons between them are always true.
     */
    public static final ComposeUiNode.Companion Companion = ComposeUiNode.Companion;
    public static final ComposeUiNode.Companion ROOT = ComposeUiNode.Companion;
    public static final ComposeUiNode.Companion companion = ComposeUiNode.Companion;
    public static final ComposeUiNode.Companion INSTANCE = ComposeUiNode.Companion;
    public static final ComposeUiNode.Companion instance = ComposeUiNode.Companion;
    public static final ComposeUiNode.Companion helperInstance = ComposeUiNode.Companion;
    public static final ComposeUiNode.Companion nodeKey = ComposeUiNode.Companion;
    public static final ComposeUiNode.Companion marker = ComposeUiNode.Companion;
    public static final ComposeUiNode.Companion k = ComposeUiNode.Companion;
    public static final ComposeUiNode.Companion defaults = ComposeUiNode.Companion;
    public static final ComposeUiNode.Companion applierHelper = ComposeUiNode.Companion;
    public static final ComposeUiNode.Companion COMPANION = ComposeUiNode.Companion;
    public static final ComposeUiNode.Companion materializer = ComposeUiNode.Companion;
    public static final ComposeUiNode.Companion helper = ComposeUiNode.Companion;
    /** A path from (x1, y1) with a first line to (x2, y2). */
    public static PathSketch pathFrom(float x1, float y1, float x2, float y2) { PathSketch path = new PathSketch(2); path.moveTo(x1, y1); path.lineTo(x2, y2); return path; }
}
