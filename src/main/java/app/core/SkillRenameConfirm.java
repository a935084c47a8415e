package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The rename dialog's confirm button of the skill detail screen (SkillDetailParts.renameConfirm). The screen built
 * it as ComposableAction kind 14, a kind and constructor this version's ComposableAction does not have.
 */
public final class SkillRenameConfirm implements Function2 {
    public final MutableState nameState;
    public final MutableState showRenameDialog;
    public final ApiKeyEntry skill;
    public final EventBus skillRepository;

    public SkillRenameConfirm(int kind, MutableState nameState, MutableState showRenameDialog, ApiKeyEntry skill, EventBus skillRepository) {
        this.nameState = nameState;
        this.showRenameDialog = showRenameDialog;
        this.skill = skill;
        this.skillRepository = skillRepository;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        SkillDetailParts.renameConfirm(nameState, showRenameDialog, skill, skillRepository, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
