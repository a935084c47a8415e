package app.core;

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

/**
 * Composable screens for browsing, inspecting, editing and importing skills, plus their small
 * building blocks and a relative-time formatter. Every composable here opens a restart group first
 * and closes it on every exit path, including early returns, so the runtime's group stack stays
 * balanced.
 */
public abstract class SkillScreenKt {
    public static final int stableMarker;
    public static final long accentColor;
    public static final long surfaceColor;

    static {
        stableMarker = 0;
        // Colors are kept as packed longs, built once from the literal values when the class
        // loads.
        accentColor = RuntimeChecks.shiftToHighBits(4280182517L);
        surfaceColor = RuntimeChecks.shiftToHighBits(4282425387L);
    }

    /**
     * Unboxes the state's value. A null value or one that is not a Boolean throws instead of
     * returning false.
     */
    public static final boolean readFlag(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    /**
     * Formats how long ago a timestamp was, measured against the current clock.
     */
    public static final String formatRelativeTime(long timestamp) {
        long j = 60000;
        long j2 = 3600000;
        long j3 = 86400000;
        // Division truncates toward zero, so any gap under one minute, and any future timestamp
        // less than a minute ahead, gives "just now". For example, -90000 ms gives -1 minutes.
        long jCurrentTimeMillis = System.currentTimeMillis() - timestamp;
        long j4 = jCurrentTimeMillis / j;
        long j5 = jCurrentTimeMillis / j2;
        long j6 = jCurrentTimeMillis / j3;
        if (j4 >= 1) {
            // Each unit is truncated, so 5,400,000 ms is 90 minutes and shows "1 hr ago". Gaps of
            // 30 days or more show the date in the default locale and time zone.
            return j4 < 60 ? StringHelpers.formatAgo(j4, " min ago") : j5 < 24 ? StringHelpers.formatAgo(j5, " hr ago") : j6 < 30 ? StringHelpers.formatAgo(j6, " days ago") : new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(timestamp));
        }
        String str = "just now";
        return str;
    }

    /**
     * Shows one file of a skill. SKILL.md is rebuilt from the skill's fields; any other path is
     * read through the repository.
     */
    public static final void skillFileScreen(String skillId, String filePath, EventBus skillRepository, Thunk onBack, Composer composer, int changed) {
        int iChanged;
        RuntimeChecks.checkParameterNotNull(skillRepository, "skillRepository");
        RuntimeChecks.checkParameterNotNull(onBack, "onBack");
        composer.startRestartGroup(-1819480030);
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
        if ((iChanged & 1171) != 1170 || !composer.getSkipping()) {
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
            // If no skill matches the id, the screen leaves through onBack and still closes its
            // restart group before returning.
            if (skill == null) {
                onBack.invoke();
                ScopeUpdateScope scopeEndRestartGroup = composer.endRestartGroup();
                if (scopeEndRestartGroup != null) {
                    scopeEndRestartGroup.updateScope(new SkillFileRestarter(skillId, filePath, skillRepository, onBack, changed, 0));
                }
                return;
            }
            // The match is a case-insensitive suffix check, so "skill.MD" and "MYSKILL.md" also
            // take the metadata path.
            boolean zEndsWithIgnoreCase = StringUtils2.endsWithIgnoreCase(filePath, "SKILL.md", true);
            // Only the part after the last '/' is shown as the title. A path with no '/' is shown
            // whole.
            String strSubstringAfterLast = StringSearch.substringAfterLast('/', filePath, filePath);
            composer.startReplaceableGroup(2028466101);
            // i2 == 4 means skillId is different and i3 == 32 means filePath is different. Either
            // one, or a change in modifiedAt, reloads the text.
            int i2 = iChanged & 14;
            int i3 = iChanged & 112;
            boolean z = (i2 == 4) | (i3 == 32);
            boolean z1 = composer.changed(skill.modifiedAt) | z;
            Object objectRememberedValue2 = composer.rememberedValue();
            Object appServices3 = ComposerDefaults.defaultSpacing;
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
                    if (str2.length() > 0) {
                        sb.append("description: ".concat(str2));
                        sb.append('\n');
                    }
                    // For example, name "demo", version 1, an empty description and body "B" give
                    // "---\nname: demo\nversion: 1\n---\n\nB".
                    text = sb.append("---\n\n").append(skill.body).toString();
                } else {
                    text = skillRepository.readSkillFile(skillId, filePath);
                    // A file that cannot be read shows as empty text instead of null.
                    if (text == null) {
                        text = "";
                    }
                }
                objectRememberedValue2 = text;
                composer.updateRememberedValue(objectRememberedValue2);
            }
            String str3 = (String) objectRememberedValue2;
            Object objectWriteAndRead2 = HashUtils.writeAndRead(2028485378, composer, false);
            if (objectWriteAndRead2 == appServices3) {
                objectWriteAndRead2 = ComposeSupport.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(objectWriteAndRead2);
            }
            MutableState flagState = (MutableState) objectWriteAndRead2;
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(2028487266);
            // The edit buffer is reseeded only when skillId or filePath changes. A modifiedAt
            // change refreshes str3 but leaves the edits in textState as they are, and str3 is
            // passed separately to the top bar and the editor.
            int i4 = (i2 == 4 ? 1 : 0) | (i3 == 32 ? 1 : 0);
            Object objectRememberedValue3 = composer.rememberedValue();
            if (i4 != 0 || objectRememberedValue3 == appServices3) {
                objectRememberedValue3 = ComposeSupport.mutableStateOf(str3);
                composer.updateRememberedValue(objectRememberedValue3);
            }
            MutableState textState = (MutableState) objectRememberedValue3;
            composer.endReplaceableGroup();
            ScreenScaffold.scaffold(null, ComposableLambdaJvm4.createLambda(606926302, new SkillFileTopBar(strSubstringAfterLast, onBack, zEndsWithIgnoreCase, skillRepository, textState, skill, skillId, filePath, str3, flagState), composer), null, null, null, 0, 0L, 0L, null, ComposableLambdaJvm4.createLambda(-1809539597, new FileEditorContent(textState, str3, flagState), composer), composer, 805306416, 509);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeEndRestartGroup2 = composer.endRestartGroup();
        if (scopeEndRestartGroup2 != null) {
            scopeEndRestartGroup2.updateScope(new SkillFileRestarter(skillId, filePath, skillRepository, onBack, changed, 1));
        }
    }
}
