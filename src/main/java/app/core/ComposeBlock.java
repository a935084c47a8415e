/*
 * Draws the body of a card for one workflow entity as a Compose layout. The body is a full-width
 * row with 16 padding, vertically centred. On the left is a weighted column with the entity's
 * name, its id in monospace and, when a WorkflowDefinition is supplied, a line with its node and
 * edge counts. After the column comes either an ArcDrawer arc (when flag is true) or a primary
 * clickable box bound to handler, and then a secondary clickable box bound to action. Each node
 * follows the same sequence: start a reusable node, create or reuse it, set its measure policy,
 * local map, key hash and modifier, emit its children, then end the node.
 */
package app.core;
import com.priviren.app.compose.UiStyles;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.TextFieldColors;

import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import com.priviren.app.data.model.ThinkingLevel;
import kotlin.Unit;
import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.priviren.app.R;
import com.priviren.app.data.db.WorkflowDefinitionEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;

/**
 * Captured values are kept in Object-typed fields and cast back to their real types inside invoke,
 * so the same three-argument callable shape can carry them.
 */
public final class ComposeBlock implements TripleFunction {
    public final int caseId;
    public final boolean flag;
    public final Object payload;
    public final Object extra;
    public final Object handler;
    public final Object action;

    /**
     * caseId is always 8. payload must be non-null because invoke calls getName and getId on it
     * without a check, while extra may be null and only hides the counts line.
     */
    public ComposeBlock(boolean flag, Thunk handler, Thunk action, WorkflowDefinitionEntity payload, WorkflowDefinition extra) {
        this.caseId = 8;
        this.flag = flag;
        this.handler = handler;
        this.action = action;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier thunk16 = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        // The switch has only a default branch, so every caseId value reaches the same rendering
        // path.
        switch (this.caseId) {
            default:
                ColumnScope Card = (ColumnScope) obj;
                Composer composer8 = (Composer) obj2;
                int iIntValue7 = ((Number) obj3).intValue();
                AppUtilsKt2.checkNotNullParameter(Card, "$this$Card");
                // Rendering is skipped only when the flags masked with 17 equal exactly 16 and the
                // composer reports skipping. For example, flags 16 give 16 and 17 give 17, so only
                // the first can skip.
                if ((iIntValue7 & 17) != 16 || !composer8.getSkipping()) {
                    Modifier modifierA = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(thunk16, 1.0f), 16);
                    Alignment.Vertical alignmentVerticalCenterVertically2 = LayoutTokens.centerVertically;
                    // Builds the outer row's measure policy from a start horizontal arrangement
                    // and centre vertical alignment, so the column and buttons sit side by side.
                    MeasurePolicy columnMeasureRememberCachedValue3 = RememberHelper.rememberCachedValue(AlignmentValues.startArrangement, alignmentVerticalCenterVertically2, composer8, 48);
                    // The key hash is read before the node starts and is rewritten at the later
                    // check only when inserting or when it differs from the remembered value.
                    int iHashCode5 = Long.hashCode(composer8.getCompositeKeyHashCode());
                    CompositionLocalMap composerNodeL5 = composer8.getCurrentCompositionLocalMap();
                    Modifier modifier2RememberModifierScoped5 = ComposeUtils.rememberModifierScoped(composer8, modifierA);
                    ComposeHelpers.companion.getClass();
                    Function0 compositionLocals4 = ComposeNodeSetters.nodeFactory;
                    composer8.startReusableNode();
                    // When inserting for the first time, a new layout node is made from the shared
                    // factory; on recomposition, the existing node is reused instead.
                    if (composer8.getInserting()) {
                        composer8.createNode(compositionLocals4);
                    } else {
                        composer8.useNode();
                    }
                    NodeUpdates.set(composer8, ComposeNodeSetters.setMeasurePolicy, columnMeasureRememberCachedValue3);
                    NodeUpdates.set(composer8, ComposeNodeSetters.setLocalMap, composerNodeL5);
                    Function2 function25 = ComposeNodeSetters.setKeyHash;
                    if (composer8.getInserting() || !AppUtilsKt2.objectsEqual(composer8.rememberedValue(), Integer.valueOf(iHashCode5))) {
                        ComposerUtils.updateKeyHash(iHashCode5, composer8, iHashCode5, function25);
                    }
                    NodeUpdates.set(composer8, ComposeNodeSetters.setModifier, modifier2RememberModifierScoped5);
                    // Applies the rule that a layout weight must be greater than zero, which the
                    // constant 1.0 satisfies.
                    if (1.0f <= 0.0d) {
                        IllegalArgument.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    // Caps the weight at Float.MAX_VALUE; the true argument lets the column fill
                    // its whole weighted share, pushing the trailing controls to the row's end.
                    LayoutWeightElement weightElement = new LayoutWeightElement(AetherUiKt.coerceAtMost(1.0f, Float.MAX_VALUE), true);
                    // The inner column is top-arranged and start-aligned, so the text lines stack
                    // left-aligned.
                    MeasurePolicy measureResultA2 = LayoutFactory.columnPolicy(AlignmentValues.topArrangement, LayoutTokens.columnStart, composer8, 0);
                    int iHashCode6 = Long.hashCode(composer8.getCompositeKeyHashCode());
                    CompositionLocalMap composerNodeL6 = composer8.getCurrentCompositionLocalMap();
                    Modifier modifier2RememberModifierScoped6 = ComposeUtils.rememberModifierScoped(composer8, weightElement);
                    composer8.startReusableNode();
                    if (composer8.getInserting()) {
                        composer8.createNode(compositionLocals4);
                    } else {
                        composer8.useNode();
                    }
                    NodeUpdates.set(composer8, ComposeNodeSetters.setMeasurePolicy, measureResultA2);
                    NodeUpdates.set(composer8, ComposeNodeSetters.setLocalMap, composerNodeL6);
                    if (composer8.getInserting() || !AppUtilsKt2.objectsEqual(composer8.rememberedValue(), Integer.valueOf(iHashCode6))) {
                        ComposerUtils.updateKeyHash(iHashCode6, composer8, iHashCode6, function25);
                    }
                    NodeUpdates.set(composer8, ComposeNodeSetters.setModifier, modifier2RememberModifierScoped6);
                    WorkflowDefinitionEntity workflowDefinitionEntity = (WorkflowDefinitionEntity) this.payload;
                    com.priviren.app.compose.UiText.Text(workflowDefinitionEntity.getName(), null, 0L, 0L, null, TextWeight.strong, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 196608, 0, 131038);
                    // Shows the id at size 12 in the muted typography colour, using a monospace
                    // font family.
                    com.priviren.app.compose.UiText.Text(workflowDefinitionEntity.getId(), null, AppHelpers2.getLocalTypography(composer8).mutedText, ComposeSupport.intToPackedFloat(12), null, null, FontFamilies.monospace, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 3072, 0, 130994);
                    // Wraps the optional counts line in its own replace group, so its presence or
                    // absence does not shift the slots of the content after it.
                    composer8.startReplaceGroup(892384341);
                    WorkflowDefinition workflowDefinition = (WorkflowDefinition) this.extra;
                    if (workflowDefinition != null) {
                        // For a definition with 3 nodes and 2 edges, this shows "3 node(s) · 2
                        // edge(s)".
                        com.priviren.app.compose.UiText.Text(workflowDefinition.getNodes().size() + " node(s) · " + workflowDefinition.getEdges().size() + " edge(s)", null, AppHelpers2.getLocalTypography(composer8).mutedText, ComposeSupport.intToPackedFloat(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 3072, 0, 131058);
                    }
                    composer8.endReplaceGroup();
                    // Closes the inner column, so the following items become siblings of it in the
                    // row.
                    composer8.endNode();
                    // Each branch has its own group key, so flipping flag replaces the arc with
                    // the primary box, or the reverse, rather than reusing one in place of the
                    // other.
                    if (flag) {
                        composer8.startReplaceGroup(-89892269);
                        // The arc has 12 horizontal padding and a size of 20.
                        ArcDrawer.draw(UiCalls.size(UiCalls.padding(thunk16, 12, 0.0f, 2), 20), 0L, 2, 0L, 0, composer8, 390, 26);
                        composer8.endReplaceGroup();
                    } else {
                        composer8.startReplaceGroup(-89687917);
                        ComposableLambdaImpl composableLambda4 = ButtonContents.primaryContent;
                        AppUtils4.ClickableBox((Thunk) this.handler, null, false, null, null, composableLambda4, composer8, 196608, 30);
                        composer8.endReplaceGroup();
                    }
                    ComposableLambdaImpl composableLambda42 = ButtonContents.secondaryContent;
                    // The secondary box bound to action is emitted whatever the flag is.
                    AppUtils4.ClickableBox((Thunk) this.action, null, false, null, null, composableLambda42, composer8, 196608, 30);
                    // Closes the outer row node that was started first.
                    composer8.endNode();
                } else {
                    // Leaves the previously composed content in place.
                    composer8.skipToGroupEnd();
                }
                return unit;
        }
    }
}
