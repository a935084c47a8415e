// Members of SkillScreenKt (app/core/SkillScreenKt.java) that wait for files still out of the build. They belong to
// SkillScreenKt and move back there, bodies unchanged but for name joins, once what they wait for compiles:
// - Compose screens and rows (divider, skillSection, sectionWithTitle, tintedIcon,
//   importSheet, skillListScreen): ScopeState.kt (restart scopes), AppServices3.kt, SkillRepository, the missing
//   restart/lambda classes (SkillDetailRestarter, SkillListRestarter, IconRestarter, ImportResultHandler, StateLambda, ...),
//   ActivityContract, BottomSheets, and the composer member joins (XLogStack, Modifier2, MutableState, ComposerNode, ...).
package app.core;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.material3.SheetState;
import androidx.compose.ui.layout.MeasurePolicy;
import com.priviren.app.compose.ColorRoles;
import com.priviren.app.compose.UiCalls;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.priviren.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

/**
 * Holds composable functions for the skill list screens; each opens a restart group, works out
 * from its changed mask whether its inputs differ from the last composition, then either emits its
 * layout nodes or skips to the group end, and finally registers a restart lambda with the same
 * arguments so the runtime can recompose that function alone.
 */
public abstract class SkillScreenKtOther {
    /**
     * Draws a thin full-width separator: a box whose modifier fills the width, pads, sets height
     * 0.5 and paints the scheme's outline color at 0.5 alpha; only changed and getSkipping decide
     * whether to redraw, since there are no other inputs.
     */
    public static final void divider(int changed, Composer composer) {
        composer.startRestartGroup(-2065268176);
        if (changed != 0 || !composer.getSkipping()) {
            Modifier.Companion emptyModifier = Modifier.Companion;
            Modifier b2 = UiCalls.background(UiCalls.height(UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0f), 14, 0.0f, 14, 0.0f, 10), 0.5f), Color2.withAlpha(ColorRoles.outline((ColorScheme) composer.consume(ColorLocal.LocalColor)), 0.5f), ComposableLambdaJvm4.defaultShape);
            Boxes.box(b2, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read in this group can change, so the restart
        // lambda is registered only when needed; it reruns divider with the same changed value.
        ScopeUpdateScope scopeEndRestartGroup = composer.endRestartGroup();
        if (scopeEndRestartGroup != null) {
            scopeEndRestartGroup.updateScope(new ComposableDispatch(changed, 22));
        }
    }

