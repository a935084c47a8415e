// R8-merged helper class: each member calls the library function it stands for.
package app.chat;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The node constructor and setters of {@link ComposeUiNode.Companion} that Layout passes to the composer. */
public final class NodeSetters {
    /**
     * Function the composer calls to create a ComposeUiNode; factory holds the value of the same
     * companion getter.
     */
    public static final Function0<ComposeUiNode> createNode = ComposeUiNode.Companion.getConstructor();
    public static final Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
    /**
     * Reads the companion getter on each call instead of keeping it in a field like factory.
     */
    public static Function0<ComposeUiNode> factory() { return ComposeUiNode.Companion.getConstructor(); }
    public static Function2<ComposeUiNode, Modifier, Unit> modifierSetter() { return ComposeUiNode.Companion.getSetModifier(); }
    /**
     * Setter that writes the composite key hash onto a node; setCompoundHash reads the same
     * companion getter.
     */
    public static final Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<ComposeUiNode, Integer, Unit> setCompoundHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    /**
     * Applies the resolved composition locals to the node.
     */
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    /**
     * Together with setModifier, these are the setters the composer applies to update a node's
     * measure policy and modifier.
     */
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();
}
