// Kept out of the build: branch 1 of PermissionsScreenContent (app/core/PermissionsScreenContent.java), the padded
// screen with a list and two round buttons, moved here unchanged. No file in the build constructs it; it waits for
// ListSections, InsetModifiers, Spacings, RoundButtons, FabContents, Elevations, Dimens.listSpacing,
// AlignmentValues.buttonsAlignment and the palette's accent, in no file, and moves back once those compile.
package app.core;
import kotlin.jvm.functions.Function2;
import com.priviren.app.compose.UiCalls;
import app.SnapshotBuilder;
import android.content.Context;
import android.os.Build;
import com.priviren.app.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.shape.RoundedCornerShape;

/**
 * Draws a full-size box inset by the given padding that holds a sectioned list and, aligned inside
 * the box, a row of two round accent buttons. Its public fields carry the list data and handlers
 * that invoke reads.
 */
public final class PermissionsScreenContentOther {
    public List sections;
    public Object context;
    public Thunk onBackendClick;
    public MutableState onPrimaryAction;
    public MutableState onSecondaryAction;
    public MutableState onConfigTool;
    public MutableState a11yEnabled;
    public Object a11yRestricted;
    public Object permissionStates;
    public Object shizukuState;
    public Object onA11yOpen;
    public Object onA11yEnable;
    public Object onAllFilesAccess;

