package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of SkillScreenKt.skillFileScreen: recomposes the screen with the same arguments. The
 * screen hands it a site number (0 the early return of a missing skill, 1 the end); both restart alike.
 */
public final class SkillFileRestarter implements Function2 {
    public final String skillId;
    public final String filePath;
    public final EventBus skillRepository;
    public final Thunk onBack;
    public final int changed;
    public final int site;

    public SkillFileRestarter(String skillId, String filePath, EventBus skillRepository, Thunk onBack, int changed, int site) {
        this.skillId = skillId;
        this.filePath = filePath;
        this.skillRepository = skillRepository;
        this.onBack = onBack;
        this.changed = changed;
        this.site = site;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        SkillScreenKt.skillFileScreen(skillId, filePath, skillRepository, onBack, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
