/*
 * Adapts SkillFileParts.topBar to a two-argument Compose function for the file screen's top bar
 * slot. The constructor captures the title, back action, repository, file identity, original text
 * and the two shared states, and each invocation passes them on unchanged and returns Unit.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The skill file screen's top bar (SkillScreenKt.skillFileScreen's topBar slot): SkillFileParts.topBar with what the screen captured. */
public final class SkillFileTopBar implements Function2 {
    public final String title;
    public final Thunk onBack;
    public final boolean isSkillMd;
    public final EventBus skillRepository;
    /**
     * Held as state objects rather than values, so the bar's Edit and Save write through to every
     * other holder of these MutableState objects.
     */
    public final MutableState textState;
    public final ApiKeyEntry skill;
    public final String skillId;
    public final String filePath;
    /**
     * The text as loaded. Save compares against it and skips writing when nothing changed.
     */
    public final String original;
    public final MutableState editing;

    public SkillFileTopBar(String title, Thunk onBack, boolean isSkillMd, EventBus skillRepository, MutableState textState, ApiKeyEntry skill,
                           String skillId, String filePath, String original, MutableState editing) {
        this.title = title;
        this.onBack = onBack;
        this.isSkillMd = isSkillMd;
        this.skillRepository = skillRepository;
        this.textState = textState;
        this.skill = skill;
        this.skillId = skillId;
        this.filePath = filePath;
        this.original = original;
        this.editing = editing;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        SkillFileParts.topBar(title, onBack, isSkillMd, skillRepository, textState, skill, skillId, filePath, original, editing, (Composer) composer, 0, 0);
        return Unit.INSTANCE;
    }
}
