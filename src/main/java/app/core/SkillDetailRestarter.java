package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of SkillScreenKt.skillDetailScreen: recomposes the screen with the same arguments. The screen hands
 * it a site number (0 and 1 its early returns for a missing skill, 2 the end); all restart alike.
 */
public final class SkillDetailRestarter implements Function2 {
    public final String skillId;
    public final EventBus skillRepository;
    public final Thunk onBack;
    public final Function2 onOpenFile;
    public final int changed;
    public final int site;

    public SkillDetailRestarter(String skillId, EventBus skillRepository, Thunk onBack, Function2 onOpenFile, int changed, int site) {
        this.skillId = skillId;
        this.skillRepository = skillRepository;
        this.onBack = onBack;
        this.onOpenFile = onOpenFile;
        this.changed = changed;
        this.site = site;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        SkillScreenKt.skillDetailScreen(skillId, skillRepository, onBack, onOpenFile, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
