/*
 * Implements a three-argument composable function whose body is picked by kind, with the meaning
 * of state, data and flag depending on that kind. Kind 0 lays out a scrolling, centred column
 * inside a BoxWithConstraints scope: spacers, icon, title, a boxed subtitle, the steps list taken
 * from state, and an optional action that is shown when flag is set and is given data as a Thunk.
 * Kind 4 lays out a settings row with a weighted label and a toggle whose change handler is
 * remembered over state and data. Any other kind throws IllegalStateException.
 */
package app.core;
import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.priviren.app.R;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.material3.ColorScheme;
import com.priviren.app.compose.ColorRoles;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.text.TextStyle;

// Holds the composable bodies of several screens; kind selects which one runs.
public final class ComposeContentLambda2 implements TripleFunction {
    /**
     * Selects the branch in invoke; only 0 and 4 have bodies, and the rest throw.
     */
    public final int kind;
    /**
     * Kind 0 casts this to a List of steps; kind 4 casts it to a SettingsStore.
     */
    public final Object state;
    /**
     * Kind 0 casts this to the Thunk handed to the action; kind 4 casts it to the String service
     * id.
     */
    public final Object data;
    /**
     * Kind 0 shows the action only when this is true; kind 4 gives the toggle the negation of
     * this.
     */
    public final boolean flag;

