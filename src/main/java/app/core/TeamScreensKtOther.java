// Members of TeamScreensKt (app/core/TeamScreensKt.java) that wait for files still out of the build. They belong to
// TeamScreensKt and move back there, bodies unchanged but for name joins, once what they wait for compiles:
// - StatusIcon, ClickableIconRow, BotCard, ContentSurface, RoomScreen, BottomSheetContent (Compose screen parts of the
//   team room): the composer member joins (Composer, Modifier2, MutableState, ColorScheme2, TextKt, a_2/c, NodeSetter,
//   ComposerNode, EmptyModifier, TextStyle, ColumnMeasure), ScopeState.kt and the missing lambda/restart classes,
//   TeamQueryCallable, Dispatcher, AuthCallbackResult, RoomStatement, EmptySentinel, TextLayoutKey, SwitchComparator,
//   StateResetAction2, SimpleFlow, ScreenContent, ComposableRenderer, CacheTask; BottomSheetContent calls readFlag,
//   which stays in TeamScreensKt (it resolves again once the members are back there).
package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.layout.MeasurePolicy;
import com.priviren.app.compose.ColorRoles;

import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiCalls;
import androidx.compose.ui.text.TextStyle;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.priviren.app.R;
import com.priviren.app.data.db.TeamBotEntity;
import com.priviren.app.data.db.TeamMemberEntity;
import com.priviren.app.data.db.TeamRoomEntity;
import com.priviren.app.data.db.TeamTaskEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasureResult;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Pair;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/**
 * Draws parts of a team room: a thin divider bar, a clickable icon with a label, a bot member card
 * with its latest message preview and a more-menu, a full-width surface hosting ScreenContent, and
 * a rounded count card hosting BottomSheetBody. Each method is a restartable composable. It folds
 * the caller's changed flags and composer.changed checks into a dirty mask, skips its body when
 * the flags report nothing new and the composer is skipping, and otherwise draws. After
 * endRestartGroup each method registers a lambda that calls it again with the same arguments. The
 * methods share no fields; what they remember lives in the composer's slot table.
 */
public abstract class TeamScreensKtOther {
    /**
     * Draws a box 1 wide and 28 high with padding values 2 and 0, filled with the scheme's divider
     * color using the rect shape.
     */
    public static final void StatusIcon(Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-32269506);
        // OR-ing 6 makes the modifier slot read as known, so the skip test rests on bit 0 alone,
        // the forced-redraw bit: with it clear and the composer skipping, nothing is drawn again.
        if (((changed | 6) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            modifier = Modifier.Companion;
            BoxKt.Box(UiCalls.background(UiCalls.height(UiCalls.width(UiCalls.padding(modifier, 2, 0.0F, 2), 1), 28), ((ColorScheme) composer.consume(ColorLocal.LocalColorScheme)).dividerColor, ActionParser.rectShape), composer, 0);
        }
        // endRestartGroup gives null when nothing here can trigger a recomposition; otherwise
        // ComposableWrapper4 re-runs the method with the same modifier and flags.
        ScopeUpdateScope scopeState = composer.endRestartGroup();
        if (scopeState != null) {
            scopeState.updateScope(new ComposableWrapper4(modifier, changed, 5));
        }
    }