    /**
     * Takes the PaddingValues, the Composer and the changed bit flags, and returns Unit whether it
     * draws or skips.
     */
    public final Object invoke(Object pad, Object composer, int iIntValue) {
        int notChanged = 2;
                PaddingValues padding = (PaddingValues) pad;
                Composer composer2 = (Composer) composer;
                AppUtilsKt2.checkNotNullParameter(padding, "padding");
                // When bit 6 is clear, changed(padding) adds 4 if the padding changed or 2 if not.
                // For example, flags 16 with unchanged padding give 18, and 18 & 19 is 18, so the
                // whole body is skipped if the composer allows it. Flags 16 with changed padding
                // give 20, and 20 & 19 is 16, so it draws.
                if ((((iIntValue & 6) == 0 ? iIntValue | (composer2.changed(padding) ? 4 : notChanged) : iIntValue) & 19) != 18 || !composer2.getSkipping()) {
                    Modifier.Companion emptyModifier = Modifier.Companion;
                    // The box first fills the available space, and padding then insets its content
                    // by the given values.
                    Modifier paddedModifier = androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), padding);
                    MeasurePolicy boxPolicy = BoxLayouts.measurePolicy(AlignmentValues.boxAlignment, false);
                    int iHashCode = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap localValues = composer2.getCurrentCompositionLocalMap();
                    Modifier modifierRememberModifierScoped = ComposeUtils.rememberModifierScoped(composer2, paddedModifier);
                    Function0 nodeFactory = ComposeNodeSetters.nodeFactory;
                    // Starts the box node, creating it while inserting and reusing the existing
                    // node otherwise. The setters below must follow startNode, because they apply
                    // policy, locals, key hash and modifier to the node now open.
                    composer2.startNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    Function2 setPolicy = ComposeNodeSetters.setPolicy;
                    NodeUpdater.set(composer2, setPolicy, boxPolicy);
                    Function2 setLocals = ComposeNodeSetters.setLocals;
                    NodeUpdater.set(composer2, setLocals, localValues);
                    Function2 setKeyHash = ComposeNodeSetters.setKeyHash;
                    // The key hash is written only on insertion or when the remembered value
                    // differs. A recomposition at the same position with an equal hash writes
                    // nothing.
                    if (composer2.getInserting() || !AppUtilsKt2.areEqual(composer2.rememberedValue(), iHashCode)) {
                        KeyHashUpdater.update(iHashCode, composer2, iHashCode, setKeyHash);
                    }
                    Function2 setModifier = ComposeNodeSetters.setModifier;
                    NodeUpdater.set(composer2, setModifier, modifierRememberModifierScoped);
                    androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                    float spacing = Dimens.listSpacing;
                    // Several fields are read in other roles: context is the item list,
                    // permissionStates a Map, shizukuState and a11yRestricted the two buttons'
                    // Thunk actions, and onA11yOpen, onA11yEnable and onAllFilesAccess unary
                    // handlers.
                    List sections = this.sections;
                    List items = (List) this.context;
                    MutableState primaryState = this.onPrimaryAction;
                    MutableState secondaryState = this.onSecondaryAction;
                    UnaryFunction allFilesHandler = (UnaryFunction) this.onAllFilesAccess;
                    Map states = (Map) this.permissionStates;
                    Thunk backendAction = this.onBackendClick;
                    Thunk secondAction = (Thunk) this.a11yRestricted;
                    Thunk firstAction = (Thunk) this.shizukuState;
                    UnaryFunction openHandler = (UnaryFunction) this.onA11yOpen;
                    UnaryFunction enableHandler = (UnaryFunction) this.onA11yEnable;
                    MutableState configState = this.onConfigTool;
                    MutableState enabledState = this.a11yEnabled;
                    // The list gets the spacing and a composable lambda under a fixed key whose
                    // PermissionListContent captures every value read above. It is emitted before
                    // the button row, so inside the box the row is drawn over it.
                    ListSections.Layout(null, spacing, ActionParser.composableLambda(1696400847, new PermissionListContent(backendAction, sections, items, secondAction, firstAction, primaryState, secondaryState, openHandler, enableHandler, allFilesHandler, states, configState, enabledState), composer2), composer2, 432);
                    // The button row is placed in the box by buttonsAlignment, then inset and
                    // padded by 16.
                    Modifier rowModifier = UiCalls.padding(InsetModifiers.withInsets(boxScope.align(emptyModifier, AlignmentValues.buttonsAlignment)), 16);
                    // The row's children are spaced 12 apart.
                    MeasurePolicy rowPolicy = RowLayouts.rowPolicy(Spacings.spacedBy(12), AlignmentValues.rowAlignment, composer2, 6);
                    int iHashCode2 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap rowLocals = composer2.getCurrentCompositionLocalMap();
                    Modifier rowScopedModifier = ComposeUtils.rememberModifierScoped(composer2, rowModifier);
                    // The row node repeats the box's node sequence with its own policy, locals,
                    // hash and modifier, and stays nested inside the still-open box node.
                    composer2.startNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    NodeUpdater.set(composer2, setPolicy, rowPolicy);
                    NodeUpdater.set(composer2, setLocals, rowLocals);
                    if (composer2.getInserting() || !AppUtilsKt2.areEqual(composer2.rememberedValue(), iHashCode2)) {
                        KeyHashUpdater.update(iHashCode2, composer2, iHashCode2, setKeyHash);
                    }
                    NodeUpdater.set(composer2, setModifier, rowScopedModifier);
                    // Both buttons share the default rounded shape, a size of 56, the theme accent
                    // colour and elevation defaults built from 4. The first runs the action taken
                    // from shizukuState, the second the one from a11yRestricted.
                    RoundedCornerShape shape = CornerRadii.DEFAULT;
                    long firstColor = AppTheme.colors(composer2).accent;
                    float buttonSize = 56;
                    Modifier firstModifier = UiCalls.size(emptyModifier, buttonSize);
                    float elevation = 4;
                    RoundButtons.Button(firstAction, firstModifier, shape, firstColor, 0L, Elevations.defaults(elevation, 14), null, FabContents.firstButtonContent, composer2, 12582960, 80);
                    long secondColor = AppTheme.colors(composer2).accent;
                    RoundButtons.Button(secondAction, UiCalls.size(emptyModifier, buttonSize), shape, secondColor, 0L, Elevations.defaults(elevation, 14), null, FabContents.secondButtonContent, composer2, 12582960, 80);
                    // Closes the row node and then the box node, mirroring the two startNode calls
                    // in reverse order.
                    composer2.endNode();
                    composer2.endNode();
                } else {
                    // Nothing relevant changed and the composer may skip, so the group's earlier
                    // output is kept as it is.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
    }
}