    /**
     * first is the layout scope, second the Composer, third the changed bitmask boxed as a Number;
     * the result is always Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 0: {
                BoxWithConstraintsScope $this$BoxWithConstraints = (BoxWithConstraintsScope) first;
                Composer $composer = (Composer) second;
                int $changed = ((Number) third).intValue();
                AppUtilsKt2.checkParameterNotNull($this$BoxWithConstraints, "$this$BoxWithConstraints");
                // When bits 6 are clear the caller did not say whether the scope changed, so the
                // composer is asked (4 changed, 2 same); for example, $changed 0 with an unchanged
                // scope gives 2, masked with 0x13 that is 2, not 18, so the body runs, while
                // $changed 16 gives 18 and may skip.
                if (((($changed & 6) == 0 ? $changed | ($composer.changed($this$BoxWithConstraints) ? 4 : 2) : $changed) & 0x13) == 18 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // Read before building the modifier so it can serve as the column's minimum
                    // height.
                    float mh = UiCalls.maxHeight($this$BoxWithConstraints);
                    // The column fills the width and scrolls vertically. The maximum height from
                    // the BoxWithConstraints scope is its minimum height, so the content is
                    // centred in the visible height.
                    Modifier root = UiCalls.heightIn(AppUtils.verticalScroll(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), AppUtils.rememberScrollState($composer, 0)), mh, 0.0F, 2);
                    Modifier it = UiCalls.padding(root, (float) 24, 0.0F, 2);
                    // The column centres its children both vertically and horizontally.
                    MeasurePolicy localComposeState = BoxAlignment.columnPolicy(AlignmentValues.center, AlignmentDefaults.centerHorizontally, $composer, 54);
                    // The key hash, locals and materialized modifier are read before
                    // startReusableNode, and they are then applied to the node in this order.
                    int ij = Long.hashCode($composer.getCompositeKeyHashCode());
                    CompositionLocalMap entry = $composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposeUtils.materializeModifier($composer, it);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeNodeKeys.constructor;
                    $composer.startReusableNode();
                    // A new node is created only on first composition; on recomposition the
                    // existing node is reused.
                    if ($composer.getInserting()) {
                        $composer.createNode(constructor);
                    } else {
                        $composer.useNode();
                    }
                    ComposeUpdater.set($composer, ComposeNodeKeys.setMeasurePolicy, localComposeState);
                    ComposeUpdater.set($composer, ComposeNodeKeys.setLocalMap, entry);
                    Function2 composeNodeSetter = ComposeNodeKeys.setCompositeKeyHash;
                    // The key hash is written only when inserting or when it differs from the
                    // remembered value, which avoids redundant updates.
                    if ($composer.getInserting() || !AppUtilsKt2.objectsEqual($composer.rememberedValue(), ij)) {
                        CompositionHelpers.updateKeyHash(ij, $composer, ij, composeNodeSetter);
                    }
                    ComposeUpdater.set($composer, ComposeNodeKeys.setModifier, modifier);
                    // Children emitted between the modifier update and the final endNode become
                    // children of this column.
                    SettingsWidgets.spacer($composer, UiCalls.height(Modifier.Companion, (float) 24));
                    SessionListComposables.welcomeIcon(0.0F, null, $composer, 0);
                    SettingsWidgets.spacer($composer, UiCalls.height(Modifier.Companion, (float) 16));
                    SessionListComposables.welcomeTitle(null, null, $composer, 0);
                    SettingsWidgets.spacer($composer, UiCalls.height(Modifier.Companion, (float) 12));
                    // A full-width box of height 24 that centres the subtitle; it is opened here
                    // and closed by the endNode after the subtitle.
                    Modifier modifier2 = UiCalls.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), (float) 24);
                    MeasurePolicy rowMeasure = CardFactory.boxPolicy(AlignmentDefaults.center, false);
                    int ij2 = Long.hashCode($composer.getCompositeKeyHashCode());
                    CompositionLocalMap entry2 = $composer.getCurrentCompositionLocalMap();
                    Modifier modifier3 = ComposeUtils.materializeModifier($composer, modifier2);
                    $composer.startReusableNode();
                    if ($composer.getInserting()) {
                        $composer.createNode(constructor);
                    } else {
                        $composer.useNode();
                    }
                    ComposeUpdater.set($composer, ComposeNodeKeys.setMeasurePolicy, rowMeasure);
                    ComposeUpdater.set($composer, ComposeNodeKeys.setLocalMap, entry2);
                    if ($composer.getInserting() || !AppUtilsKt2.objectsEqual($composer.rememberedValue(), ij2)) {
                        CompositionHelpers.updateKeyHash(ij2, $composer, ij2, composeNodeSetter);
                    }
                    ComposeUpdater.set($composer, ComposeNodeKeys.setModifier, modifier3);
                    SessionListComposables.welcomeSubtitle(AppUiHelpers.stringResource(R.string.sessionlist_welcome_subtitle, $composer), null, $composer, 0);
                    $composer.endNode();
                    SettingsWidgets.spacer($composer, UiCalls.height(Modifier.Companion, (float) 26));
                    // The list in state is passed through unchanged, so it must be a List for kind
                    // 0.
                    SessionListComposables.welcomeSteps((List) this.state, null, $composer, 0);
                    // The replace group wraps the conditional action so the composer can add or
                    // drop it cleanly when flag flips.
                    $composer.startReplaceGroup(-1243174878);
                    if (this.flag) {
                        // The second argument is data cast to Thunk; a different type in data
                        // fails with ClassCastException only when flag is true.
                        SessionListComposables.welcomeAction(StringBuilders.spacerAndString(Modifier.Companion, (float) 18, $composer, R.string.sessionlist_welcome_step3_subtitle, $composer), (Thunk) this.data, null, $composer, 0);
                    }
                    $composer.endReplaceGroup();
                    // A trailing 104-high spacer leaves room below the last item when scrolled to
                    // the end.
                    SettingsWidgets.spacer($composer, UiCalls.height(Modifier.Companion, (float) 104));
                    // Closes the column node opened by the first startReusableNode; it must pair
                    // with that call.
                    $composer.endNode();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ColumnScope it = (ColumnScope) first;
                Composer compositionContext = (Composer) second;
                int changedFlags = ((Number) third).intValue();
                AppUtilsKt2.checkParameterNotNull(it, "$this$SettingsSection");
                // Only the force and slot bits are checked here: for example, flags 16 give 16
                // after masking with 0x11 and may skip, while 17 forces the body.
                if ((changedFlags & 0x11) == 16 && compositionContext.getSkipping()) {
                    compositionContext.skipToGroupEnd();
                } else {
                    Modifier it7 = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), (float) 14, (float) 6);
                    Alignment.Vertical verticalAlignment2 = AlignmentDefaults.centerVertically;
                    // The row packs children from the start and centres them vertically.
                    MeasurePolicy columnMeasure2 = RememberHelper.rowPolicy(ArrangementTokens.start, verticalAlignment2, compositionContext, 48);
                    int rowMeasure4 = Long.hashCode(compositionContext.getCompositeKeyHashCode());
                    CompositionLocalMap entry8 = compositionContext.getCurrentCompositionLocalMap();
                    Modifier modifier7 = ComposeUtils.materializeModifier(compositionContext, it7);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    Function0 constructor4 = ComposeNodeKeys.constructor;
                    compositionContext.startReusableNode();
                    if (compositionContext.getInserting()) {
                        compositionContext.createNode(constructor4);
                    } else {
                        compositionContext.useNode();
                    }
                    ComposeUpdater.set(compositionContext, ComposeNodeKeys.setMeasurePolicy, columnMeasure2);
                    ComposeUpdater.set(compositionContext, ComposeNodeKeys.setLocalMap, entry8);
                    Function2 composeNodeSetter3 = ComposeNodeKeys.setCompositeKeyHash;
                    if (compositionContext.getInserting() || !AppUtilsKt2.objectsEqual(compositionContext.rememberedValue(), rowMeasure4)) {
                        CompositionHelpers.updateKeyHash(rowMeasure4, compositionContext, rowMeasure4, composeNodeSetter3);
                    }
                    ComposeUpdater.set(compositionContext, ComposeNodeKeys.setModifier, modifier7);
                    String s = AppUiHelpers.stringResource(R.string.voice_service_show_in_voice_services, compositionContext);
                    TextStyle style3 = ((Typography) compositionContext.consume(TypographyLocal.key)).labelText;
                    if (!(1.0F > 0.0)) {
                        Checks.illegalArgument("invalid weight; must be greater than zero");
                    }
                    // The label takes weight 1 and fills the space left in the row, which pushes
                    // the toggle to the end.
                    com.priviren.app.compose.UiText.Text(s, new LayoutWeightElement(FloatRanges.coerceAtMost(1.0F, Float.MAX_VALUE), true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style3, compositionContext, 0, 0, 65532);
                    // The toggle shows the opposite of flag.
                    boolean z = !this.flag;
                    compositionContext.startReplaceGroup(870375863);
                    SettingsStore repository = (SettingsStore) this.state;
                    // changedInstance compares the store by identity and changed compares the id,
                    // so the handler is rebuilt when either differs.
                    boolean repositoryChanged = compositionContext.changedInstance(repository);
                    String serviceId = (String) this.data;
                    boolean obj3 = repositoryChanged | compositionContext.changed(serviceId);
                    Object obj2 = compositionContext.rememberedValue();
                    // A new handler is built only on a change or when the slot is still empty, so
                    // the toggle keeps the same lambda across recompositions.
                    if (obj3 || obj2 == ComposerDefaults.EMPTY) {
                        obj2 = new BranchLambda(repository, 11, serviceId);
                        compositionContext.updateRememberedValue(obj2);
                    }
                    UnaryFunction unaryFunction = (UnaryFunction) obj2;
                    compositionContext.endReplaceGroup();
                    // Receives the remembered handler; the row node is closed right after.
                    SettingsWidgets.toggle(z, unaryFunction, null, false, null, compositionContext, 0, 28);
                    compositionContext.endNode();
                }
                return Unit.INSTANCE;
            }
            default:
                // Kinds 1, 2, 3, 5 and the default body wait in ComposeContentLambda2Other.java (built by no file).
                throw new IllegalStateException("ComposeContentLambda2 kind " + this.kind);
        }

    }

    /**
     * Differs from the other constructor only in parameter order, which lets callers pass flag
     * second; both set the same four fields.
     */
    public ComposeContentLambda2(Object state, boolean flag, Object data, int kind) {
        this.kind = kind;
        this.state = state;
        this.flag = flag;
        this.data = data;
    }

    /**
     * Same fields as the constructor above, with flag taken first.
     */
    public ComposeContentLambda2(boolean flag, Object state, Object data, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.state = state;
        this.data = data;
    }
}
