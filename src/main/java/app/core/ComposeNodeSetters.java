// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The node constructor and setters of {@link ComposeUiNode.Companion} that Layout passes to the composer. */
public final class ComposeNodeSetters {
    /**
     * instance is set first during static initialization, before the Function fields below. The
     * class declares no constructor and no instance state, so the object carries nothing beyond
     * its identity, and every other member is static.
     */
    public static final ComposeNodeSetters instance = new ComposeNodeSetters();
    /**
     * Every field reads one of five ComposeUiNode.Companion getters once, at class initialization.
     * Most names are aliases, and several names mention density, styles, results or nodes while
     * still holding one of these same five values.
     */
    public static final Function0<ComposeUiNode> CONSTRUCTOR = ComposeUiNode.Companion.getConstructor();
    /**
     * Constructor, FACTORY and NODE_FACTORY, like CONSTRUCTOR, hold the Function0 that creates a
     * ComposeUiNode. So do ctor, factory, constructor, nodeConstructor, nodeCreator and
     * nodeFactory further down.
     */
    public static final Function0<ComposeUiNode> Constructor = ComposeUiNode.Companion.getConstructor();
    public static final Function0<ComposeUiNode> FACTORY = ComposeUiNode.Companion.getConstructor();
    public static final Function0<ComposeUiNode> NODE_FACTORY = ComposeUiNode.Companion.getConstructor();
    /**
     * SET_COMPOSITE_KEY_HASH, SET_KEY and SET_KEY_HASH take an Integer hash.
     * compositeKeyHashSetter, compositeKeySetter, hashSetter and keyHashSetter hold this same key
     * hash setter.
     */
    public static final Function2<ComposeUiNode, Integer, Unit> SET_COMPOSITE_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<ComposeUiNode, Integer, Unit> SET_KEY = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<ComposeUiNode, Integer, Unit> SET_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();
    /**
     * SET_LOCALS, SET_LOCAL_MAP, SET_NODE and SET_RESOLVED_COMPOSITION_LOCALS all hold the
     * resolved composition locals setter, which takes a CompositionLocalMap.
     */
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> SET_LOCALS = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> SET_LOCAL_MAP = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    /**
     * SET_MEASURE_POLICY, SetMeasurePolicy, measureBlocksSetter, measurePolicySetter, setMeasure,
     * setMeasurePolicy, setMeasureResult and setPolicy all read getSetMeasurePolicy.
     */
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();
    /**
     * SET_MODIFIER, SetModifier, modifierSetter, setModifier and setModifiers all read
     * getSetModifier.
     */
    public static final Function2<ComposeUiNode, Modifier, Unit> SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> SET_NODE = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> SET_RESOLVED_COMPOSITION_LOCALS = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    /**
     * Despite their names, SetComposerNode and SetNode hold the composition locals setter, not a
     * node setter.
     */
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> SetComposerNode = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> SetMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<ComposeUiNode, Modifier, Unit> SetModifier = ComposeUiNode.Companion.getSetModifier();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> SetNode = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    /**
     * SetNodeBlock and SetReset take an Integer and hold the composite key hash setter.
     */
    public static final Function2<ComposeUiNode, Integer, Unit> SetNodeBlock = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<ComposeUiNode, Integer, Unit> SetReset = ComposeUiNode.Companion.getSetCompositeKeyHash();
    /**
     * b holds the node factory from getConstructor.
     */
    public static final Function0<ComposeUiNode> b = ComposeUiNode.Companion.getConstructor();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> composerNodeSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, Integer, Unit> compositeKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<ComposeUiNode, Integer, Unit> compositeKeySetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
    /**
     * Unlike the cached fields, constructorFactory calls getConstructor on every call instead of
     * returning a value stored at initialization.
     */
    public static Function0<ComposeUiNode> constructorFactory() { return ComposeUiNode.Companion.getConstructor(); }
    public static final Function0<ComposeUiNode> ctor = ComposeUiNode.Companion.getConstructor();
    /**
     * d holds the modifier setter, e the composition locals setter, f the measure policy setter
     * and g the composite key hash setter.
     */
    public static final Function2<ComposeUiNode, Modifier, Unit> d = ComposeUiNode.Companion.getSetModifier();
    /**
     * densitySetter holds the composition locals setter, and no field here holds a
     * density-specific setter.
     */
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> densitySetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> e = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> f = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
    public static final Function2<ComposeUiNode, Integer, Unit> g = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<ComposeUiNode, Integer, Unit> hashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<ComposeUiNode, Integer, Unit> keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> localMapSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> localScopeSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> localsSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> measureBlocksSetter = ComposeUiNode.Companion.getSetMeasurePolicy();
    /**
     * measurePolicyKey and modifierKey hold setters rather than keys: the measure policy setter
     * and the modifier setter.
     */
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> measurePolicyKey = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> measurePolicySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<ComposeUiNode, Modifier, Unit> modifierKey = ComposeUiNode.Companion.getSetModifier();
    public static final Function2<ComposeUiNode, Modifier, Unit> modifierSetter = ComposeUiNode.Companion.getSetModifier();
    /**
     * A method and a field can share the name modifierSetter because Java keeps field and method
     * names apart. The method reads getSetModifier on each call, while the field reads it once.
     */
    public static Function2<ComposeUiNode, Modifier, Unit> modifierSetter() { return ComposeUiNode.Companion.getSetModifier(); }
    public static final Function0<ComposeUiNode> nodeConstructor = ComposeUiNode.Companion.getConstructor();
    public static final Function0<ComposeUiNode> nodeCreator = ComposeUiNode.Companion.getConstructor();
    public static final Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> nodeKey = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> nodeSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, Integer, Unit> nodeUpdater = ComposeUiNode.Companion.getSetCompositeKeyHash();
    /**
     * setComposeLayoutEntry, setCompositionLocalMap, setCompositionLocals, setCurrentNode,
     * setDensity, setLocalMap, setLocalScope and setLocals all hold the composition locals setter.
     */
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setComposeLayoutEntry = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, Integer, Unit> setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setCompositionLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setCurrentNode = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setDensity = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    /**
     * setHash, setKey and setKeyHash, like setCompositeKey and setCompositeKeyHash, take the
     * Integer key hash.
     */
    public static final Function2<ComposeUiNode, Integer, Unit> setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<ComposeUiNode, Integer, Unit> setKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocalScope = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasure = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    /**
     * setMeasureResult holds the measure policy setter, so it takes a MeasurePolicy, not a measure
     * result.
     */
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasureResult = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();
    public static final Function2<ComposeUiNode, Modifier, Unit> setModifiers = ComposeUiNode.Companion.getSetModifier();
    /**
     * setNode, setResolveInfo, setResolvedCompositionLocals, setResolvedStyles and setRootNode
     * hold the composition locals setter and take a CompositionLocalMap.
     */
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setNode = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setResolveInfo = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setResolvedCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setResolvedStyles = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setRootNode = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    /**
     * updateNodeSetter holds the composite key hash setter, as nodeUpdater does, so it takes an
     * Integer rather than a node.
     */
    public static final Function2<ComposeUiNode, Integer, Unit> updateNodeSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
}
