/*
 * Builds the content of a list-detail pane scaffold through a Compose lambda of three arguments,
 * with the body picked by kind. Any kind other than 0 is the scaffold-level builder: it wraps a
 * new kind-0 instance carrying the same captured state in AnimatedPane. Kind 0 reads the
 * navigator's current destination and uses its content key as the selected item only when that
 * destination is the detail pane. It lays out a full-size row, with a vertical divider when
 * expanded and the expanded state is false, then a weighted box. The box holds either the
 * list-pane divider or the supplied pane composable, fed with remembered back, selection and
 * expand-toggle actions.
 */
package app.core;


import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.material3.adaptive.layout.AnimatedPaneScope;
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole;
import androidx.compose.material3.adaptive.layout.PaneKt;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldDestinationItem;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldPaneScope;
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.content.SharedPreferences;

import androidx.compose.foundation.layout.LayoutWeightElement;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

public final class ListDetailLambda implements TripleFunction {
    public final int kind;
    /**
     * Navigator read for the current destination and captured by the back and selection actions.
     */
    public final ThreePaneScaffoldNavigator state;
    /**
     * When true, kind 0 may draw the divider and creates expand toggles; when false the toggles
     * are passed as null.
     */
    public final boolean expanded;
    /**
     * Boolean state whose value goes to the list and detail panes and which PaneExpandToggle
     * instances are given.
     */
    public final MutableState expandedState;
    public final SharedPreferences preferences;
    public final ComposableLambda pane;
    public final MutableState selectedState;
    /**
     * Coroutine scope handed to the back and selection actions built in kind 0.
     */
    public final CoroutineScope listState;
    public final Thunk detailContent;

    /**
     * Kind 0 renders pane content; any other kind acts as the scaffold's pane builder and creates
     * a kind-0 instance itself.
     */
    public ListDetailLambda(ThreePaneScaffoldNavigator callbacks, boolean z, MutableState mutableState2, SharedPreferences sharedPreferences, ComposableLambda composableLambda, MutableState mutableState22, CoroutineScope navigationScope, Thunk thunk, int i) {
        this.kind = i;
        this.state = callbacks;
        this.expanded = z;
        this.expandedState = mutableState2;
        this.preferences = sharedPreferences;
        this.pane = composableLambda;
        this.selectedState = mutableState22;
        this.listState = navigationScope;
        this.detailContent = thunk;
    }

