/*
 * Renders one team artifact version as a padded column: a header, a row of change counts, an
 * optional task title, badges, an action row with two buttons, optional error lines for
 * unavailable paths and an interrupted status, and, when filesExpanded is set, one row per changed
 * file with its own button. Each layout node is emitted by hand with startReusableNode,
 * create-or-reuse, setter updates and a matching endNode, so nesting must stay balanced.
 * Conditional sections sit in replace groups so they can appear or vanish without shifting
 * remembered slots of later content. The disabled flag, the unavailable list and the artifact
 * status together decide which buttons are enabled.
 */
package app.core;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.layout.MeasurePolicy;
import com.priviren.app.compose.UiCalls;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.foundation.layout.LayoutWeightElement;

import com.priviren.app.R;
import com.priviren.app.data.db.TeamArtifactVersionEntity;
import com.priviren.app.data.db.TeamArtifactVersionFileEntity;

import java.util.List;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;

/**
 * Invoked as a composable lambda taking the Composer and a changed-bits integer.
 */
public final class TeamArtifactVersionCard implements Function2 {
    public final TeamArtifactVersionEntity artifact;
    public final boolean disabled;
    public final boolean filesExpanded;
    /**
     * Bound to the second button in the action row, whose content reflects filesExpanded; it is
     * enabled whenever the card is not disabled.
     */
    public final Thunk onDismissClick;
    /**
     * Bound to the first, primary button in the action row, enabled only when canApply holds.
     */
    public final Thunk onExpandClick;
    public final UnaryFunction onFileClick;
    public final VersionView changeSet;
    public final String projectName;
    public final String teamName;
    public final String versionLabel;


