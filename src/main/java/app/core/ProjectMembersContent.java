package app.core;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.priviren.app.R;
import com.priviren.app.data.db.TeamBotEntity;

import java.util.List;

/**
 * Content for the project members section. It draws a header row with a member count and an
 * optional edit link. Below it comes one of three bodies: a read-only hint with the list, an empty
 * add-member prompt, or the member list.
 */
public final class ProjectMembersContent implements Function2 {
    public final boolean isReadOnly;
    public final List members;
    public final boolean hasExisting;
    public final UnaryFunction onAddMember;
    public final int memberCount;
    public final MutableState2 modeState;
    public final TeamBotEntity bot;

    public ProjectMembersContent(boolean isReadOnly, List members, boolean hasExisting, UnaryFunction onAddMember, int memberCount, MutableState2 modeState, TeamBotEntity bot) {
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
        // When the low two bits of the changed mask equal 2 and the composer allows skipping,
        // nothing is emitted and the previous output stays.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            VerticalAlign verticalAlignment = LayoutTokens.centerVertically;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            AppUtils7 arrangement = AlignmentValues.defaultArrangement;
            // Header row: summary text, weighted spacer and optional edit link
            ColumnMeasure rowPolicy = RememberHelper.rowMeasurePolicy(arrangement, verticalAlignment, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            ComposerNode localMap = composer.getCurrentCompositionLocalMap();
            Modifier2 rowModifier = ComposeUtils.materialize(composer, emptyModifier);
            ComposeHelpers.companion.getClass();
            CompositionLocalDefaults nodeFactory = ComposeNodeSetters.nodeFactory;
            // A node must be started, then created or reused, then given its policy, locals, key
            // hash and modifier in this order. The matching end(true) comes after the edit link
            // group.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            NodeSetter setLocalMap = ComposeNodeSetters.setLocalMap;
            NodeUpdater.set(composer, setLocalMap, localMap);
            NodeSetter setKeyHash = ComposeNodeSetters.setKeyHash;
            // The key hash is written only on insertion or when it differs from the remembered
            // value, which avoids needless node updates.
            if (composer.inserting || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
                ComposerUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter setModifier = ComposeNodeSetters.setModifier;
            NodeUpdater.set(composer, setModifier, rowModifier);
            ComposableHost2.header(AppUiHelpers.formattedStringResource(R.string.project_members_summary, new Object[]{Integer.valueOf(this.memberCount)}, composer), composer, 0);
            // The weight is fixed at 1.0, so this check never fails. The spacer takes the
            // remaining row width and pushes the edit link to the end.
            if (!(1.0f > 0.0d)) {
                IllegalArgument.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            AetherUiUtils.spacer(composer, new LayoutWeightElement(AetherUiKt.coerceAtMost(1.0f, Float.MAX_VALUE), true));
            // Replace group around the optional edit link, so the link can appear or vanish
            // between recompositions. It is always closed by the end(false) after the if.
            composer.startReplaceGroup(1781162065);
            MutableState2 modeState = this.modeState;
            String mode = ((TeamDialogState) modeState.getValue()).mode;
            AppUtilsKt2.checkParameterNotNull(mode, "mode");
            // The edit link shows only in "manual" mode and only when at least one member exists.
            // mode must not be null.
            boolean manual = mode.equals("manual");
            AppServices3 emptyMarker = ThemeDefaults2.EMPTY;
            List members = this.members;
            UnaryFunction onAddMember = this.onAddMember;
            if (manual && !members.isEmpty()) {
                String editLabel = AppUiHelpers.stringResource(R.string.project_members_edit, composer);
                TextStyle labelStyle = ((TypographyTokens) composer.consume(LocalColorScheme.local)).labelLarge;
                FontWeights fontWeight = FontWeights.emphasized;
                long accent = ((ColorScheme2) composer.consume(ColorLocal.local)).accent;
                Modifier2 clipped = ComposeUtils.clip(emptyModifier, CornerRadii.percent(50));
                composer.startReplaceGroup(1781180855);
                // The click thunk is rebuilt only when onAddMember, modeState or bot changes, or
                // when nothing is remembered yet. Otherwise the same instance is reused.
                boolean changed = composer.changed(onAddMember) | composer.changed(modeState);
                TeamBotEntity bot = this.bot;
                boolean anyChanged = changed | composer.changed(bot);
                Object editBlock = composer.rememberedValue();
                if (anyChanged || editBlock == emptyMarker) {
                    editBlock = new BotStateThunk(onAddMember, bot, modeState, 1);
                    composer.updateRememberedValue(editBlock);
                }
                Thunk onEditClick = (Thunk) editBlock;
                composer.end(false);
                MaterialText.text(editLabel, androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.a_2.e(clipped, false, null, onEditClick, 15), 10, 8), accent, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 196608, 0, 65496);
            }
            // The first end closes the edit link group. The second, end(true), closes the header
            // row node.
            composer.end(false);
            composer.end(true);
            // Read-only is checked first. A read-only section with no members shows only the hint,
            // never the add prompt.
            if (this.isReadOnly) {
                composer.startReplaceGroup(609094501);
                String readOnlyHint = AppUiHelpers.stringResource(R.string.project_members_auto_readonly, composer);
                ProducerFactory typographyLocal = LocalColorScheme.local;
                TextStyle bodyStyle = ((TypographyTokens) composer.consume(typographyLocal)).bodySmall;
                ProducerFactory colorLocal = ColorLocal.local;
                long textColor = ((ColorScheme2) composer.consume(colorLocal)).secondaryText;
                MaterialText.text(readOnlyHint, androidx.compose.foundation.layout.a_2.r(emptyModifier, 0.0f, 8, 0.0f, 0.0f, 13), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 65528);
                if (!members.isEmpty()) {
                    ComposableHost2.memberList(members, androidx.compose.foundation.layout.a_2.r(emptyModifier, 0.0f, 10, 0.0f, 0.0f, 13), composer, 432);
                    // The note text depends on hasExisting. It appears only when members exist.
                    String note = AppUiHelpers.stringResource(this.hasExisting ? R.string.project_members_auto_existing : R.string.project_members_auto_kept, composer);
                    TextStyle noteStyle = ((TypographyTokens) composer.consume(typographyLocal)).labelSmall;
                    // The note uses the secondary text color at 80% alpha.
                    long noteColor = ColorUtils.withAlpha(((ColorScheme2) composer.consume(colorLocal)).secondaryText, 0.8f);
                    MaterialText.text(note, androidx.compose.foundation.layout.a_2.r(emptyModifier, 0.0f, 6, 0.0f, 0.0f, 13), noteColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, noteStyle, composer, 48, 0, 65528);
                }
                composer.end(false);
            } else if (members.isEmpty()) {
                composer.startReplaceGroup(610528251);
                ProducerFactory colorLocal = ColorLocal.local;
                long outline = ((ColorScheme2) composer.consume(colorLocal)).outline;
                Modifier2 fullWidth = androidx.compose.foundation.layout.c.e(emptyModifier, 1.0f);
                float topPadding;
                // One value, 10, sets both the top padding and the gap between badge and hint.
                // Changing it moves both.
                float spacing = topPadding = 10;
                Modifier2 padded = androidx.compose.foundation.layout.a_2.r(fullWidth, 0.0f, topPadding, 0.0f, 0.0f, 13);
                // 14 is used as the clip corner size and again when building addButton, so one
                // change affects both.
                float cornerSize = 14;
                Modifier2 rounded = ComposeUtils.clip(padded, CornerRadii.ofSize(cornerSize));
                composer.startReplaceGroup(-673027069);
                // The border draw block is rebuilt only when the outline color changes.
                boolean colorChanged = composer.changed(outline);
                Object drawBlock = composer.rememberedValue();
                if (colorChanged || drawBlock == emptyMarker) {
                    drawBlock = new ColorLambda(11, outline);
                    composer.updateRememberedValue(drawBlock);
                }
                UnaryFunction onDraw = (UnaryFunction) drawBlock;
                composer.end(false);
                Modifier2 bordered = androidx.compose.ui.draw.a_2.a(rounded, onDraw);
                composer.startReplaceGroup(-673004472);
                boolean callbackChanged = composer.changed(onAddMember);
                Object addBlock = composer.rememberedValue();
                // The add click thunk is rebuilt only when onAddMember changes.
                if (callbackChanged || addBlock == emptyMarker) {
                    addBlock = new CallbackThunk(7, onAddMember);
                    composer.updateRememberedValue(addBlock);
                }
                Thunk onAddClick = (Thunk) addBlock;
                composer.end(false);
                Modifier2 addButton = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.a_2.e(bordered, false, null, onAddClick, 15), 12, cornerSize);
                // "Add member" row with a plus badge and hint text
                ColumnMeasure buttonPolicy = RememberHelper.rowMeasurePolicy(arrangement, verticalAlignment, composer, 48);
                int buttonKeyHash = Long.hashCode(composer.compoundKeyHash);
                ComposerNode buttonLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier2 buttonModifier = ComposeUtils.materialize(composer, addButton);
                // Nested nodes: the button row opens here and the badge box opens inside it. Each
                // needs its own end(true), closed innermost first.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, buttonPolicy);
                NodeUpdater.set(composer, setLocalMap, buttonLocalMap);
                if (composer.inserting || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), buttonKeyHash)) {
                    ComposerUtils.applyKeyHash(buttonKeyHash, composer, buttonKeyHash, setKeyHash);
                }
                NodeUpdater.set(composer, setModifier, buttonModifier);
                Modifier2 badge = androidx.compose.foundation.a_2.b(ComposeUtils.clip(androidx.compose.foundation.layout.c.o(emptyModifier, 28), CornerRadii.ofSize(8)), ((ColorScheme2) composer.consume(colorLocal)).chipBackground, BasicShapes.rectangle);
                BoxMeasure boxPolicy = CardFactory.boxMeasurePolicy(LayoutTokens.center, false);
                int badgeKeyHash = Long.hashCode(composer.compoundKeyHash);
                ComposerNode badgeLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier2 badgeModifier = ComposeUtils.materialize(composer, badge);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
                NodeUpdater.set(composer, setLocalMap, badgeLocalMap);
                if (composer.inserting || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), badgeKeyHash)) {
                    ComposerUtils.applyKeyHash(badgeKeyHash, composer, badgeKeyHash, setKeyHash);
                }
                NodeUpdater.set(composer, setModifier, badgeModifier);
                MaterialText.text("＋", null, ((ColorScheme2) composer.consume(colorLocal)).secondaryText, RuntimeHelpers.sp(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                // Closes the badge box, so the spacer and hint become its siblings inside the
                // button row.
                composer.end(true);
                AetherUiUtils.spacer(composer, androidx.compose.foundation.layout.c.o(emptyModifier, spacing));
                String emptyHint = AppUiHelpers.stringResource(R.string.project_members_manual_empty_hint, composer);
                TextStyle hintStyle = ((TypographyTokens) composer.consume(LocalColorScheme.local)).bodySmall;
                MaterialText.text(emptyHint, null, ((ColorScheme2) composer.consume(colorLocal)).secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 0, 0, 65530);
                // Closes the button row. The following end(false) closes this branch's replace
                // group.
                composer.end(true);
                composer.end(false);
            } else {
                // Each branch uses its own group key, so state remembered in one branch is not
                // reused by another when the branch changes.
                composer.startReplaceGroup(613190965);
                ComposableHost2.memberList(members, androidx.compose.foundation.layout.a_2.r(emptyModifier, 0.0f, 10, 0.0f, 0.0f, 13), composer, 432);
                composer.end(false);
            }
        }
        return Unit.INSTANCE;
    }
}
