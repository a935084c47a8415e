/*
 * Adapts the skill detail screen's top bar to a two-argument Compose function. The constructor
 * captures the skill, back action, coroutine scope, repository, context and export flag, and each
 * invocation draws SkillDetailParts.topBar with them and returns Unit.
 */
package app.core;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The skill detail screen's top bar (SkillScreenKt.skillDetailScreen's topBar slot): SkillDetailParts.topBar. */
public final class SkillDetailTopBar implements Function2 {
    public final ApiKeyEntry skill;
    public final Thunk onBack;
    public final CoroutineScope scope;
    public final EventBus skillRepository;
    public final Context context;
    /**
     * A state holder rather than a value, so changes made through it reach every other holder of
     * the same MutableState.
     */
    public final MutableState exporting;

    public SkillDetailTopBar(ApiKeyEntry skill, Thunk onBack, CoroutineScope scope, EventBus skillRepository, Context context, MutableState exporting) {
        this.skill = skill;
        this.onBack = onBack;
        this.scope = scope;
        this.skillRepository = skillRepository;
        this.context = context;
        this.exporting = exporting;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        SkillDetailParts.topBar(skill, onBack, scope, skillRepository, context, exporting, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
