package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A dialog text slot about a skill; kind 0, the skill detail screen's delete dialog title, shows the skill's name. */
public final class SkillTextLambda implements Function2 {
    public final ApiKeyEntry skill;
    public final int kind;

    public SkillTextLambda(ApiKeyEntry skill, int kind) {
        this.skill = skill;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        SkillDetailParts.skillName(skill, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