    @Override // app.core.TripleFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                AnimatedPaneScope paneScope = (AnimatedPaneScope) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                // The receiver must be non-null before any navigator state is read.
                AppUtilsKt2.checkParameterNotNull(paneScope, "$this$AnimatedPane");
                ThreePaneScaffoldNavigator callbacks = this.state;
                ThreePaneScaffoldDestinationItem paneState = callbacks.getCurrentDestination();
                // Only a detail pane entry carries the selected item
                if (paneState == null || paneState.getPane() != ListDetailPaneScaffoldRole.INSTANCE.getDetail()) {
                    paneState = null;
                }
                // The content key is cast to String; null means no detail destination, so the list
                // branch below is taken.
                final String str = paneState != null ? (String) paneState.getContentKey() : null;
                Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                // Row measure policy with start arrangement and top alignment for the outer layout
                // node.
                MeasurePolicy columnMeasure = RowPolicies.measurePolicy(Arrangements.start, Alignments.top, composer, 0);
                int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap currentCompositeKeyHash = composer.getCurrentCompositionLocalMap();
                Modifier modifier = ComposeUtils.rememberModifierScoped(composer, fillElement);
                ComposeHelpers.companion.getClass();
                Function0 compositionLocalDefaults = ComposeNodeSetters.nodeFactory;
                // Starts the outer reusable node: a new node is created while inserting, otherwise
                // the existing one is reused and then updated by the setters below.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(compositionLocalDefaults);
                } else {
                    composer.useNode();
                }
                Function2 hashSetter = ComposeNodeSetters.setMeasurePolicy;
                NodeUpdater.set(composer, hashSetter, columnMeasure);
                Function2 hashSetter2 = ComposeNodeSetters.setLocalMap;
                NodeUpdater.set(composer, hashSetter2, currentCompositeKeyHash);
                Function2 keyHashSetter = ComposeNodeSetters.setCompositeKeyHash;
                // The key hash is written only on insert or when the remembered hash differs,
                // which avoids needless node updates.
                if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode)) {
                    ComposerUtils.applyCompositeKeyHash(hashCode, composer, hashCode, keyHashSetter);
                }
                Function2 modifierSetter = ComposeNodeSetters.setModifier;
                NodeUpdater.set(composer, modifierSetter, modifier);
                composer.startReplaceGroup(-1676880047);
                MutableState mutableState2 = this.expandedState;
                boolean expanded = this.expanded;
                // The divider is drawn only when expanded is true and the expanded state is false.
                if (expanded) {
                    float f = ListDetailScreenKt.ListPaneMinWidth;
                    if (!((Boolean) mutableState2.getValue()).booleanValue()) {
                        Dividers.verticalDivider(null, 1, ColorRoles.outlineVariant((ColorScheme) composer.consume(ColorLocal.key)), composer, 48);
                    }
                }
                composer.endReplaceGroup();
                if (!(1.0f > 0.0)) {
                    Checks.illegalArgument("invalid weight; must be greater than zero");
                }
                // Weight 1 with fill true makes the inner box take all row width left after the
                // divider.
                LayoutWeightElement weight = new LayoutWeightElement(RangeUtils.coerceAtMost(1.0f, Float.MAX_VALUE), true);
                // Box measure policy aligned top-start for the inner node that holds the pane
                // content.
                MeasurePolicy measurePolicy = BoxPolicies.measurePolicy(Alignments.topStart, false);
                int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap node = composer.getCurrentCompositionLocalMap();
                Modifier materializedModifier = ComposeUtils.rememberModifierScoped(composer, weight);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(compositionLocalDefaults);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, hashSetter, measurePolicy);
                NodeUpdater.set(composer, hashSetter2, node);
                if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode2)) {
                    ComposerUtils.applyCompositeKeyHash(hashCode2, composer, hashCode2, keyHashSetter);
                }
                NodeUpdater.set(composer, modifierSetter, materializedModifier);
                // Sentinel that rememberedValue returns for a slot with nothing stored yet.
                Object empty = ThemeDefaults2.defaultSpacing;
                SharedPreferences sharedPreferences = this.preferences;
                // With no selected key the list-pane divider is shown, and it gets an expand
                // toggle only when expanded.
                if (str == null) {
                    composer.startReplaceGroup(1913418890);
                    composer.startReplaceGroup(-2016471732);
                    Thunk thunk = null;
                    if (expanded) {
                        composer.startReplaceGroup(-2016470491);
                        boolean h = composer.changedInstance(sharedPreferences);
                        Object O = composer.rememberedValue();
                        if (h || O == empty) {
                            // Variant 0 of the toggle is used here and variant 1 in the detail
                            // branch; it is rebuilt only when the preferences instance changes.
                            O = new PaneExpandToggle(sharedPreferences, mutableState2, 0);
                            composer.updateRememberedValue(O);
                        }
                        thunk = (Thunk) O;
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    float f2 = ListDetailScreenKt.ListPaneMinWidth;
                    ListDetailScreenKt.listPaneDivider(0, composer, thunk, (Boolean) mutableState2.getValue());
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1914434481);
                    composer.startReplaceGroup(-2016452722);
                    MutableState selected = this.selectedState;
                    boolean changedSelected = composer.changed(selected);
                    CoroutineScope navigationScope = this.listState;
                    // The back action is recreated if the selected state, the scope or the
                    // navigator changed, so it never captures stale objects.
                    boolean z = changedSelected | composer.changedInstance(navigationScope) | composer.changed(callbacks);
                    Object action = composer.rememberedValue();
                    if (z || action == empty) {
                        action = new PaneBackAction(navigationScope, selected, callbacks, 1);
                        composer.updateRememberedValue(action);
                    }
                    Thunk detailAction = (Thunk) action;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-2016433138);
                    boolean z1 = composer.changed(selected) | composer.changedInstance(navigationScope) | composer.changed(callbacks);
                    Object selection = composer.rememberedValue();
                    if (z1 || selection == empty) {
                        // Selection handler built with variant 2 over the same captured objects as
                        // the back action.
                        selection = new ListDetailSelection(navigationScope, selected, callbacks, 2);
                        composer.updateRememberedValue(selection);
                    }
                    UnaryFunction detailSelection = (UnaryFunction) selection;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-2016412788);
                    Thunk expandToggle;
                    if (expanded) {
                        composer.startReplaceGroup(-2016411547);
                        boolean h1 = composer.changedInstance(sharedPreferences);
                        Object toggle = composer.rememberedValue();
                        if (h1 || toggle == empty) {
                            toggle = new PaneExpandToggle(sharedPreferences, mutableState2, 1);
                            composer.updateRememberedValue(toggle);
                        }
                        expandToggle = (Thunk) toggle;
                        composer.endReplaceGroup();
                    } else {
                        expandToggle = null;
                    }
                    composer.endReplaceGroup();
                    float f3 = ListDetailScreenKt.ListPaneMinWidth;
                    Boolean value = (Boolean) mutableState2.getValue();
                    value.booleanValue();
                    Integer integer = 0;
                    // Arguments go in this order: selected key, back action, detail content,
                    // selection handler, expand toggle or null, current expanded value, composer,
                    // and change flags 0.
                    this.pane.invoke(str, detailAction, this.detailContent, detailSelection, expandToggle, value, composer, integer);
                    composer.endReplaceGroup();
                }
                // Two endNode calls close the inner box and then the outer row, matching the two
                // startReusableNode calls above.
                composer.endNode();
                composer.endNode();
                return unit;
            }
            default: {
                // The receiver is the scaffold pane scope that AnimatedPane is called on.
                final ThreePaneScaffoldPaneScope delegatingStyle = (ThreePaneScaffoldPaneScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(delegatingStyle, "$this$NavigableListDetailPaneScaffold");
                final ComposableLambda composableLambda4 = this.pane;
                final MutableState mutableState24 = this.selectedState;
                ThreePaneScaffoldNavigator callbacks2 = this.state;
                final MutableState mutableState23 = this.expandedState;
                final CoroutineScope navigationScope2 = this.listState;
                final Thunk thunk2 = this.detailContent;
                // Only the receiver bits (intValue & 14) of the caller's flags are forwarded,
                // combined with a fixed mask; the pane content is a new kind-0 lambda under a
                // fixed key.
                PaneKt.AnimatedPane(delegatingStyle, null, null, null, null, (Function3) ActionParser.composableLambda(764982839, new ListDetailLambda(callbacks2, this.expanded, mutableState23, this.preferences, composableLambda4, mutableState24, navigationScope2, thunk2, 0), composer2), composer2, intValue & 14 | 196608, 15);
                return unit;
            }
        }
    }
}
