/*
 * Renders a project's members section inside a composition. A header row holds a summary built
 * from memberCount, a flexible spacer and, in manual mode with members present, a clickable edit
 * label. Below it comes one of three bodies: a read-only hint with the member list and a note, an
 * add-member button when the editable list is empty, or the member list alone. Click and draw
 * lambdas are remembered in the composer and rebuilt only when what they capture changes. Each
 * node opened with startReusableNode is closed with endNode, and each replace group with
 * endReplaceGroup, in nested order.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.material3.Typography;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.layout.MeasurePolicy;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.priviren.app.R;
import com.priviren.app.data.db.TeamBotEntity;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ProjectMembersContent implements Function2 {
    /**
     * When true, the read-only body is chosen even if the list is empty.
     */
    public final boolean isReadOnly;
    public final List members;
    /**
     * Picks which note string follows the read-only member list.
     */
    public final boolean hasExisting;
    public final UnaryFunction onAddMember;
    /**
     * Shown in the summary; it is passed separately from members rather than taken from the list's
     * size.
     */
    public final int memberCount;
    /**
     * Holds a TeamDialogState whose mode string decides whether the edit label appears; it is also
     * handed to the edit click lambda.
     */
    public final MutableState modeState;
    public final TeamBotEntity bot;

    public ProjectMembersContent(boolean isReadOnly, List members, boolean hasExisting, UnaryFunction onAddMember, int memberCount, MutableState modeState, TeamBotEntity bot) {
        this.isReadOnly = isReadOnly;
        this.members = members;
        this.hasExisting = hasExisting;
        this.onAddMember = onAddMember;
        this.memberCount = memberCount;
        this.modeState = modeState;
        this.bot = bot;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the changed argument equal 2 and the composer reports it may
        // skip, nothing is emitted and the composer jumps to the end of this group.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Alignment.Vertical verticalAlignment = LayoutTokens.centerVertically;
            Modifier.Companion emptyModifier = Modifier.Companion;
            AppUtils7 arrangement = AlignmentValues.defaultArrangement;
            // Header row: summary text, weighted spacer and optional edit link
            MeasurePolicy rowPolicy = RememberHelper.rowMeasurePolicy(arrangement, verticalAlignment, composer, 48);
            // The composite key hash, the current local map and the materialized modifier are read
            // before the node starts, because the node setters below apply them.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposeUtils.materialize(composer, emptyModifier);
            ComposeHelpers.companion.getClass();
            Function0 nodeFactory = ComposeNodeSetters.nodeFactory;
            // Creates a new layout node on first composition and reuses the existing one on later
            // passes; the endNode after the edit-label group closes it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
            // The measure policy and local map go through NodeUpdater.set on every pass.
            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            Function2 setLocalMap = ComposeNodeSetters.setLocalMap;
            NodeUpdater.set(composer, setLocalMap, localMap);
            Function2 setKeyHash = ComposeNodeSetters.setKeyHash;
            // The key hash is applied again only on insertion or when the remembered value differs
            // from the current hash.
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
                ComposerUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeNodeSetters.setModifier;
            NodeUpdater.set(composer, setModifier, rowModifier);
            // The summary string is formatted with memberCount as its single argument.
            ComposableHost2.header(AppUiHelpers.formattedStringResource(R.string.project_members_summary, new Object[]{Integer.valueOf(this.memberCount)}, composer), composer, 0);
            // The weight is the constant 1.0, so this check passes and the spacer takes the
            // remaining row width with fill enabled.
            if (!(1.0f > 0.0d)) {
                IllegalArgument.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // coerceAtMost keeps the weight at or below Float.MAX_VALUE.
            AetherUiUtils.spacer(composer, new LayoutWeightElement(AetherUiKt.coerceAtMost(1.0f, Float.MAX_VALUE), true));
            // This group opens whether or not the label is shown, so the header's children keep
            // the same group structure in both cases.
            composer.startReplaceGroup(1781162065);
            MutableState modeState = this.modeState;
            String mode = ((TeamDialogState) modeState.getValue()).mode;
            AppUtilsKt2.checkParameterNotNull(mode, "mode");
            // Any mode other than "manual" hides the label; a null mode fails the parameter check.
            boolean manual = mode.equals("manual");
            Object emptyMarker = ThemeDefaults2.EMPTY;
            List members = this.members;
            UnaryFunction onAddMember = this.onAddMember;
            // Both conditions are needed: with no members, the editable case shows the add button
            // below instead.
            if (manual && !members.isEmpty()) {
                String editLabel = AppUiHelpers.stringResource(R.string.project_members_edit, composer);
                TextStyle labelStyle = ((Typography) composer.consume(LocalColorScheme.local)).getLabelLarge();
                FontWeight fontWeight = FontWeights.emphasized;
                long accent = ColorRoles.primary((ColorScheme) composer.consume(ColorLocal.local));
                // The 50 percent corner radius gives the edit label a pill shape.
                Modifier clipped = ComposeUtils.clip(emptyModifier, CornerRadii.percent(50));
                composer.startReplaceGroup(1781180855);
                // The click lambda is rebuilt when onAddMember, modeState or bot changes, or when
                // nothing was stored yet (the EMPTY marker).
                boolean changed = composer.changed(onAddMember) | composer.changed(modeState);
                TeamBotEntity bot = this.bot;
                boolean anyChanged = changed | composer.changed(bot);
                Object editBlock = composer.rememberedValue();
                if (anyChanged || editBlock == emptyMarker) {
                    editBlock = new BotStateThunk(onAddMember, bot, modeState, 1);
                    composer.updateRememberedValue(editBlock);
                }
                Thunk onEditClick = (Thunk) editBlock;
                composer.endReplaceGroup();
                // Padding comes after clickable, so the padding of 10 and 8 lies inside the click
                // area and enlarges the touch target around the text.
                MaterialText.text(editLabel, UiCalls.padding(UiCalls.clickable(clipped, false, null, onEditClick, 15), 10, 8), accent, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 196608, 0, 65496);
            }
            // Closes the edit-label group; endNode then closes the header row.
            composer.endReplaceGroup();
            composer.endNode();
            // The branches are checked in order: read-only, then an empty editable list, then a
            // filled editable list. Each opens its own replace group with a distinct key.
            if (this.isReadOnly) {
                composer.startReplaceGroup(609094501);
                String readOnlyHint = AppUiHelpers.stringResource(R.string.project_members_auto_readonly, composer);
                ProvidableCompositionLocal typographyLocal = LocalColorScheme.local;
                TextStyle bodyStyle = ((Typography) composer.consume(typographyLocal)).getBodySmall();
                ProvidableCompositionLocal colorLocal = ColorLocal.local;
                long textColor = ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(colorLocal));
                MaterialText.text(readOnlyHint, UiCalls.padding(emptyModifier, 0.0f, 8, 0.0f, 0.0f, 13), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 65528);
                // With no members, the read-only branch shows only the hint.
                if (!members.isEmpty()) {
                    ComposableHost2.memberList(members, UiCalls.padding(emptyModifier, 0.0f, 10, 0.0f, 0.0f, 13), composer, 432);
                    // hasExisting selects between the two note strings.
                    String note = AppUiHelpers.stringResource(this.hasExisting ? R.string.project_members_auto_existing : R.string.project_members_auto_kept, composer);
                    TextStyle noteStyle = ((Typography) composer.consume(typographyLocal)).getLabelSmall();
                    // The note uses the onSurfaceVariant colour at 80 percent alpha.
                    long noteColor = Color2.withAlpha(ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(colorLocal)), 0.8f);
                    MaterialText.text(note, UiCalls.padding(emptyModifier, 0.0f, 6, 0.0f, 0.0f, 13), noteColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, noteStyle, composer, 48, 0, 65528);
                }
                composer.endReplaceGroup();
            } else if (members.isEmpty()) {
                composer.startReplaceGroup(610528251);
                ProvidableCompositionLocal colorLocal = ColorLocal.local;
                // The outline colour is read here so the remembered draw lambda can be keyed on
                // it.
                long outline = ColorRoles.outline((ColorScheme) composer.consume(colorLocal));
                Modifier fullWidth = SizeKt.fillMaxWidth(emptyModifier, 1.0f);
                float topPadding;
                // The value 10 is both the top padding and, later, the size of the spacer between
                // the badge and the hint.
                float spacing = topPadding = 10;
                Modifier padded = UiCalls.padding(fullWidth, 0.0f, topPadding, 0.0f, 0.0f, 13);
                // The value 14 is both the corner radius and the second padding value of the
                // button.
                float cornerSize = 14;
                Modifier rounded = ComposeUtils.clip(padded, CornerRadii.ofSize(cornerSize));
                composer.startReplaceGroup(-673027069);
                boolean colorChanged = composer.changed(outline);
                Object drawBlock = composer.rememberedValue();
                // Rebuilds the draw lambda only when the outline colour changes or nothing was
                // stored.
                if (colorChanged || drawBlock == emptyMarker) {
                    drawBlock = new ColorLambda(11, outline);
                    composer.updateRememberedValue(drawBlock);
                }
                UnaryFunction onDraw = (UnaryFunction) drawBlock;
                composer.endReplaceGroup();
                Modifier bordered = androidx.compose.ui.draw.DrawModifierKt.drawBehind(rounded, onDraw);
                composer.startReplaceGroup(-673004472);
                boolean callbackChanged = composer.changed(onAddMember);
                Object addBlock = composer.rememberedValue();
                // The add click lambda is keyed only on onAddMember.
                if (callbackChanged || addBlock == emptyMarker) {
                    addBlock = new CallbackThunk(7, onAddMember);
                    composer.updateRememberedValue(addBlock);
                }
                Thunk onAddClick = (Thunk) addBlock;
                composer.endReplaceGroup();
                // The top padding stays outside the clipped, drawn and clickable area, while this
                // later padding of 12 and 14 lies inside it.
                Modifier addButton = UiCalls.padding(UiCalls.clickable(bordered, false, null, onAddClick, 15), 12, cornerSize);
                // "Add member" row with a plus badge and hint text
                MeasurePolicy buttonPolicy = RememberHelper.rowMeasurePolicy(arrangement, verticalAlignment, composer, 48);
                int buttonKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap buttonLocalMap = composer.getCurrentCompositionLocalMap();
                // The button row materializes the full add-button modifier chain, whereas the
                // header row used the empty modifier.
                Modifier buttonModifier = ComposeUtils.materialize(composer, addButton);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, buttonPolicy);
                NodeUpdater.set(composer, setLocalMap, buttonLocalMap);
                if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), buttonKeyHash)) {
                    ComposerUtils.applyKeyHash(buttonKeyHash, composer, buttonKeyHash, setKeyHash);
                }
                NodeUpdater.set(composer, setModifier, buttonModifier);
                // A square of size 28, clipped to radius 8 and filled with surfaceVariant, forms
                // the badge behind the plus sign.
                Modifier badge = UiCalls.background(ComposeUtils.clip(UiCalls.size(emptyModifier, 28), CornerRadii.ofSize(8)), ColorRoles.surfaceVariant((ColorScheme) composer.consume(colorLocal)), BasicShapes.rectangle);
                // Centers the single plus glyph in the badge box.
                MeasurePolicy boxPolicy = CardFactory.boxMeasurePolicy(LayoutTokens.center, false);
                int badgeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap badgeLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier badgeModifier = ComposeUtils.materialize(composer, badge);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
                NodeUpdater.set(composer, setLocalMap, badgeLocalMap);
                if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), badgeKeyHash)) {
                    ComposerUtils.applyKeyHash(badgeKeyHash, composer, badgeKeyHash, setKeyHash);
                }
                NodeUpdater.set(composer, setModifier, badgeModifier);
                MaterialText.text("＋", null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(colorLocal)), RuntimeHelpers.sp(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                // Closes the badge box; the spacer and hint that follow are children of the button
                // row.
                composer.endNode();
                AetherUiUtils.spacer(composer, UiCalls.size(emptyModifier, spacing));
                String emptyHint = AppUiHelpers.stringResource(R.string.project_members_manual_empty_hint, composer);
                TextStyle hintStyle = ((Typography) composer.consume(LocalColorScheme.local)).getBodySmall();
                MaterialText.text(emptyHint, null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(colorLocal)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 0, 0, 65530);
                // Closes the button row; the next call closes the empty-list group.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(613190965);
                // The same padded member list as in the read-only branch, without the hint or
                // note.
                ComposableHost2.memberList(members, UiCalls.padding(emptyModifier, 0.0f, 10, 0.0f, 0.0f, 13), composer, 432);
                composer.endReplaceGroup();
            }
        }
        // Returns Unit both when skipped and when composed.
        return Unit.INSTANCE;
    }
}
