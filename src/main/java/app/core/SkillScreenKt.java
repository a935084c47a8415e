/*
 * Compose screens for viewing and editing one skill, found by id in the repository's observed
 * skill list, plus helpers for relative timestamps and reading a boolean state. Both screens
 * follow the same pattern. They record which parameters changed in the changed bitmask, skip when
 * nothing did, and look up the skill. When the skill is missing they leave through onBack;
 * otherwise they keep text, dialog and sheet state in remembered slots and pass it to top-bar and
 * content lambdas inside ScreenScaffold. Every exit ends the restart group and registers a
 * restarter with the same arguments, so the function can be recomposed by itself.
 */
package app.core;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.material3.SheetState;
import androidx.compose.ui.layout.MeasurePolicy;
import com.priviren.app.compose.ColorRoles;
import com.priviren.app.compose.UiCalls;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.priviren.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class SkillScreenKt {
    public static final int stableMarker;
    /**
     * Packed colour values, computed once in the static block below by passing fixed constants
     * through RuntimeChecks.shiftToHighBits.
     */
    public static final long accentColor;
    public static final long surfaceColor;

    static {
        stableMarker = 0;
        accentColor = RuntimeChecks.shiftToHighBits(4280182517L);
        surfaceColor = RuntimeChecks.shiftToHighBits(4282425387L);
    }

    /**
     * The state must hold a non-null Boolean; any other value fails the cast or the unboxing.
     */
    public static final boolean readFlag(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    /**
     * Picks the coarsest unit that still reads naturally. For example, a difference of 5,400,000
     * ms gives 90 minutes, which is not under 60, and 1 hour, which is under 24, so the result is
     * built from 1 and " hr ago". Past 30 days it falls back to a yyyy-MM-dd date in the default
     * locale.
     */
    public static final String formatRelativeTime(long timestamp) {
        long j = 60000;
        long j2 = 3600000;
        long j3 = 86400000;
        // A timestamp in the future makes this negative, so the minute count is below 1 and the
        // result is "just now", the same as for anything under a minute.
        long jCurrentTimeMillis = System.currentTimeMillis() - timestamp;
        long j4 = jCurrentTimeMillis / j;
        long j5 = jCurrentTimeMillis / j2;
        long j6 = jCurrentTimeMillis / j3;
        if (j4 >= 1) {
            return j4 < 60 ? StringHelpers.formatAgo(j4, " min ago") : j5 < 24 ? StringHelpers.formatAgo(j5, " hr ago") : j6 < 30 ? StringHelpers.formatAgo(j6, " days ago") : new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(timestamp));
        }
        String str = "just now";
        return str;
    }

    /**
     * Shows one file of a skill for editing. SKILL.md is rebuilt from the skill's fields, while
     * any other path is read from the repository.
     */
    public static final void skillFileScreen(String skillId, String filePath, EventBus skillRepository, Thunk onBack, Composer composer, int changed) {
        int iChanged;
        RuntimeChecks.checkParameterNotNull(skillRepository, "skillRepository");
        RuntimeChecks.checkParameterNotNull(onBack, "onBack");
        composer.startRestartGroup(-1819480030);
        // Each parameter owns a group of bits in changed. When the caller leaves a group at 0, the
        // composer is asked and either the "different" bit (4 here, 32, 256 and 2048 for later
        // parameters) or the "same" bit (2, 16, 128, 1024) is set.
        if ((changed & 6) == 0) {
            iChanged = (composer.changed(skillId) ? 4 : 2) | changed;
        } else {
            iChanged = changed;
        }
        if ((changed & 48) == 0) {
            iChanged |= composer.changed(filePath) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            iChanged |= composer.changedInstance(skillRepository) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            iChanged |= composer.changedInstance(onBack) ? 2048 : 1024;
        }
        // The masked value equals 1170 only when all four parameters report "same" and bit 0 is
        // clear. Only then may the composer skip the whole body.
        if ((iChanged & 1171) != 1170 || !composer.getSkipping()) {
            // Reading the skills list through rememberBoundState subscribes this screen, so adding
            // or removing a skill recomposes it and reruns the lookup.
            Iterator it = ((List) ComposeSupport.rememberBoundState(skillRepository.skills, composer).getValue()).iterator();
            Object found;
            while (true) {
                if (!it.hasNext()) {
                    found = null;
                    break;
                }
                found = it.next();
                if (RuntimeChecks.objectsEqual(((ApiKeyEntry) found).id, skillId)) {
                    break;
                }
            }
            ApiKeyEntry skill = (ApiKeyEntry) found;
            // A missing skill, for example one deleted elsewhere, sends the user back at once. The
            // restart group must still be closed before returning, or the composer's groups would
            // be left unbalanced.
            if (skill == null) {
                onBack.invoke();
                ScopeUpdateScope scopeEndRestartGroup = composer.endRestartGroup();
                if (scopeEndRestartGroup != null) {
                    scopeEndRestartGroup.updateScope(new SkillFileRestarter(skillId, filePath, skillRepository, onBack, changed, 0));
                }
                return;
            }
            // The match is case-insensitive, so "docs/skill.MD" is also treated as the generated
            // file.
            boolean zEndsWithIgnoreCase = StringUtils2.endsWithIgnoreCase(filePath, "SKILL.md", true);
            // Only the part after the last '/' is shown as the top-bar title, so "refs/notes.md"
            // is shown as "notes.md".
            String strSubstringAfterLast = StringSearch.substringAfterLast('/', filePath, filePath);
            composer.startReplaceableGroup(2028466101);
            int i2 = iChanged & 14;
            int i3 = iChanged & 112;
            // i2 == 4 means skillId was marked different, and i3 == 32 means filePath was. Either
            // one forces the file text to be reloaded.
            boolean z = (i2 == 4) | (i3 == 32);
            // A change in modifiedAt also reloads the text, so an edit saved through the
            // repository shows up here.
            boolean z1 = composer.changed(skill.modifiedAt) | z;
            Object objectRememberedValue2 = composer.rememberedValue();
            Object appServices3 = ComposerDefaults.defaultSpacing;
            // The remembered slot is compared with ComposerDefaults.defaultSpacing as its empty
            // marker. This means the text is built on first composition or whenever a key above
            // changed.
            if (z1 || objectRememberedValue2 == appServices3) {
                String text;
                if (zEndsWithIgnoreCase) {
                    // SKILL.md is rebuilt from the skill's metadata as front matter plus its body
                    StringBuilder sb = new StringBuilder("---\n");
                    sb.append("name: " + skill.name);
                    sb.append('\n');
                    sb.append("version: " + skill.version);
                    sb.append('\n');
                    String str2 = skill.description;
                    // An empty description leaves its line out. With name "pdf", version "1.0" and
                    // no description, the text is "---\nname: pdf\nversion: 1.0\n---\n\n" followed
                    // by the body.
                    if (str2.length() > 0) {
                        sb.append("description: ".concat(str2));
                        sb.append('\n');
                    }
                    text = sb.append("---\n\n").append(skill.body).toString();
                } else {
                    text = skillRepository.readSkillFile(skillId, filePath);
                    // An unreadable or absent file opens as empty text rather than failing.
                    if (text == null) {
                        text = "";
                    }
                }
                objectRememberedValue2 = text;
                composer.updateRememberedValue(objectRememberedValue2);
            }
            String str3 = (String) objectRememberedValue2;
            // Its result is treated like a remembered value. The boolean flag created here lives
            // as long as this composition and is shared by the top bar and the editor.
            Object objectWriteAndRead2 = HashUtils.writeAndRead(2028485378, composer, false);
            if (objectWriteAndRead2 == appServices3) {
                objectWriteAndRead2 = ComposeSupport.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(objectWriteAndRead2);
            }
            MutableState flagState = (MutableState) objectWriteAndRead2;
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(2028487266);
            // The editable text is reset only when skillId or filePath changes, not on a new
            // modifiedAt. Edits in progress therefore survive a reload of str3, and both values
            // reach the lambdas so they can be compared.
            int i4 = (i2 == 4 ? 1 : 0) | (i3 == 32 ? 1 : 0);
            Object objectRememberedValue3 = composer.rememberedValue();
            if (i4 != 0 || objectRememberedValue3 == appServices3) {
                objectRememberedValue3 = ComposeSupport.mutableStateOf(str3);
                composer.updateRememberedValue(objectRememberedValue3);
            }
            MutableState textState = (MutableState) objectRememberedValue3;
            composer.endReplaceableGroup();
            // The title, text state, loaded text and flag are captured by both the top-bar and
            // content lambdas, so the two read and write the same state objects.
            ScreenScaffold.scaffold(null, ComposableLambdaJvm4.createLambda(606926302, new SkillFileTopBar(strSubstringAfterLast, onBack, zEndsWithIgnoreCase, skillRepository, textState, skill, skillId, filePath, str3, flagState), composer), null, null, null, 0, 0L, 0L, null, ComposableLambdaJvm4.createLambda(-1809539597, new FileEditorContent(textState, str3, flagState), composer), composer, 805306416, 509);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeEndRestartGroup2 = composer.endRestartGroup();
        if (scopeEndRestartGroup2 != null) {
            scopeEndRestartGroup2.updateScope(new SkillFileRestarter(skillId, filePath, skillRepository, onBack, changed, 1));
        }
    }

    /**
     * Shows a skill's details, with rename and delete dialogs, a modal sheet and an import
     * launcher. onDelete is handed on to the content lambda.
     */
    public static final void skillDetailScreen(String skillId, EventBus skillRepository, Thunk onBack, Function2 onDelete, Composer composer, int changed) {
        int iChanged;
        RuntimeChecks.checkParameterNotNull(skillRepository, "skillRepository");
        RuntimeChecks.checkParameterNotNull(onBack, "onBack");
        composer.startRestartGroup(-1218062468);
        // The same changed-bit scheme as the file screen, here covering skillId, skillRepository,
        // onBack and onDelete in that order.
        if ((changed & 6) == 0) {
            iChanged = (composer.changed(skillId) ? 4 : 2) | changed;
        } else {
            iChanged = changed;
        }
        if ((changed & 48) == 0) {
            iChanged |= composer.changedInstance(skillRepository) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            iChanged |= composer.changedInstance(onBack) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            iChanged |= composer.changedInstance(onDelete) ? 2048 : 1024;
        }
        if ((iChanged & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object appServices3 = ComposerDefaults.defaultSpacing;
            Iterator it = ((List) ComposeSupport.rememberBoundState(skillRepository.skills, composer).getValue()).iterator();
            Object found;
            while (true) {
                if (!it.hasNext()) {
                    found = null;
                    break;
                }
                found = it.next();
                if (RuntimeChecks.objectsEqual(((ApiKeyEntry) found).id, skillId)) {
                    break;
                }
            }
            ApiKeyEntry skill = (ApiKeyEntry) found;
            composer.startReplaceableGroup(-985652315);
            // The deleted flag is remembered before the skill is checked, so it keeps its value
            // across the recomposition that follows a delete.
            Object deletedValue = composer.rememberedValue();
            if (deletedValue == appServices3) {
                deletedValue = ComposeSupport.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(deletedValue);
            }
            State deleted = (MutableState) deletedValue;
            composer.endReplaceableGroup();
            // When the skill vanished but was not deleted from this screen, the screen goes back.
            // After a delete confirmed here, the confirm lambda, which holds both deleted and
            // onBack, is left to handle navigation, so onBack is not also called from here.
            if (skill == null && !((Boolean) deleted.getValue()).booleanValue()) {
                onBack.invoke();
                ScopeUpdateScope scopeEndRestartGroup = composer.endRestartGroup();
                if (scopeEndRestartGroup != null) {
                    scopeEndRestartGroup.updateScope(new SkillDetailRestarter(skillId, skillRepository, onBack, onDelete, changed, 0));
                }
                return;
            }
            // After a delete from this screen nothing is drawn; the group is closed and the
            // function returns.
            if (skill == null) {
                ScopeUpdateScope scopeEndRestartGroup = composer.endRestartGroup();
                if (scopeEndRestartGroup != null) {
                    scopeEndRestartGroup.updateScope(new SkillDetailRestarter(skillId, skillRepository, onBack, onDelete, changed, 1));
                }
                return;
            }
            composer.startReplaceableGroup(-985646203);
            Object deleteDialogValue = composer.rememberedValue();
            if (deleteDialogValue == appServices3) {
                deleteDialogValue = ComposeSupport.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(deleteDialogValue);
            }
            MutableState showDeleteDialog = (MutableState) deleteDialogValue;
            Object renameDialogValue = HashUtils.writeAndRead(-985635355, composer, false);
            if (renameDialogValue == appServices3) {
                renameDialogValue = ComposeSupport.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(renameDialogValue);
            }
            MutableState showRenameDialog = (MutableState) renameDialogValue;
            Object nameValue = HashUtils.writeAndRead(-985633590, composer, false);
            if (nameValue == appServices3) {
                // The name field is seeded from skill.name only when its slot is first filled, so
                // a later rename elsewhere does not overwrite text being typed.
                nameValue = ComposeSupport.mutableStateOf(skill.name);
                composer.updateRememberedValue(nameValue);
            }
            MutableState nameState = (MutableState) nameValue;
            Object sheetValue = HashUtils.writeAndRead(-985620609, composer, false);
            if (sheetValue == appServices3) {
                // The sheet state starts at ModalSheetStates.initial. The effect below is keyed on
                // its current value.
                sheetValue = ComposeSupport.mutableStateOf(ModalSheetStates.initial);
                composer.updateRememberedValue(sheetValue);
            }
            MutableState sheetState = (MutableState) sheetValue;
            Object topBarValue = HashUtils.writeAndRead(-985613019, composer, false);
            if (topBarValue == appServices3) {
                topBarValue = ComposeSupport.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(topBarValue);
            }
            MutableState topBarState = (MutableState) topBarValue;
            composer.endReplaceableGroup();
            // The coroutine scope is remembered so that launches from the top bar and content
            // outlive single recompositions.
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == appServices3) {
                scopeValue = CoroutineLauncher.rememberCoroutineScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            ModalSheetState value = (ModalSheetState) sheetState.getValue();
            composer.startReplaceableGroup(-985608124);
            Object effectValue = composer.rememberedValue();
            if (effectValue == appServices3) {
                effectValue = new SheetStateEffect(sheetState, null);
                composer.updateRememberedValue(effectValue);
            }
            Function2 sheetEffect = (Function2) effectValue;
            composer.endReplaceableGroup();
            // The effect is keyed on the sheet state's current value, so SheetStateEffect restarts
            // each time that value changes.
            CoroutineLauncher.launchedEffect(composer, sheetEffect, value);
            ActivityContract contract = new ActivityContract(0);
            composer.startReplaceableGroup(-985596526);
            // The result handler captures context, repository and skill. It is rebuilt when any of
            // them changes so that an import never works on stale objects.
            boolean zChanged = composer.changedInstance(context) | composer.changedInstance(skillRepository) | composer.changed(skill);
            Object handlerValue = composer.rememberedValue();
            if (zChanged || handlerValue == appServices3) {
                ImportResultHandler handler = new ImportResultHandler(context, skillRepository, skill, sheetState, 23);
                composer.updateRememberedValue(handler);
                handlerValue = handler;
            }
            UnaryFunction onResult = (UnaryFunction) handlerValue;
            composer.endReplaceableGroup();
            // The launcher returned for the contract and handler is passed to the content lambda,
            // which can start the activity; its result goes to ImportResultHandler.
            ManagedActivityResultLauncher contextStateRememberDismissState = AbstractWebElement.rememberDismissState(contract, onResult, composer, 0);
            // Each source ordinal picks its own label and group key. An ordinal outside 0 to 4
            // throws through ComposerUtils.invalidBranch instead of showing a wrong label.
            int iOrdinal = skill.source.ordinal();
            int groupKey;
            int sourceLabel;
            if (iOrdinal == 0) {
                groupKey = -985546320;
                sourceLabel = R.string.skill_import_tab_url;
            } else if (iOrdinal == 1) {
                groupKey = -985543404;
                sourceLabel = R.string.skill_detail_source_file;
            } else if (iOrdinal == 2) {
                groupKey = -985540265;
                sourceLabel = R.string.skill_detail_source_bundled;
            } else if (iOrdinal == 3) {
                groupKey = -985537033;
                sourceLabel = R.string.skill_detail_source_session;
            } else if (iOrdinal == 4) {
                groupKey = -985533603;
                sourceLabel = R.string.skill_detail_source_official_pack;
            } else {
                throw ComposerUtils.invalidBranch(-985548136, composer, false);
            }
            String strResolveString = StringHelpers.resolveString(composer, groupKey, sourceLabel, composer, false);
            ComposableLambdaImpl topBar = ComposableLambdaJvm4.createLambda(-1139791296, new SkillDetailTopBar(skill, onBack, scope, skillRepository, context, topBarState), composer);
            // The content receives the name state, the rename and delete dialog flags and the
            // sheet state, so actions in the body open the dialogs drawn below.
            ComposableLambdaImpl content = ComposableLambdaJvm4.createLambda(-1356289141, new SkillDetailContent(skill, nameState, showRenameDialog, strResolveString, sheetState, context, scope, skillRepository, contextStateRememberDismissState, onDelete, showDeleteDialog), composer);
            ScreenScaffold.scaffold(null, topBar, null, null, null, 0, 0L, 0L, null, content, composer, 805306416, 509);
            composer.startReplaceableGroup(-985125962);
            // The delete dialog is composed only while its flag is true. Its dismiss action, a
            // StateSetter2 on the same flag, is remembered once and reused.
            if (((Boolean) showDeleteDialog.getValue()).booleanValue()) {
                composer.startReplaceableGroup(-985124257);
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == appServices3) {
                    dismissValue = new StateSetter2(showDeleteDialog, 0);
                    composer.updateRememberedValue(dismissValue);
                }
                Thunk dismissDelete = (Thunk) dismissValue;
                composer.endReplaceableGroup();
                // The confirm lambda gets the deleted flag along with onBack, which lets the
                // early-return checks above tell a delete made here apart from one made elsewhere.
                AbstractWebElement.alertDialog(dismissDelete, ComposableLambdaJvm4.createLambda(-1622382265, new SkillDeleteConfirm(skillRepository, skill, onBack, deleted, showDeleteDialog, 11), composer), null, ComposableLambdaJvm4.createLambda(947976709, new StateLambda(showDeleteDialog, 14), composer), null, ComposableLambdaJvm4.createLambda(-776631613, new SkillTextLambda(skill, 0), composer), SkillDialogTexts.deleteDialogText, null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772598, 0, 16276);
            }
            composer.endReplaceableGroup();
            if (((Boolean) showRenameDialog.getValue()).booleanValue()) {
                // The rename dialog's container colour comes from the current colour scheme's
                // surfaceContainerHigh, read each time the dialog is composed.
                long j = ColorRoles.surfaceContainerHigh((ColorScheme) composer.consume(ColorLocal.LocalColor));
                composer.startReplaceableGroup(-985092831);
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == appServices3) {
                    dismissValue = new StateSetter2(showRenameDialog, 1);
                    composer.updateRememberedValue(dismissValue);
                }
                Thunk dismissRename = (Thunk) dismissValue;
                composer.endReplaceableGroup();
                // Confirm works on nameState, the dialog flag, the skill and the repository, and
                // the text field lambda edits the same nameState. Typed text is therefore shared
                // between the field and the confirm action.
                AbstractWebElement.alertDialog(dismissRename, ComposableLambdaJvm4.createLambda(1224578184, new SkillRenameConfirm(14, nameState, showRenameDialog, skill, skillRepository), composer), null, ComposableLambdaJvm4.createLambda(-500030138, new StateLambda(showRenameDialog, 12), composer), null, SkillDialogTexts.renameDialogTitle, ComposableLambdaJvm4.createLambda(1208024675, new StateLambda(nameState, 13), composer), null, j, 0L, 0L, 0L, 0.0f, null, composer, 1772598, 0, 16020);
            }
        }
        // The normal exit also registers a restarter, so a state read anywhere in this body can
        // recompose just this function.
        ScopeUpdateScope scopeEndRestartGroup2 = composer.endRestartGroup();
        if (scopeEndRestartGroup2 != null) {
            scopeEndRestartGroup2.updateScope(new SkillDetailRestarter(skillId, skillRepository, onBack, onDelete, changed, 2));
        }
    }
}