    /**
     * Draws an icon above a short label in a centered column that fills the given height; thunk is
     * the click action, and z is passed as clickable's enabled flag.
     */
    public static final void ClickableIconRow(TextLayoutKey textLayoutKey, String str, Thunk thunk, Modifier modifier2, boolean z, Composer composer, int i, int i2) {
        int i3;
        composer.startRestartGroup(-1152757097);
        // Each parameter has a 3-bit slot in the dirty mask. When the caller left a slot at 0,
        // composer.changed decides: 4 for a new value, 2 for the same one. For str, 32 and 16 are
        // these values shifted by 3 bits.
        if ((i & 6) == 0) {
            i3 = (composer.changed(textLayoutKey) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= composer.changed(str) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i3 |= composer.changedInstance(thunk) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i3 |= composer.changed(modifier2) ? 2048 : 1024;
        }
        // Bit 16 of i2 marks z as omitted. Its slot is then set to 3 (24576 is 3 shifted by 13),
        // which includes the unchanged bit, and z becomes true below.
        int enabledDefault = i2 & 16;
        if (enabledDefault != 0) {
            i3 |= 24576;
        } else if ((i & 24576) == 0) {
            i3 |= composer.changed(z) ? 16384 : 8192;
        }
        // 9363 selects bit 0 and the unchanged bit of all five slots, and 9362 means all five are
        // unchanged with no forced redraw. Example: a new str puts 32 in its slot instead of 16,
        // bit 16 is clear, the test fails, and the row is rebuilt.
        if ((i3 & 9363) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (enabledDefault != 0) {
                z = true;
            }
            // fillMaxHeight on the caller's modifier, then withTint with a radius-14 shape, then
            // clickable with z and thunk.
            Modifier clickableModifier = UiCalls.clickable(ComposeUtils.withTint(androidx.compose.foundation.layout.SizeKt.fillMaxHeight(modifier2, 1.0F), CornerRadii.uniform(14)), z, null, thunk, 14);
            Alignment.Horizontal horizontalAlignment = LayoutTokens.centerHorizontally;
            // The column centers its children horizontally and uses the centered vertical
            // arrangement.
            MeasureResult columnPolicy = LayoutFactory.createBox(Alignments.centerArrangement, horizontalAlignment, composer, 54);
            int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap composerNodeCurrentCompositionLocals = composer.getCurrentCompositionLocalMap();
            Modifier modifierRememberModifierScoped = ComposeUtils.rememberModifierScoped(composer, clickableModifier);
            ComposeHelpers.INSTANCE.getClass();
            Function0 compositionLocalDefaults = ComposeNodeSetters.constructor;
            // The layout node is created only while the composer is inserting; on recomposition
            // useNode reuses it, and the Updater.set calls write the measure policy, locals and
            // modifier into it.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(compositionLocalDefaults);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, columnPolicy);
            Updater.set(composer, ComposeNodeSetters.setCompositionLocals, composerNodeCurrentCompositionLocals);
            Function2 hashSetter = ComposeNodeSetters.setCompositeKeyHash;
            // The hash is written on first insertion or when it differs from the remembered value,
            // so an unchanged position costs no node update.
            if (composer.getInserting() || !AppUtilsKt2.areEqual(composer.rememberedValue(), Integer.valueOf(iHashCode))) {
                ComposerUtils.setCompositeKeyHash(iHashCode, composer, iHashCode, hashSetter);
            }
            Updater.set(composer, ComposeNodeSetters.setModifier, modifierRememberModifierScoped);
            ColorLocalKey colorLocal = ColorLocal.LocalColorScheme;
            long j = ((ColorScheme) composer.consume(colorLocal)).textSecondary;
            Modifier.Companion emptyModifier = Modifier.Companion;
            // The icon is drawn at size 20 in the secondary text color. i3 & 14 forwards this
            // method's first slot, and 432 (48 + 384) marks the null label and the size modifier
            // as static.
            PreferenceTextKt.PreferenceText(textLayoutKey, null, UiCalls.size(emptyModifier, 20), j, composer, i3 & 14 | 432, 0);
            SettingsWidgets.ColumnBox(composer, UiCalls.size(emptyModifier, 2));
            long j2 = ComposeSupport.intToPackedFloat(11);
            long j3 = ComposeSupport.intToPackedFloat(14);
            // i3 >> 3 & 14 moves str's slot from bits 4–6 down to the first slot, because str is
            // Text's first argument.
            TextKt.Text(str, null, ((ColorScheme) composer.consume(colorLocal)).textSecondary, j2, null, null, null, 0L, null, null, j3, 2, false, 1, 0, null, null, composer, i3 >> 3 & 14 | 3072, 3126, 119794);
            // Closes the column opened above; each startNode needs exactly one endNode, or the
            // node tree gets out of step.
            composer.endNode();
        }
        ScopeUpdateScope scopeState = composer.endRestartGroup();
        if (scopeState != null) {
            // Captures both flag words, so a restart keeps the defaults mask and an omitted z
            // stays defaulted.
            scopeState.updateScope(new ComposableRendererCapture(textLayoutKey, str, thunk, modifier2, z, i, i2));
        }
    }

    /**
     * Draws one bot member in a row: avatar; name with a leader chip or an added-by badge; the
     * first piece of its role; a last-message preview with time; an optional more button with a
     * popup menu; and a trailing arrow. thunk2 is the row's click action.
     */
    public static final void BotCard(TeamBotEntity teamBotEntity, boolean z, ProjectMemberSessionRow projectMemberSessionRow, String str, Thunk thunk, Thunk thunk2, Composer composer, int i) {
        int i1;
        composer.startRestartGroup(-1795810447);
        if ((i & 6) == 0) {
            i1 = (composer.changed(teamBotEntity) ? 4 : 2) | i;
        } else {
            i1 = i;
        }
        if ((i & 48) == 0) {
            i1 |= composer.changed(z) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i1 |= composer.changed(projectMemberSessionRow) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i1 |= composer.changed(str) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i1 |= composer.changedInstance(thunk) ? 16384 : 8192;
        }
        // The sixth slot (bits 16–18, 131072 or 65536) tracks thunk2, and 74898 requires all six
        // slots to be unchanged.
        int i2 = (196608 & i) == 0 ? i1 | (composer.changedInstance(thunk2) ? 131072 : 65536) : i1;
        if ((74899 & i2) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The slot holds the EMPTY sentinel only on first composition, so menuExpanded is
            // created once and the menu's open flag survives recompositions.
            composer.startReplaceableGroup(-260778767);
            Object objRememberedValue = composer.rememberedValue();
            EmptySentinel empty = ThemeDefaults2.EMPTY;
            if (objRememberedValue == empty) {
                objRememberedValue = ComposeSupport.createMutableState(Boolean.FALSE);
                composer.updateRememberedValue(objRememberedValue);
            }
            MutableState menuExpanded = (MutableState) objRememberedValue;
            composer.endReplaceGroup();
            String partsJson;
            // A null session row means no parts JSON, so preview ends up null; parsing runs only
            // on non-blank text.
            if (projectMemberSessionRow != null) {
                partsJson = projectMemberSessionRow.lastPartsJson;
            } else {
                partsJson = null;
            }
            // Preview: the first non-blank text part, otherwise a marker when the message only holds tool calls
            String preview;
            previewSearch: {
                if (partsJson != null && !StringUtils.isBlank(partsJson)) {
                    Object parsed;
                    // Malformed JSON becomes a Failure, which the next line maps to null, so bad
                    // data gives no preview instead of an exception.
                    try {
                        parsed = new JSONArray(partsJson);
                    } catch (Throwable e) {
                        parsed = ComposeSupport.createFailure(e);
                    }
                    JSONArray jSONArray = (JSONArray) (parsed instanceof Failure ? null : parsed);
                    if (jSONArray != null) {
                        int length = jSONArray.length();
                        boolean hasToolCall = false;
                        // The scan stops at the first text part with visible characters; tool
                        // parts before it only set hasToolCall. Example: tool_use followed by text
                        // "  hi\n there " gives "hi there"; a lone toolResult gives the marker; an
                        // empty array gives null.
                        for (int index = 0; index < length; index++) {
                            JSONObject jSONObject = jSONArray.optJSONObject(index);
                            if (jSONObject != null) {
                                String type = jSONObject.optString("type");
                                if (type != null) {
                                    // The hash cases pick out the four known type names, each
                                    // confirmed with equals; any other type continues to the next
                                    // part.
                                    switch (type.hashCode()) {
                                        case -1140106033:
                                            if (!type.equals("toolUse")) {
                                                continue;
                                            }
                                            // The three tool names break out of the switch to set
                                            // hasToolCall; the text case never does, because it
                                            // either ends the scan or continues.
                                            break;
                                        case -983248288:
                                            if (!type.equals("tool_use")) {
                                                continue;
                                            }
                                            break;
                                        case -395736107:
                                            if (!type.equals("toolResult")) {
                                                continue;
                                            }
                                            break;
                                        case 3556653: {
                                            if (!type.equals("text")) {
                                                continue;
                                            }
                                            // Reads value first, then text if value is blank;
                                            // optString returns an empty string for a missing key,
                                            // so checkNotNull passes.
                                            String text = jSONObject.optString("value");
                                            if (StringUtils.isBlank(text)) {
                                                text = jSONObject.optString("text");
                                            }
                                            AppUtilsKt2.checkNotNull(text);
                                            // Runs of whitespace, newlines included, become one
                                            // space before trimming, so the preview stays on one
                                            // line.
                                            Pattern patternCompile = Pattern.compile("\\s+");
                                            AppUtilsKt2.checkNotNullExpressionValue(patternCompile, "compile(...)");
                                            String strReplaceAll = patternCompile.matcher(text).replaceAll(" ");
                                            AppUtilsKt2.checkNotNullExpressionValue(strReplaceAll, "replaceAll(...)");
                                            String string = StringUtils.trim(strReplaceAll).toString();
                                            if (string.length() > 0) {
                                                // The text goes through truncate with limit 120, and
                                                // the labeled break leaves the search with preview
                                                // set.
                                                preview = StringUtils.truncate(120, string);
                                                break previewSearch;
                                            }
                                            continue;
                                        }
                                        default:
                                            continue;
                                    }
                                    hasToolCall = true;
                                }
                            }
                        }
                        // Reached only when no text part had content: a tool part gives the marker
                        // string, otherwise null, which the card later replaces with the
                        // no-conversation string.
                        if (hasToolCall) {
                            preview = "\ud83d\udee0 工具调用";
                        } else {
                            preview = null;
                        }
                    } else {
                        preview = null;
                    }
                } else {
                    preview = null;
                }
            }
            Modifier.Companion emptyModifier = Modifier.Companion;
            // Full width, then withTint with a radius-14 shape, then the card background with the
            // rect shape, then clickable with thunk2, then padding 10.
            Modifier clippedModifier = ComposeUtils.withTint(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0F), CornerRadii.uniform(14));
            long cardColor = NodeUtils.getLocalTypography(composer).card;
            RectShapeFactory rectShapeFactory = ActionParser.rectShape;
            Modifier clickableModifier = UiCalls.clickable(UiCalls.background(clippedModifier, cardColor, rectShapeFactory), false, null, thunk2, 15);
            float padding = 10;
            Modifier paddedModifier = UiCalls.padding(clickableModifier, padding);
            Alignment.Vertical centerVertically = LayoutTokens.centerVertically;
            Arrangement.Horizontal startArrangement = Alignments.startArrangement;
            MeasurePolicy rowPolicy = RememberHelper.rememberCachedValue(startArrangement, centerVertically, composer, 48);
            int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap composerNodeCurrentCompositionLocals = composer.getCurrentCompositionLocalMap();
            Modifier modifierRememberModifierScoped = ComposeUtils.rememberModifierScoped(composer, paddedModifier);
            ComposeHelpers.INSTANCE.getClass();
            Function0 nodeFactory = ComposeNodeSetters.constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 measureSetter = ComposeNodeSetters.setMeasurePolicy;
            Updater.set(composer, measureSetter, rowPolicy);
            Function2 localsSetter = ComposeNodeSetters.setCompositionLocals;
            Updater.set(composer, localsSetter, composerNodeCurrentCompositionLocals);
            Function2 hashSetter = ComposeNodeSetters.setCompositeKeyHash;
            if (composer.getInserting() || !AppUtilsKt2.areEqual(composer.rememberedValue(), Integer.valueOf(iHashCode))) {
                ComposerUtils.setCompositeKeyHash(iHashCode, composer, iHashCode, hashSetter);
            }
            Function2 modifierSetter = ComposeNodeSetters.setModifier;
            Updater.set(composer, modifierSetter, modifierRememberModifierScoped);
            // rowScope supplies weight modifiers for children of the row nodes below.
            LayoutWeightModifier rowScope = LayoutWeightModifier.INSTANCE;
            // The avatar is drawn at size 36 with a radius-12 shape; i2 & 14 forwards the entity's
            // slot, and 48 marks the constant size as static.
            BotAvatarKt.BotAvatarImage(teamBotEntity, 36, null, CornerRadii.uniform(12), composer, (i2 & 14) | 48, 4);
            SettingsWidgets.ColumnBox(composer, UiCalls.size(emptyModifier, padding));
            // The text column takes the remaining width (weight with fill), so the avatar, more
            // button and arrow keep their natural sizes.
            Modifier weightedModifier = rowScope.weight(emptyModifier, true);
            MeasureResult columnPolicy = LayoutFactory.createBox(Alignments.topArrangement, LayoutTokens.start, composer, 0);
            int iHashCode1 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap composerNodeCurrentCompositionLocals1 = composer.getCurrentCompositionLocalMap();
            Modifier modifierRememberModifierScoped1 = ComposeUtils.rememberModifierScoped(composer, weightedModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, measureSetter, columnPolicy);
            Updater.set(composer, localsSetter, composerNodeCurrentCompositionLocals1);
            if (composer.getInserting() || !AppUtilsKt2.areEqual(composer.rememberedValue(), Integer.valueOf(iHashCode1))) {
                ComposerUtils.setCompositeKeyHash(iHashCode1, composer, iHashCode1, hashSetter);
            }
            Updater.set(composer, modifierSetter, modifierRememberModifierScoped1);
            MeasurePolicy titleRowPolicy = RememberHelper.rememberCachedValue(startArrangement, centerVertically, composer, 48);
            int iHashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap composerNodeCurrentCompositionLocals2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierRememberModifierScoped2 = ComposeUtils.rememberModifierScoped(composer, emptyModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, measureSetter, titleRowPolicy);
            Updater.set(composer, localsSetter, composerNodeCurrentCompositionLocals2);
            if (composer.getInserting() || !AppUtilsKt2.areEqual(composer.rememberedValue(), Integer.valueOf(iHashCode2))) {
                ComposerUtils.setCompositeKeyHash(iHashCode2, composer, iHashCode2, hashSetter);
            }
            Updater.set(composer, modifierSetter, modifierRememberModifierScoped2);
            String name = teamBotEntity.getName();
            long j2 = ComposeSupport.intToPackedFloat(15);
            long j3 = ComposeSupport.intToPackedFloat(20);
            FontWeights titleWeight = FontWeights.titleWeight;
            // The name is weighted with fill false, so it takes at most the width left beside the
            // chip or badge.
            TextKt.Text(name, rowScope.weight(emptyModifier, false), 0L, j2, null, titleWeight, null, 0L, null, null, j3, 2, false, 1, 0, null, null, composer, 199680, 3126, 119764);
            // The leader chip wins over the added-by badge, which shows only when z is false and
            // str is non-null. Each branch, the empty one included, has its own group key, so
            // switching branches replaces the right slots.
            if (z) {
                composer.startReplaceableGroup(-895085458);
                SettingsWidgets.ColumnBox(composer, UiCalls.size(emptyModifier, 8));
                String leaderLabel = ResourceStrings.stringResource(R.string.project_leader_chip, composer);
                TextStyle chipStyle = NodeUtils.getLocalAppStyle(composer).chipLabel;
                long chipText = NodeUtils.getLocalTypography(composer).chipText;
                TextKt.Text(leaderLabel, UiCalls.padding(UiCalls.background(ComposeUtils.withTint(emptyModifier, CornerRadii.full), NodeUtils.getLocalTypography(composer).chipBackground, rectShapeFactory), padding, 2), chipText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, chipStyle, composer, 0, 0, 65528);
                composer.endReplaceGroup();
            } else if (str != null) {
                composer.startReplaceableGroup(-894440968);
                float badgePadding = 8;
                SettingsWidgets.ColumnBox(composer, UiCalls.size(emptyModifier, badgePadding));
                // str fills the format argument of project_added_by_badge.
                String addedByLabel = ResourceStrings.stringResourceFormat(R.string.project_added_by_badge, new Object[]{str}, composer);
                TextStyle captionStyle = NodeUtils.getLocalAppStyle(composer).caption;
                long badgeText = NodeUtils.getLocalTypography(composer).textSecondary;
                TextKt.Text(addedByLabel, UiCalls.padding(UiCalls.background(ComposeUtils.withTint(emptyModifier, CornerRadii.full), NodeUtils.getLocalTypography(composer).badgeBackground, rectShapeFactory), badgePadding, 1), badgeText, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, captionStyle, composer, 0, 3120, 55288);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(-893766346);
                composer.endReplaceGroup();
            }
            composer.endNode();
            // The trimmed role is split, and its first piece is trimmed again; null gives an empty
            // role, and an empty role draws no line.
            String firstRoleLine = (String) SequenceUtils.firstOrNull(StringUtils.split(StringUtils.trim(teamBotEntity.getRole()).toString()));
            String role;
            if (firstRoleLine != null) {
                role = StringUtils.trim(firstRoleLine).toString();
            } else {
                role = null;
            }
            if (role == null) {
                role = "";
            }
            // The group is emitted even when the role is empty, keeping the slot layout the same
            // either way.
            composer.startReplaceableGroup(-173882993);
            if (role.length() > 0) {
                long j6 = ComposeSupport.intToPackedFloat(12);
                long j7 = ComposeSupport.intToPackedFloat(16);
                long j8 = NodeUtils.getLocalTypography(composer).textSecondary;
                TextKt.Text(role, UiCalls.padding(emptyModifier, 0.0F, 2, 0.0F, 0.0F, 13), j8, j6, null, null, null, 0L, null, null, j7, 2, false, 1, 0, null, null, composer, 3120, 3126, 119792);
            }
            composer.endReplaceGroup();
            Modifier previewRowModifier = UiCalls.padding(emptyModifier, 0.0F, 3, 0.0F, 0.0F, 13);
            MeasurePolicy previewRowPolicy = RememberHelper.rememberCachedValue(startArrangement, centerVertically, composer, 48);
            int iHashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap composerNodeCurrentCompositionLocals3 = composer.getCurrentCompositionLocalMap();
            Modifier modifierRememberModifierScoped3 = ComposeUtils.rememberModifierScoped(composer, previewRowModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, measureSetter, previewRowPolicy);
            Updater.set(composer, localsSetter, composerNodeCurrentCompositionLocals3);
            if (composer.getInserting() || !AppUtilsKt2.areEqual(composer.rememberedValue(), Integer.valueOf(iHashCode3))) {
                ComposerUtils.setCompositeKeyHash(iHashCode3, composer, iHashCode3, hashSetter);
            }
            Updater.set(composer, modifierSetter, modifierRememberModifierScoped3);
            composer.startReplaceableGroup(525384039);
            // With no preview, the no-conversation string is shown instead.
            String previewText = preview == null ? ResourceStrings.stringResource(R.string.project_no_conversation, composer) : preview;
            composer.endReplaceGroup();
            long j9 = ComposeSupport.intToPackedFloat(11);
            long j10 = ComposeSupport.intToPackedFloat(14);
            // The preview uses the secondary color at 0.85 alpha and takes the remaining width,
            // pushing the timestamp to the row's end.
            long previewColor = Color2.withAlpha(NodeUtils.getLocalTypography(composer).textSecondary, 0.85F);
            TextKt.Text(previewText, rowScope.weight(emptyModifier, true), previewColor, j9, null, null, null, 0L, null, null, j10, 2, false, 1, 0, null, null, composer, 3072, 3126, 119792);
            Long lastMessageAt;
            if (projectMemberSessionRow != null) {
                lastMessageAt = projectMemberSessionRow.lastMessageAt;
            } else {
                lastMessageAt = null;
            }
            composer.startReplaceableGroup(525398977);
            // The time appears only when the session row has lastMessageAt; it is formatted by
            // TimeFormatter and drawn at 0.7 alpha.
            if (lastMessageAt != null) {
                SettingsWidgets.ColumnBox(composer, UiCalls.size(emptyModifier, 8));
                String timestamp = TimeFormatter.formatTimestamp(lastMessageAt);
                TextStyle timestampStyle = NodeUtils.getLocalAppStyle(composer).caption;
                TextKt.Text(timestamp, null, Color2.withAlpha(NodeUtils.getLocalTypography(composer).textSecondary, 0.7F), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, timestampStyle, composer, 0, 0, 65530);
            }
            composer.endReplaceGroup();
            // Closes the preview row and then the text column; the outer row stays open for the
            // more button and the arrow.
            composer.endNode();
            composer.endNode();
            composer.startReplaceableGroup(865555953);
            // Without thunk there is no more button or menu, but the surrounding group is still
            // emitted.
            if (thunk != null) {
                SettingsWidgets.ColumnBox(composer, UiCalls.size(emptyModifier, 4));
                MeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(LayoutTokens.center, false);
                int iHashCode4 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap composerNodeCurrentCompositionLocals4 = composer.getCurrentCompositionLocalMap();
                Modifier modifierRememberModifierScoped4 = ComposeUtils.rememberModifierScoped(composer, emptyModifier);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, measureSetter, boxPolicy);
                Updater.set(composer, localsSetter, composerNodeCurrentCompositionLocals4);
                if (composer.getInserting() || !AppUtilsKt2.areEqual(composer.rememberedValue(), Integer.valueOf(iHashCode4))) {
                    ComposerUtils.setCompositeKeyHash(iHashCode4, composer, iHashCode4, hashSetter);
                }
                Updater.set(composer, modifierSetter, modifierRememberModifierScoped4);
                TextLayoutKey membersIcon = AppIcons.getMembersIcon();
                String moreLabel = ResourceStrings.stringResource(R.string.project_member_more, composer);
                long iconTint = NodeUtils.getLocalTypography(composer).textSecondary;
                Modifier iconModifier = ComposeUtils.withTint(UiCalls.size(emptyModifier, 44), CornerRadii.full);
                composer.startReplaceableGroup(-173818144);
                Object objRememberedValue2 = composer.rememberedValue();
                // Both menu actions are remembered once, so PreferenceText and PopupMenu get the
                // same instances on every pass. StateResetAction2 kind 28 is the icon's click
                // action and kind 29 the menu's dismiss action, both over menuExpanded.
                if (objRememberedValue2 == empty) {
                    objRememberedValue2 = new StateResetAction2(menuExpanded, 28);
                    composer.updateRememberedValue(objRememberedValue2);
                }
                Thunk openMenu = (Thunk) objRememberedValue2;
                composer.endReplaceGroup();
                PreferenceTextKt.PreferenceText(membersIcon, moreLabel, UiCalls.padding(UiCalls.clickable(iconModifier, false, null, openMenu, 15), 11), iconTint, composer, 0, 0);
                boolean booleanValue = ((Boolean) menuExpanded.getValue()).booleanValue();
                composer.startReplaceableGroup(-173813471);
                Object objRememberedValue3 = composer.rememberedValue();
                if (objRememberedValue3 == empty) {
                    objRememberedValue3 = new StateResetAction2(menuExpanded, 29);
                    composer.updateRememberedValue(objRememberedValue3);
                }
                Thunk dismissMenu = (Thunk) objRememberedValue3;
                composer.endReplaceGroup();
                // The popup's visibility follows menuExpanded; its content, MemberMoreLambda,
                // receives thunk and the menu state.
                PopupMenuKt.PopupMenu(booleanValue, dismissMenu, null, 0L, null, null, null, 0L, 0.0F, 0.0F, null, 0.0F, false, ActionParser.composableLambda(484722961, new MemberMoreLambda(thunk, menuExpanded, 2), composer), composer, 48, 3072, 8188);
                composer.endNode();
            }
            composer.endReplaceGroup();
            SettingsWidgets.ColumnBox(composer, UiCalls.size(emptyModifier, 2));
            TextStyle arrowStyle = NodeUtils.getLocalAppStyle(composer).title;
            long arrowColor = NodeUtils.getLocalTypography(composer).textSecondary;
            TextKt.Text("›", UiCalls.padding(emptyModifier, 4, 0.0F, 2), arrowColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, arrowStyle, composer, 54, 0, 65528);
            // Closes the outer card row opened first.
            composer.endNode();
        }
        ScopeUpdateScope scopeStateEndRestartGroup = composer.endRestartGroup();
        if (scopeStateEndRestartGroup != null) {
            // Passes the original flags i rather than the computed mask, so a restart recomputes
            // the mask from the caller's flags.
            scopeStateEndRestartGroup.updateScope(new ComposableRendererCapture2(teamBotEntity, z, projectMemberSessionRow, str, thunk, thunk2, i));
        }
    }

    /**
     * Draws a full-width Surface in the scheme's surface color; its content is ScreenContent kind
     * 8, built from the five thunks.
     */
    public static final void ContentSurface(Thunk thunk, Thunk thunk2, Thunk thunk3, Thunk thunk4, Thunk thunk5, Composer composer, int i) {
        int i2;
        int i3;
        composer.startRestartGroup(887604710);
        // Every slot uses changedInstance, comparing thunks by identity, so a caller that builds
        // new lambdas on each pass makes the surface redraw.
        if ((i & 6) == 0) {
            if (composer.changedInstance(thunk)) {
                i3 = 4;
            } else {
                i3 = 2;
            }
            i2 = i3 | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(thunk2) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changedInstance(thunk3) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.changedInstance(thunk4) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composer.changedInstance(thunk5) ? 16384 : 8192;
        }
        if ((i2 & 9363) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long j = ColorRoles.surface((ColorScheme) composer.consume(ColorLocal.LocalColorScheme));
            Modifier.Companion emptyModifier = Modifier.Companion;
            // The content lambda is built under a fixed key, so the Surface's content keeps its
            // identity across passes.
            SurfaceStyles.Surface(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0f), null, j, 0L, 0.0f, 0.0f, null, ActionParser.composableLambda(-1931468373, new ScreenContent(thunk, thunk2, thunk3, thunk4, thunk5, 8), composer), composer, 12582918, 122);
        }
        ScopeUpdateScope scopeStateEndRestartGroup = composer.endRestartGroup();
        if (scopeStateEndRestartGroup != null) {
            scopeStateEndRestartGroup.updateScope(new ContentSurfaceScope(thunk, thunk2, thunk3, (Function2) thunk4, (Function2) thunk5, i, 12));
        }
    }

    /**
     * Draws a rounded full-width card for title str and four counts, handing list, map and the
     * callbacks to BottomSheetBody; when all counts are zero or below, it draws nothing.
     */
    public static final void BottomSheetContent(String str, int i, int i2, int i3, int i4, List list, Map map, UnaryFunction onItemClick, UnaryFunction onItemAction, Thunk onClose, Composer composer, int i5) {
        int i6;
        composer.startRestartGroup(1996683983);
        if ((i5 & 6) == 0) {
            i6 = (composer.changed(str) ? 4 : 2) | i5;
        } else {
            i6 = i5;
        }
        if ((i5 & 48) == 0) {
            i6 |= composer.changed(i) ? 32 : 16;
        }
        if ((i5 & 384) == 0) {
            i6 |= composer.changed(i2) ? 256 : 128;
        }
        if ((i5 & 3072) == 0) {
            i6 |= composer.changed(i3) ? 2048 : 1024;
        }
        if ((i5 & 24576) == 0) {
            i6 |= composer.changed(i4) ? 16384 : 8192;
        }
        if ((i5 & 196608) == 0) {
            i6 |= composer.changedInstance(list) ? 131072 : 65536;
        }
        if ((i5 & 1572864) == 0) {
            i6 |= composer.changedInstance(map) ? 1048576 : 524288;
        }
        if ((i5 & 12582912) == 0) {
            i6 |= composer.changedInstance(onItemClick) ? 8388608 : 4194304;
        }
        if ((100663296 & i5) == 0) {
            i6 |= composer.changedInstance(onItemAction) ? 67108864 : 33554432;
        }
        if ((805306368 & i5) == 0) {
            i6 |= composer.changedInstance(onClose) ? 536870912 : 268435456;
        }
        // Ten slots fill the mask; 306783378 is the unchanged bit of all ten, with bit 0 clear.
        if ((306783379 & i6) == 306783378 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Negative counts read as zero. active is the clamped sum of i and i2, and i14 and i15
            // are the clamped i3 and i4. Example: i = -1, i2 = 3, i3 = 0, i4 = 2 gives active 3,
            // i14 0, i15 2.
            int active = (i < 0 ? 0 : i) + (i2 < 0 ? 0 : i2);
            int i14;
            if (i3 < 0) {
                i14 = 0;
            } else {
                i14 = i3;
            }
            int i15;
            if (i4 < 0) {
                i15 = 0;
            } else {
                i15 = i4;
            }
            ShimmerSpec shimmerSpec;
            // If all three are zero there is no card. A positive active picks SizedShimmerSpec
            // with all three values; otherwise Idle gets the last two. Example: (3, 0, 2) gives
            // SizedShimmerSpec(3, 0, 2); (0, 2, 0) gives Idle(2, 0).
            if (active == 0 && i14 == 0 && i15 == 0) {
                shimmerSpec = null;
            } else {
                shimmerSpec = active > 0 ? new SizedShimmerSpec(active, i14, i15) : new Idle(i14, i15);
            }
            if (shimmerSpec == null) {
                // The early exit closes the restart group itself and registers ComposableRenderer
                // variant 0, so new arguments can still call the method again.
                ScopeUpdateScope scopeStateEndRestartGroup = composer.endRestartGroup();
                if (scopeStateEndRestartGroup != null) {
                    scopeStateEndRestartGroup.updateScope(new ComposableRenderer(str, i, i2, i3, i4, list, map, onItemClick, onItemAction, onClose, i5, 0));
                }
                return;
            }
            composer.startReplaceableGroup(-1978318111);
            // (i6 & 14) == 4 means str changed; the boolean state is then made from i + i2 > 0
            // using the raw values. Example: i = -5, i2 = 3 gives active 3, but the state starts
            // false.
            boolean keyChanged = (i6 & 14) == 4;
            Object objRememberedValue = composer.rememberedValue();
            EmptySentinel empty = ThemeDefaults2.EMPTY;
            MutableState s0Var = (MutableState) (keyChanged || objRememberedValue == empty ? StateSupport.rememberBooleanState(i + i2 > 0, composer) : objRememberedValue);
            composer.endReplaceGroup();
            int screenHeightDp = ((Configuration) composer.consume(AndroidCompositionLocals_androidKt.LocalConfiguration)).screenHeightDp;
            // The limit is 40% of the screen height in dp, with negative heights read as 0, passed
            // to coerceIn with 120 and 480. Example: 800 gives 320, and 1400 gives 560 before
            // coerceIn.
            float maxHeight = AetherUiKt.coerceIn((int) ((screenHeightDp < 0 ? 0 : screenHeightDp) * 0.4F), 120, 480);
            composer.startReplaceableGroup(-1978305980);
            Object objRememberedValue2 = composer.rememberedValue();
            // The CacheTask is made on first composition, reused afterwards and handed to
            // BottomSheetBody.
            CacheTask cacheTask = (CacheTask) (objRememberedValue2 == empty ? ComposeGroups.rememberCacheTask(composer) : objRememberedValue2);
            composer.endReplaceGroup();
            Modifier a_2VarO = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 12, 6);
            RoundedCornerShape cornerRadii = CornerRadii.uniform(20);
            long j;
            // readFlag on the remembered state picks cardHighlight or card as the background; each
            // read has its own group, so the branches keep separate slots.
            if (readFlag(s0Var)) {
                composer.startReplaceableGroup(-1197425379);
                j = ((ColorScheme) composer.consume(ColorLocal.LocalColorScheme)).cardHighlight;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(-1197348096);
                j = ((ColorScheme) composer.consume(ColorLocal.LocalColorScheme)).card;
                composer.endReplaceGroup();
            }
            // BottomSheetBody gets the cache task, the state, list, maxHeight, map, both item
            // callbacks, the raw i and i2, onClose and the chosen spec.
            SurfaceStyles.Surface(a_2VarO, cornerRadii, j, 0L, 0.0F, 0.0F, null,
                    ActionParser.composableLambda(-1513992982, new BottomSheetBody(cacheTask, s0Var, list, maxHeight, map, onItemClick, onItemAction, i, i2, onClose, shimmerSpec), composer), composer, 12582918, 120);
        }
        ScopeUpdateScope scopeStateEndRestartGroup2 = composer.endRestartGroup();
        if (scopeStateEndRestartGroup2 != null) {
            // Variant 1 is registered on the drawing path and variant 0 on the early exit; both
            // carry the same arguments.
            scopeStateEndRestartGroup2.updateScope(new ComposableRenderer(str, i, i2, i3, i4, list, map, onItemClick, onItemAction, onClose, i5, 1));
        }
    }

}