    /**
     * Lays out a padded full-width row whose children come from content; changed carries a slot
     * per parameter, and changed1 marks parameters left at their defaults, bit 1 for expanded and
     * bit 2 for onClick.
     */
    public static final void skillSection(boolean expanded, Thunk onClick, ComposableLambdaImpl content, Composer composer, int changed, int changed1) {
        int i;
        composer.startRestartGroup(1494731768);
        // A defaulted expanded gets slot value 6 without asking the composer, so it never forces
        // recomposition by itself.
        if ((changed1 & 1) != 0) {
            i = changed | 6;
        } else if ((changed & 6) == 0) {
            i = (composer.changed(expanded) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        if ((changed1 & 2) != 0) {
            i |= 48;
        } else if ((changed & 48) == 0) {
            i |= composer.changedInstance(onClick) ? 32 : 16;
        }
        // Each slot gets its high bit (4, 32 or 256) when the composer reports a new value and its
        // low bit (2, 16 or 128) when the value is the same; slots the caller already filled are
        // kept.
        if ((changed & 384) == 0) {
            i |= composer.changedInstance(content) ? 256 : 128;
        }
        // Skips only when every slot reads as unchanged and bit 0 is clear: i = 2 | 16 | 128 gives
        // i & 147 = 146 and may skip, while a changed content (256 instead of 128) leaves 18, so
        // the row is rebuilt.
        if ((i & 147) != 146 || !composer.getSkipping()) {
            if ((changed1 & 1) != 0) {
                expanded = false;
            }
            // A defaulted onClick becomes an ObjectPool(12) held in the composer's remembered
            // slot, so the same instance is reused on later passes instead of a new one each time.
            if ((changed1 & 2) != 0) {
                composer.startReplaceableGroup(-1554518528);
                Object objectRememberedValue = composer.rememberedValue();
                if (objectRememberedValue == ComposerDefaults.defaultSpacing) {
                    objectRememberedValue = new ObjectPool(12);
                    composer.updateRememberedValue(objectRememberedValue);
                }
                onClick = (Thunk) objectRememberedValue;
                composer.endReplaceableGroup();
            }
            androidx.compose.ui.Modifier.Companion emptyModifier = androidx.compose.ui.Modifier.Companion;
            // The row is clickable only when expanded is true; otherwise the plain companion
            // modifier is chained and taps do nothing.
            Modifier modifierO = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0f).then(expanded ? UiCalls.clickable(emptyModifier, false, null, onClick, 15) : emptyModifier), 14, 12);
            MeasurePolicy columnMeasureA = RememberHelper.rowMeasurePolicy(AlignmentValues.rowArrangement, Alignments.rowAlignment, composer, 48);
            // The composite key hash is written to the node through hashSetter only when inserting
            // or when the remembered value differs, so an unchanged node is not rewritten on every
            // pass.
            int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap composerNodeCurrentCompositionLocals = composer.getCurrentCompositionLocalMap();
            Modifier modifierRememberModifierScoped = ComposeUtils.rememberModifierScoped(composer, modifierO);
            ComposeHelpers composeHelpers = ComposeHelpers.companion;
            composeHelpers.getClass();
            NodeThunk nodeThunk = ComposeNodeSetters.nodeFactory;
            // A node is created from nodeFactory only while the composer is inserting; on
            // recomposition the existing node is reused and only the setters below run.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeThunk);
            } else {
                composer.useNode();
            }
            // Measure policy, composition locals, hash and modifier are applied in this order
            // through NodeUpdater.set, after the node is started or reused.
            NodeUpdater.set(composer, ComposeNodeSetters.measurePolicySetter, columnMeasureA);
            NodeUpdater.set(composer, ComposeNodeSetters.localsSetter, composerNodeCurrentCompositionLocals);
            Function2 nodeSetter = ComposeNodeSetters.hashSetter;
            if (composer.getInserting() || !RuntimeChecks.objectsEqual(composer.rememberedValue(), Integer.valueOf(iHashCode))) {
                ComposerUtils.updateHash(iHashCode, composer, iHashCode, nodeSetter);
            }
            NodeUpdater.set(composer, ComposeNodeSetters.modifierSetter, modifierRememberModifierScoped);
            // (i >> 6) & 14 moves content's slot from the 384 mask down to the 14 mask, the
            // position of a first argument, and passes it with content to Formatter2.invokeAndEnd.
            Formatter2.invokeAndEnd((i >> 6) & 14, content, composer, true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeEndRestartGroup = composer.endRestartGroup();
        if (scopeEndRestartGroup != null) {
            // The resolved expanded and onClick are recorded together with the original changed1,
            // so on rerun defaulted parameters are resolved again the same way.
            scopeEndRestartGroup.updateScope(new SkillRowRestarter(expanded, onClick, content, changed, changed1));
        }
    }

    /**
     * Emits a full-width column with an optional title and, below it, a second column clipped to
     * 12-radius corners with the scheme's section background that hosts content; a null title, or
     * bit 1 of changed1, leaves the title out.
     */
    public static final void sectionWithTitle(String title, ComposableLambdaImpl content, Composer composer, int changed, int changed1) {
        int iChanged;
        String str = title;
        composer.startRestartGroup(1766779596);
        if ((changed1 & 1) != 0) {
            iChanged = changed | 6;
        } else if ((changed & 6) == 0) {
            iChanged = changed | (composer.changed(str) ? 4 : 2);
        } else {
            iChanged = changed;
        }
        if ((changed & 48) == 0) {
            iChanged |= composer.changedInstance(content) ? 32 : 16;
        }
        // Mask 19 covers bit 0 and both parameter slots, and 18 means title and content both
        // reported unchanged, the only case that may skip.
        if ((iChanged & 19) != 18 || !composer.getSkipping()) {
            if ((changed1 & 1) != 0) {
                // With the title defaulted, str becomes null, which drops the title below and is
                // also what the restart lambda records.
                str = null;
            }
            Modifier.Companion emptyModifier = Modifier.Companion;
            Modifier modifierR = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0f), 0.0f, 20, 0.0f, 0.0f, 13);
            StackPolicy stackPolicy = LayoutFactory.columnMeasurePolicy(AlignmentValues.columnArrangement, Alignments.columnAlignment, composer, 0);
            int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap composerNodeCurrentCompositionLocals = composer.getCurrentCompositionLocalMap();
            Modifier modifierRememberModifierScoped = ComposeUtils.rememberModifierScoped(composer, modifierR);
            ComposeHelpers composeHelpers = ComposeHelpers.companion;
            composeHelpers.getClass();
            NodeThunk nodeThunk = ComposeNodeSetters.nodeFactory;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeThunk);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeNodeSetters.measurePolicySetter, stackPolicy);
            NodeUpdater.set(composer, ComposeNodeSetters.localsSetter, composerNodeCurrentCompositionLocals);
            Function2 nodeSetter = ComposeNodeSetters.hashSetter;
            if (composer.getInserting() || !RuntimeChecks.objectsEqual(composer.rememberedValue(), Integer.valueOf(iHashCode))) {
                ComposerUtils.updateHash(iHashCode, composer, iHashCode, nodeSetter);
            }
            NodeUpdater.set(composer, ComposeNodeSetters.modifierSetter, modifierRememberModifierScoped);
            // The replaceable group around the title keeps the composer's slot table aligned
            // whether or not the text is emitted, so switching between a null and non-null title
            // leaves the section after it undisturbed.
            composer.startReplaceableGroup(-784425147);
            if (str != null) {
                // The title uses the scheme's titleColor, FontWeights.titleWeight and the current
                // TextStyles titleStyle; iChanged & 14 passes the title's change slot to the text
                // conversion.
                TextLabel.text(TextCalls.toDisplayText(str, composer, iChanged & 14), UiCalls.padding(emptyModifier, 16, 6), ((ColorScheme) composer.consume(ColorLocal.LocalColor)).titleColor, 0L, null, FontWeights.titleWeight, null, ComposeSupport.doubleToPackedFloat(0.5d), null, null, 0L, 0, false, 0, 0, null, ((TextStyles) composer.consume(TextStyleLocal.current)).titleStyle, composer, 12779568, 0, 65368);
            }
            composer.endReplaceableGroup();
            // Clipping sits before the background in the chain, so the rounded corners also cut
            // off the section color.
            Modifier sectionModifier = UiCalls.background(ComposeUtils.clipToShape(UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0f), 16, 0.0f, 2), CornerRadii.uniform(12)), ((ColorScheme) composer.consume(ColorLocal.LocalColor)).sectionBackground, ComposableLambdaJvm4.defaultShape);
            StackPolicy stackPolicy2 = LayoutFactory.columnMeasurePolicy(AlignmentValues.columnArrangement, Alignments.columnAlignment, composer, 0);
            int iHashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap composerNodeCurrentCompositionLocals2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierRememberModifierScoped2 = ComposeUtils.rememberModifierScoped(composer, sectionModifier);
            // The inner node reuses nodeFactory and hashSetter from the outer column; only its
            // policy, locals, hash and modifier differ.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeThunk);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeNodeSetters.measurePolicySetter, stackPolicy2);
            NodeUpdater.set(composer, ComposeNodeSetters.localsSetter, composerNodeCurrentCompositionLocals2);
            if (composer.getInserting() || !RuntimeChecks.objectsEqual(composer.rememberedValue(), Integer.valueOf(iHashCode2))) {
                ComposerUtils.updateHash(iHashCode2, composer, iHashCode2, nodeSetter);
            }
            NodeUpdater.set(composer, ComposeNodeSetters.modifierSetter, modifierRememberModifierScoped2);
            // (iChanged >> 3) & 14 shifts content's slot from the 48 mask down to the 14 mask for
            // the content call.
            content.invoke(composer, Integer.valueOf((iChanged >> 3) & 14));
            // Two endNode calls close the inner section column first and then the outer column,
            // matching the two startNode calls above.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeEndRestartGroup = composer.endRestartGroup();
        if (scopeEndRestartGroup != null) {
            scopeEndRestartGroup.updateScope(new TitledSectionRestarter(str, content, changed, changed1, 5));
        }
    }

    /**
     * The tint is used as the background of the surrounding box, not as the icon's color. The icon
     * itself is drawn with Color2.defaultColor.
     */
    public static final void tintedIcon(TextLayoutKey icon, long tint, Composer composer, int changed) {
        // Only the 6 mask for icon and the 48 mask for tint are checked; a slot the caller already
        // filled is not recomputed.
        composer.startRestartGroup(-71653231);
        int iChanged;
        if ((changed & 6) == 0) {
            iChanged = changed | (composer.changed(icon) ? 4 : 2);
        } else {
            iChanged = changed;
        }
        if ((changed & 48) == 0) {
            iChanged |= composer.changed(tint) ? 32 : 16;
        }
        if ((iChanged & 19) != 18 || !composer.getSkipping()) {
            Modifier.Companion emptyModifier = Modifier.Companion;
            // The 30-unit box is painted with tint, shaped by CornerRadii.DEFAULT, and positions
            // its child with Alignments.boxAlignment.
            Modifier background = UiCalls.background(UiCalls.size(emptyModifier, 30), tint, CornerRadii.DEFAULT);
            MeasurePolicy boxPolicy = Boxes.rememberMeasurePolicy(Alignments.boxAlignment, false);
            int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap composerNodeCurrentCompositionLocals = composer.getCurrentCompositionLocalMap();
            Modifier modifierRememberModifierScoped = ComposeUtils.rememberModifierScoped(composer, background);
            ComposeHelpers composeHelpers = ComposeHelpers.companion;
            composeHelpers.getClass();
            NodeThunk nodeThunk = ComposeNodeSetters.nodeFactory;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeThunk);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeNodeSetters.measurePolicySetter, boxPolicy);
            NodeUpdater.set(composer, ComposeNodeSetters.localsSetter, composerNodeCurrentCompositionLocals);
            Function2 nodeSetter = ComposeNodeSetters.hashSetter;
            if (composer.getInserting() || !RuntimeChecks.objectsEqual(composer.rememberedValue(), Integer.valueOf(iHashCode))) {
                ComposerUtils.updateHash(iHashCode, composer, iHashCode, nodeSetter);
            }
            NodeUpdater.set(composer, ComposeNodeSetters.modifierSetter, modifierRememberModifierScoped);
            // The 16-unit icon sits inside the 30-unit box; (iChanged & 14) forwards the icon's
            // slot, and 3504 sets the other three slots to 6 each (48, 384 and 3072).
            PreferenceTextKt.PreferenceText(icon, null, UiCalls.size(emptyModifier, 16), Color2.defaultColor, composer, (iChanged & 14) | 3504, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeEndRestartGroup = composer.endRestartGroup();
        if (scopeEndRestartGroup != null) {
            // The restart lambda reruns tintedIcon with the same icon, tint and changed value.
            scopeEndRestartGroup.updateScope(new IconRestarter(icon, tint, changed, 1));
        }
    }

    /**
     * Shows a modal bottom sheet for importing skills, keeping its working state in remembered
     * values: intState at 0, two text states at "", resultMessage at null and inProgress at false;
     * onBack dismisses the sheet and is also handed to the import result handler.
     */
    public static final void importSheet(SkillRepository skillRepository, Thunk onBack, Composer composer, int changed) {
        int iChanged;
        composer.startRestartGroup(1567169384);
        if ((changed & 6) == 0) {
            iChanged = (composer.changedInstance(skillRepository) ? 4 : 2) | changed;
        } else {
            iChanged = changed;
        }
        if ((changed & 48) == 0) {
            iChanged |= composer.changedInstance(onBack) ? 32 : 16;
        }
        if ((iChanged & 19) != 18 || !composer.getSkipping()) {
            // skillListScreen composes this function only while importSheetOpen is true, so the
            // sheet state and every remembered value below are created again each time the sheet
            // opens.
            SheetState expandableStateF = BottomSheets.rememberState(0, 3, composer, null, false);
            composer.startReplaceableGroup(253529653);
            Object objectRememberedValue = composer.rememberedValue();
            AppServices3 appServices3 = ComposerDefaults.defaultSpacing;
            // ComposerDefaults.defaultSpacing is the marker compared against an empty remembered
            // slot; each value is created once and then read back on later passes.
            if (objectRememberedValue == appServices3) {
                objectRememberedValue = SnapshotIntStateKt.mutableIntStateOf(0);
                composer.updateRememberedValue(objectRememberedValue);
            }
            MutableIntState intState = (MutableIntState) objectRememberedValue;
            // Each HashUtils.writeAndRead result is checked against the same empty marker, so each
            // of the four states is created only the first time.
            Object objectWriteAndRead = HashUtils.writeAndRead(253531347, composer, false);
            if (objectWriteAndRead == appServices3) {
                objectWriteAndRead = ComposeSupport.mutableStateOf("");
                composer.updateRememberedValue(objectWriteAndRead);
            }
            MutableState primaryText = (MutableState) objectWriteAndRead;
            Object objectWriteAndRead2 = HashUtils.writeAndRead(253533139, composer, false);
            if (objectWriteAndRead2 == appServices3) {
                objectWriteAndRead2 = ComposeSupport.mutableStateOf("");
                composer.updateRememberedValue(objectWriteAndRead2);
            }
            MutableState secondaryText = (MutableState) objectWriteAndRead2;
            Object objectWriteAndRead3 = HashUtils.writeAndRead(253534846, composer, false);
            if (objectWriteAndRead3 == appServices3) {
                objectWriteAndRead3 = ComposeSupport.mutableStateOf(null);
                composer.updateRememberedValue(objectWriteAndRead3);
            }
            MutableState resultMessage = (MutableState) objectWriteAndRead3;
            Object objectWriteAndRead4 = HashUtils.writeAndRead(253536886, composer, false);
            if (objectWriteAndRead4 == appServices3) {
                objectWriteAndRead4 = ComposeSupport.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(objectWriteAndRead4);
            }
            MutableState inProgress = (MutableState) objectWriteAndRead4;
            composer.endReplaceableGroup();
            // The coroutine scope is remembered outside the replaceable group, so every launch
            // from the sheet uses one scope across recompositions.
            Object objectRememberedValue3 = composer.rememberedValue();
            if (objectRememberedValue3 == appServices3) {
                objectRememberedValue3 = CoroutineLauncher.rememberCoroutineScope(composer);
                composer.updateRememberedValue(objectRememberedValue3);
            }
            CoroutineScope scope = (CoroutineScope) objectRememberedValue3;
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            ActivityContract contract = new ActivityContract(0);
            composer.startReplaceableGroup(253547369);
            // The handler is rebuilt when context or repository is a different instance or when
            // onBack's slot reports a change ((iChanged & 112) == 32); otherwise the remembered
            // handler is kept, giving the launcher a stable callback.
            boolean zChanged = composer.changedInstance(context) | composer.changedInstance(skillRepository) | ((iChanged & 112) == 32);
            Object objectRememberedValue4 = composer.rememberedValue();
            if (zChanged || objectRememberedValue4 == appServices3) {
                ImportResultHandler handler = new ImportResultHandler(context, skillRepository, onBack, resultMessage, 22);
                composer.updateRememberedValue(handler);
                objectRememberedValue4 = handler;
            }
            UnaryFunction onResult = (UnaryFunction) objectRememberedValue4;
            composer.endReplaceableGroup();
            // The launcher pairs ActivityContract(0) with the result handler, so a launch made
            // from the sheet content routes its result back through onResult.
            ManagedActivityResultLauncher contextStateRememberDismissState = AbstractWebElement.rememberDismissState(contract, onResult, composer, 0);
            // (iChanged >> 3) & 14 passes onBack's slot as the slot of the sheet's first argument,
            // its dismiss callback; the content lambda receives the launcher, all five states,
            // onBack, context, scope and repository.
            BottomSheets.modalSheet(onBack, null, expandableStateF, 0.0f, null, 0L, 0L, 0.0f, 0L, null, null, null, ComposableLambdaJvm4.createLambda(524302725, new SettingsLambda3(contextStateRememberDismissState, intState, resultMessage, primaryText, secondaryText, onBack, context, scope, skillRepository, inProgress), composer), composer, (iChanged >> 3) & 14, 384, 4090);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeEndRestartGroup = composer.endRestartGroup();
        if (scopeEndRestartGroup != null) {
            scopeEndRestartGroup.updateScope(new ComposableRouter(skillRepository, onBack, changed, 2));
        }
    }

    /**
     * Builds the skill list screen: reads the repository's skills as state, keeps search, sort,
     * menu and delete-dialog state, and layers the add menu, import sheet and delete confirmation
     * over a titled screen as their flags are set; skillRepository and onBack are null-checked
     * before any composer work.
     */
    public static final void skillListScreen(SkillRepository skillRepository, Thunk onBack, UnaryFunction onMenu, Thunk onNewSkill, Composer composer, int changed) {
        int iChanged;
        RuntimeChecks.checkParameterNotNull(skillRepository, "skillRepository");
        RuntimeChecks.checkParameterNotNull(onBack, "onBack");
        composer.startRestartGroup(-946422425);
        if ((changed & 6) == 0) {
            iChanged = (composer.changedInstance(skillRepository) ? 4 : 2) | changed;
        } else {
            iChanged = changed;
        }
        if ((changed & 48) == 0) {
            iChanged |= composer.changedInstance(onBack) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            iChanged |= composer.changedInstance(onMenu) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            iChanged |= composer.changedInstance(onNewSkill) ? 2048 : 1024;
        }
        // Here the skip case comes first; 1171 covers bit 0 and all four slots, and 1170 means
        // every parameter reported unchanged.
        if ((iChanged & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AppServices3 appServices3 = ComposerDefaults.defaultSpacing;
            // skillsState follows skillRepository.skills, so a change in the repository list
            // recomposes the screen.
            MutableState skillsState = ComposeSupport.rememberBoundState(skillRepository.skills, composer);
            composer.startReplaceableGroup(1422050366);
            Object objectRememberedValue0 = composer.rememberedValue();
            if (objectRememberedValue0 == appServices3) {
                objectRememberedValue0 = ComposeSupport.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(objectRememberedValue0);
            }
            MutableState importSheetOpen = (MutableState) objectRememberedValue0;
            Object objectWriteAndRead2 = HashUtils.writeAndRead(1422052294, composer, false);
            if (objectWriteAndRead2 == appServices3) {
                objectWriteAndRead2 = ComposeSupport.mutableStateOf(null);
                composer.updateRememberedValue(objectWriteAndRead2);
            }
            MutableState pendingDeleteId = (MutableState) objectWriteAndRead2;
            Object objectWriteAndRead3 = HashUtils.writeAndRead(1422054398, composer, false);
            if (objectWriteAndRead3 == appServices3) {
                objectWriteAndRead3 = ComposeSupport.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(objectWriteAndRead3);
            }
            MutableState addMenuOpen = (MutableState) objectWriteAndRead3;
            Object objectWriteAndRead4 = HashUtils.writeAndRead(1422056251, composer, false);
            if (objectWriteAndRead4 == appServices3) {
                objectWriteAndRead4 = ComposeSupport.mutableStateOf("");
                composer.updateRememberedValue(objectWriteAndRead4);
            }
            MutableState queryState = (MutableState) objectWriteAndRead4;
            composer.endReplaceableGroup();
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composer.startReplaceableGroup(1422064295);
            Object objectRememberedValue = composer.rememberedValue();
            if (objectRememberedValue == appServices3) {
                // The "skills_prefs" file is opened once and remembered, and both sort flags are
                // read from it only when their states are first created (sort_by_modified defaults
                // to false, sort_ascending to true); after that the screen reads the states, which
                // the actions lambda receives together with the preferences.
                objectRememberedValue = context.getSharedPreferences("skills_prefs", 0);
                composer.updateRememberedValue(objectRememberedValue);
            }
            SharedPreferences sharedPreferences = (SharedPreferences) objectRememberedValue;
            Object objectWriteAndRead5 = HashUtils.writeAndRead(1422068552, composer, false);
            if (objectWriteAndRead5 == appServices3) {
                objectWriteAndRead5 = ComposeSupport.mutableStateOf(Boolean.valueOf(sharedPreferences.getBoolean("sort_by_modified", false)));
                composer.updateRememberedValue(objectWriteAndRead5);
            }
            MutableState sortByModified = (MutableState) objectWriteAndRead5;
            Object objectWriteAndRead6 = HashUtils.writeAndRead(1422071813, composer, false);
            if (objectWriteAndRead6 == appServices3) {
                objectWriteAndRead6 = ComposeSupport.mutableStateOf(Boolean.valueOf(sharedPreferences.getBoolean("sort_ascending", true)));
                composer.updateRememberedValue(objectWriteAndRead6);
            }
            MutableState sortAscending = (MutableState) objectWriteAndRead6;
            composer.endReplaceableGroup();
            List value = (List) skillsState.getValue();
            composer.startReplaceableGroup(1422075458);
            // The derived sorted list is recreated whenever the skills list value changes; it is
            // built from the query, the skills state and both sort flags.
            boolean zChanged = composer.changed(value);
            Object objectRememberedValue2 = composer.rememberedValue();
            if (zChanged || objectRememberedValue2 == appServices3) {
                objectRememberedValue2 = ComposeSupport.derivedStateOf(new SortedSkillsState(queryState, skillsState, sortByModified, sortAscending, 2));
                composer.updateRememberedValue(objectRememberedValue2);
            }
            State sortedSkills = (State) objectRememberedValue2;
            composer.endReplaceableGroup();
            Unit unitValue = Unit.INSTANCE;
            composer.startReplaceableGroup(1422100780);
            boolean zChanged2 = composer.changedInstance(skillRepository);
            Object objectRememberedValue3 = composer.rememberedValue();
            // The refresh coroutine is rebuilt only for a new repository instance and handed to
            // launchedEffect keyed on Unit.INSTANCE.
            if (zChanged2 || objectRememberedValue3 == appServices3) {
                objectRememberedValue3 = new ResetLayoutCoroutine(skillRepository, null);
                composer.updateRememberedValue(objectRememberedValue3);
            }
            Function2 refresh = (Function2) objectRememberedValue3;
            composer.endReplaceableGroup();
            CoroutineLauncher.launchedEffect(composer, refresh, unitValue);
            String title = StringResources.getString(R.string.skill_title, composer);
            ComposableLambdaImpl actions = ComposableLambdaJvm4.createLambda(1133269552, new ComposableAction(sharedPreferences, sortByModified, sortAscending, addMenuOpen, 16), composer);
            // (iChanged << 3) & 896 moves onBack's slot up to the third argument's position, so a
            // changed onBack (32) becomes 256; the content lambda gets the skills, query, sorted
            // list, onMenu and repository.
            FragmentBackward.titledScreen(title, null, onBack, actions, null, false, null, false, 0.0f, ComposableLambdaJvm4.createLambda(-513556794, new SkillListContent(skillsState, queryState, sortedSkills, onMenu, skillRepository), composer), composer, ((iChanged << 3) & 896) | 805309440, 498);
            composer.startReplaceableGroup(1422349668);
            // While addMenuOpen is true a modal sheet is shown whose content, NewSkillSheet,
            // receives onNewSkill together with addMenuOpen and importSheetOpen.
            if (((Boolean) addMenuOpen.getValue()).booleanValue()) {
                composer.startReplaceableGroup(1422350387);
                Object objectRememberedValue4 = composer.rememberedValue();
                if (objectRememberedValue4 == appServices3) {
                    objectRememberedValue4 = new StateSetter2(addMenuOpen, 2);
                    composer.updateRememberedValue(objectRememberedValue4);
                }
                // The dismiss thunk is remembered once, as addMenuOpen is itself a remembered
                // instance that never changes.
                Thunk dismissMenu = (Thunk) objectRememberedValue4;
                composer.endReplaceableGroup();
                BottomSheets.modalSheet(dismissMenu, null, null, 0.0f, null, 0L, 0L, 0.0f, 0L, null, null, null, ComposableLambdaJvm4.createLambda(587321439, new NewSkillSheet(onNewSkill, addMenuOpen, importSheetOpen, 20), composer), composer, 6, 384, 4094);
            }
            if (((Boolean) Formatter2.endGroupAndRead(composer, false, 1422403840, importSheetOpen)).booleanValue()) {
                composer.startReplaceableGroup(1422407543);
                Object objectRememberedValue5 = composer.rememberedValue();
                if (objectRememberedValue5 == appServices3) {
                    objectRememberedValue5 = new ActionToggleRunner(importSheetOpen, 28);
                    composer.updateRememberedValue(objectRememberedValue5);
                }
                Thunk closeImport = (Thunk) objectRememberedValue5;
                composer.endReplaceableGroup();
                // (iChanged & 14) forwards the repository's slot and 48 gives closeImport slot
                // value 6, as that thunk is the same remembered instance on each pass.
                importSheet(skillRepository, closeImport, composer, (iChanged & 14) | 48);
            }
            composer.endReplaceableGroup();
            // A non-null pendingDeleteId shows the delete confirmation dialog.
            if (((String) pendingDeleteId.getValue()) != null) {
                Object found = null;
                // Linear search over the current list for the first skill with that id; if none
                // matches, skill stays null and the text lambda receives null.
                Iterator it = ((List) skillsState.getValue()).iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (RuntimeChecks.objectsEqual(((ApiKeyEntry) next).id, (String) pendingDeleteId.getValue())) {
                        found = next;
                        break;
                    }
                }
                ApiKeyEntry skill = (ApiKeyEntry) found;
                composer.startReplaceableGroup(1422413620);
                Object objectRememberedValue6 = composer.rememberedValue();
                if (objectRememberedValue6 == appServices3) {
                    objectRememberedValue6 = new ActionToggleRunner(pendingDeleteId, 29);
                    composer.updateRememberedValue(objectRememberedValue6);
                }
                Thunk dismissDelete = (Thunk) objectRememberedValue6;
                composer.endReplaceableGroup();
                // The confirm button gets the repository and pendingDeleteId, dismissDelete and
                // the StateLambda both work on pendingDeleteId, and the dialog text is built from
                // the found skill.
                AbstractWebElement.alertDialog(dismissDelete, ComposableLambdaJvm4.createLambda(-1096788942, new DeleteConfirmButton(skillRepository, 2, pendingDeleteId), composer), null, ComposableLambdaJvm4.createLambda(1829717744, new StateLambda(pendingDeleteId, 15), composer), null, ComposableLambdaJvm4.createLambda(461257134, new SkillTextLambda(skill, 5), composer), AnimationKeys.listDeleteDialogText, null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772598, 0, 16276);
            }
        }
        ScopeUpdateScope scopeEndRestartGroup = composer.endRestartGroup();
        if (scopeEndRestartGroup != null) {
            // The restart lambda reruns the screen with the same four parameters and the original
            // changed mask.
            scopeEndRestartGroup.updateScope(new SkillListRestarter(changed, 20, skillRepository, onBack, onMenu, onNewSkill));
        }
    }
}