    /**
     * The constructor takes its parameters in a different order from the field declarations; keep
     * call sites aligned with this signature.
     */
    public TeamArtifactVersionCard(TeamArtifactVersionEntity teamArtifactVersionEntity, String str, String str2, String str3, VersionView versionView, boolean z, Thunk function0, boolean z2, Thunk function02, UnaryFunction function1) {
        this.artifact = teamArtifactVersionEntity;
        this.teamName = str;
        this.projectName = str2;
        this.versionLabel = str3;
        this.changeSet = versionView;
        this.filesExpanded = z;
        this.onExpandClick = function0;
        this.disabled = z2;
        this.onDismissClick = function02;
        this.onFileClick = function1;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits equal 2 and the composer allows skipping, nothing changed since
        // the last pass, so the whole group is skipped.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifierBase = Modifier.Companion;
            Modifier modifierN = UiCalls.padding(modifierBase, 14);
            MeasurePolicy blueprint = BoxAlignment.columnPolicy(Alignments.columnArrangement, ImageDecoder.start, composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap layoutEntry = composer.getCurrentCompositionLocalMap();
            Modifier rememberedModifier = ComposeUtils.rememberModifierScoped(composer, modifierN);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeNodeSetters.factory;
            // Opens the outer column node, which the final endNode closes.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 nodeSetter = ComposeNodeSetters.setMeasurePolicy;
            Updater.set(composer, nodeSetter, blueprint);
            Function2 nodeSetter2 = ComposeNodeSetters.setLocals;
            Updater.set(composer, nodeSetter2, layoutEntry);
            Function2 nodeSetter3 = ComposeNodeSetters.setKeyHash;
            // The key hash is written on first insertion or when it differs from the remembered
            // value, avoiding a redundant node update.
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
                ComposerUtils.updateKeyHash(keyHash, composer, keyHash, nodeSetter3);
            }
            Function2 nodeSetter4 = ComposeNodeSetters.setModifier;
            Updater.set(composer, nodeSetter4, rememberedModifier);
            TeamArtifactVersionEntity teamArtifactVersionEntity2 = this.artifact;
            // Header arguments in order: the artifact's room sequence, team name, project name and
            // version label.
            String formattedString = AppUiHelpers.getFormattedString(R.string.team_artifact_version_header, new Object[]{teamArtifactVersionEntity2.getRoomSeq(), this.teamName, this.projectName, this.versionLabel}, composer);
            TextStyle headerStyle = AppHelpers2.typography(composer).headerText;
            com.priviren.app.compose.UiText.Text(formattedString, null, 0L, 0L, null, FontWeights.emphasis, null, 0L, null, null, 0L, 2, false, 2, 0, null, headerStyle, composer, 196608, 3120, 55262);
            float topPadding = 4;

            // Change counts row
            Modifier topPadded = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierBase, 1.0f), 0.0f, topPadding, 0.0f, 0.0f, 13);
            Arrangement.Horizontal columnAppUtils72 = Alignments.rowArrangement;
            Alignment.Vertical columnAlignment = ImageDecoder.top;
            MeasurePolicy columnPolicy = RememberHelper.rememberCachedValue(columnAppUtils72, columnAlignment, composer, 0);
            int keyHash2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap layoutEntry2 = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposeUtils.rememberModifierScoped(composer, topPadded);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, nodeSetter, columnPolicy);
            Updater.set(composer, nodeSetter2, layoutEntry2);
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash2)) {
                ComposerUtils.updateKeyHash(keyHash2, composer, keyHash2, nodeSetter3);
            }
            Updater.set(composer, nodeSetter4, modifier);
            Object[] arrayOf = {teamArtifactVersionEntity2.getAdded(), teamArtifactVersionEntity2.getModified(), teamArtifactVersionEntity2.getDeleted(), AppUtilsKt.formatByteSize(teamArtifactVersionEntity2.getBytes())};
            String counts = AppUiHelpers.getFormattedString(R.string.team_artifact_counts, arrayOf, composer);
            TextStyle color8 = AppHelpers2.typography(composer).detailText;
            long color7 = AppHelpers2.colors(composer).mutedColor;
            double weight = 1.0F;
            // Weight 1 is always positive here, so the check passes; with fill true, the counts
            // text takes the row's remaining width.
            if (!(weight > 0.0)) {
                Checks.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            com.priviren.app.compose.UiText.Text(counts, new LayoutWeightElement(RangeUtils.coerceAtMost(1.0F, Float.MAX_VALUE), true), color7, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, color8, composer, 0, 0, 65528);
            // Closes the counts row before the optional title is emitted as a sibling.
            composer.endNode();
            composer.startReplaceGroup(-1644702488);
            // Only artifacts whose kind is "task" and whose title is not blank show the title
            // line.
            if (AppUtilsKt2.objectsEqual(teamArtifactVersionEntity2.getKind(), "task") && !StringUtils.isBlank(teamArtifactVersionEntity2.getTitle())) {
                String title = AppUiHelpers.getFormattedString(R.string.team_artifact_task_title, new Object[]{teamArtifactVersionEntity2.getTitle()}, composer);
                TextStyle color9 = AppHelpers2.typography(composer).subtitleText;
                long color10 = AppHelpers2.colors(composer).mutedColor;
                com.priviren.app.compose.UiText.Text(title, UiCalls.padding(modifierBase, 0.0f, topPadding, 0.0f, 0.0f, 13), color10, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, color9, composer, 48, 0, 65528);
            }
            composer.endReplaceGroup();
            AppUtilsKt.ArtifactBadges(teamArtifactVersionEntity2, composer, 0);

            // Action buttons row
            Modifier sectionModifier = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierBase, 1.0f), 0.0f, topPadding, 0.0f, 0.0f, 13);
            MeasurePolicy rowPolicy = RememberHelper.rememberCachedValue(Alignments.rowArrangement, columnAlignment, composer, 6);
            int keyHash3 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap layoutEntry3 = composer.getCurrentCompositionLocalMap();
            Modifier modifier2 = ComposeUtils.rememberModifierScoped(composer, sectionModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, nodeSetter, rowPolicy);
            Updater.set(composer, nodeSetter2, layoutEntry3);
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash3)) {
                ComposerUtils.updateKeyHash(keyHash3, composer, keyHash3, nodeSetter3);
            }
            Updater.set(composer, nodeSetter4, modifier2);
            VersionView receiver = this.changeSet;
            List unavailable = receiver.unavailable;
            boolean disabled = this.disabled;
            // The primary button needs all three: not disabled, no unavailable paths, and a status
            // other than "applying". For example, one unavailable path disables it even while
            // idle.
            boolean canApply = !disabled && unavailable.isEmpty() && !AppUtilsKt2.objectsEqual(teamArtifactVersionEntity2.getStatus(), "applying");
            ComposableLambdaImpl action1 = ButtonContents.primary;
            ComposeUtils.button(this.onExpandClick, null, canApply, null, null, null, null, null, null, action1, composer, 805306368, 506);
            boolean filesExpanded = this.filesExpanded;
            // The toggle content is remembered under a fixed key and built from filesExpanded, so
            // its look follows the current expansion state.
            ComposableLambdaImpl toggleContent = ComposableLambdas.remember(1150378750, new ToggleContent(filesExpanded, 8), composer);
            ComposeUtils.button(this.onDismissClick, null, !disabled, null, null, null, null, null, null, toggleContent, composer, 805306368, 506);
            // Closes the action row; the lines below are siblings in the outer column.
            composer.endNode();
            composer.startReplaceGroup(-1644664059);
            boolean empty = unavailable.isEmpty();
            Object emptySlot = ThemeDefaults2.defaultSpacing;
            // The error line appears only when at least one path is unavailable.
            if (!empty) {
                Integer unavailableCount = unavailable.size();
                composer.startReplaceGroup(-1644655994);
                Object remembered = composer.rememberedValue();
                // The transform is created once, when the slot is empty, and reused on later
                // recompositions.
                if (remembered == emptySlot) {
                    remembered = new StringTransform(17);
                    composer.updateRememberedValue(remembered);
                }
                UnaryFunction transform = (UnaryFunction) remembered;
                composer.endReplaceGroup();
                // Arguments are the number of unavailable paths and their joined text.
                String unavailableText = AppUiHelpers.getFormattedString(R.string.team_artifact_unavailable, new Object[]{unavailableCount, CollectionUtils.joinToString(receiver.unavailable, "", null, null, transform, 30)}, composer);
                TextStyle unavailableStyle = AppHelpers2.typography(composer).detailText;
                long errorColor = AppHelpers2.colors(composer).errorColor;
                com.priviren.app.compose.UiText.Text(unavailableText, UiCalls.padding(modifierBase, 0.0f, topPadding, 0.0f, 0.0f, 13), errorColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, unavailableStyle, composer, 48, 0, 65528);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1644646913);
            // An "interrupted" status adds one fixed error line.
            if (AppUtilsKt2.objectsEqual(teamArtifactVersionEntity2.getStatus(), "interrupted")) {
                String interrupted = AppUiHelpers.getStringRes(R.string.team_artifact_interrupted_row, composer);
                TextStyle interruptedStyle = AppHelpers2.typography(composer).detailText;
                long errorColor = AppHelpers2.colors(composer).errorColor;
                com.priviren.app.compose.UiText.Text(interrupted, UiCalls.padding(modifierBase, 0.0f, topPadding, 0.0f, 0.0f, 13), errorColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, interruptedStyle, composer, 48, 0, 65528);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1644634204);
            if (filesExpanded) {
                // One row per changed file
                for (TeamArtifactVersionFileEntity file : (List<TeamArtifactVersionFileEntity>) receiver.files) {
                    // Added files are never blocked; any other change is blocked when its path
                    // appears in the unavailable list.
                    boolean blocked = !AppUtilsKt2.objectsEqual(file.getChange(), "added") && unavailable.contains(file.getPath());
                    Modifier fileRowModifier = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierBase, 1.0f), 0.0f, 6, 0.0f, 0.0f, 13);
                    Alignment.Vertical centerVertically = ImageDecoder.center;
                    MeasurePolicy fileRowPolicy = RememberHelper.rememberCachedValue(Alignments.rowArrangement, centerVertically, composer, 48);
                    int keyHash4 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap layoutEntry4 = composer.getCurrentCompositionLocalMap();
                    Modifier fileModifier = ComposeUtils.rememberModifierScoped(composer, fileRowModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 fileFactory = ComposeNodeSetters.factory;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(fileFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, fileRowPolicy);
                    Updater.set(composer, ComposeNodeSetters.setLocals, layoutEntry4);
                    Function2 fileKeySetter = ComposeNodeSetters.setKeyHash;
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash4)) {
                        ComposerUtils.updateKeyHash(keyHash4, composer, keyHash4, fileKeySetter);
                    }
                    Updater.set(composer, ComposeNodeSetters.setModifier, fileModifier);
                    composer.startReplaceGroup(728816950);
                    String change = file.getChange();
                    String changeLabel = AppUiHelpers.getStringRes(AppUtilsKt2.objectsEqual(change, "added") ? R.string.team_artifact_change_added
                            : AppUtilsKt2.objectsEqual(change, "deleted") ? R.string.team_artifact_change_deleted
                            : R.string.team_artifact_change_modified, composer);
                    String beforeSha = file.getBeforeSha();
                    String afterShort = "";
                    // Hashes are shortened to their first 8 characters, and a missing hash becomes
                    // an empty string.
                    String beforeShort = beforeSha != null ? StringUtils.take(8, beforeSha) : "";
                    String afterSha = file.getAfterSha();
                    if (afterSha != null) {
                        afterShort = StringUtils.take(8, afterSha);
                    }
                    String path = file.getPath();
                    Long afterSize = file.getAfterSize();
                    long size;
                    // Size prefers afterSize, falls back to beforeSize (as for a deleted file),
                    // and is 0 when both are null.
                    if (afterSize == null && (afterSize = file.getBeforeSize()) == null) {
                        size = 0L;
                    } else {
                        size = afterSize;
                    }
                    String sizeText = AppUtilsKt.formatByteSize(size);
                    // Joins the change label, path, both short hashes and the formatted size, in
                    // that order.
                    String line = TextBuilders.appendAll(new StringBuilder().append(changeLabel).append("").append(path).append("")
                            .append(beforeShort), "", afterShort, "", sizeText);
                    composer.endReplaceGroup();
                    TextStyle fileStyle = AppHelpers2.typography(composer).detailText;
                    long fileColor = AppHelpers2.colors(composer).mutedColor;
                    if (!(weight > 0.0)) {
                        Checks.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    com.priviren.app.compose.UiText.Text(line, new LayoutWeightElement(RangeUtils.coerceAtMost(1.0F, Float.MAX_VALUE), true), fileColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, fileStyle, composer, 0, 0, 65528);
                    composer.startReplaceGroup(-780351157);
                    UnaryFunction onFileClick = this.onFileClick;
                    // The click action is rebuilt when the callback or the file changes, so a
                    // reused row never invokes the callback with a stale file.
                    boolean changed = composer.changed(onFileClick) | composer.changed(file);
                    Object rememberedAction = composer.rememberedValue();
                    if (changed || rememberedAction == emptySlot) {
                        rememberedAction = new BoundAction(onFileClick, file, 25);
                        composer.updateRememberedValue(rememberedAction);
                    }
                    Thunk fileAction = (Thunk) rememberedAction;
                    composer.endReplaceGroup();
                    // A file button is enabled only when the card is not disabled, the file is not
                    // blocked, and the status is not "applying".
                    ComposeUtils.button(fileAction, null, !disabled && !blocked && !AppUtilsKt2.objectsEqual(teamArtifactVersionEntity2.getStatus(), "applying"), null, null, null, null, null, null, ButtonContents.file, composer, 805306368, 506);
                    // Closes this file's row before the next iteration opens another.
                    composer.endNode();
                }
            }
            composer.endReplaceGroup();
            // Closes the outer column opened at the start of the else branch.
            composer.endNode();
        }
        return Unit.INSTANCE;


    }
}
