package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The delete dialog's confirm button of the skill detail screen (SkillDetailParts.deleteConfirm). The screen built
 * it as ScreenContent kind 11, a kind that in this version's ScreenContent is the login action.
 */
public final class SkillDeleteConfirm implements Function2 {
    public final EventBus skillRepository;
    public final ApiKeyEntry skill;
    public final Thunk onBack;
    public final State deleted;
    public final MutableState showDeleteDialog;

    public SkillDeleteConfirm(EventBus skillRepository, ApiKeyEntry skill, Thunk onBack, State deleted, MutableState showDeleteDialog, int kind) {
        this.skillRepository = skillRepository;
        this.skill = skill;
        this.onBack = onBack;
        this.deleted = deleted;
        this.showDeleteDialog = showDeleteDialog;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        SkillDetailParts.deleteConfirm(skillRepository, skill, onBack, (MutableState) deleted, showDeleteDialog, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
