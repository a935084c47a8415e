/*
 * Wraps a call to BotAvatarKt.BotAvatarImage as a two-argument callback, keeping the bot entity,
 * size, modifier and shape from construction and taking the Composer from its first argument when
 * invoked.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.priviren.app.data.db.TeamBotEntity;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class BotRowAction implements Function2 {
    public final int $externalRef;
    public final Modifier modifier;
    public final float second;
    public final TaskScheduler shape;
    public final int this$0;
    public final TeamBotEntity weight;

    public BotRowAction(TeamBotEntity teamBotEntity, float size, Modifier modifier2, TaskScheduler shape, int changedBits, int defaultBits) {
        this.weight = teamBotEntity;
        this.second = size;
        this.modifier = modifier2;
        this.shape = shape;
        // The constructor's changedBits lands in this$0 and defaultBits in $externalRef; invoke
        // relies on this pairing.
        this.this$0 = changedBits;
        this.$externalRef = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the changed mask gets the lowest bit set, which forces recomposition; the defaults
        // mask in $externalRef is passed through unchanged as the last argument.
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(this.this$0 | 1);
        TaskScheduler taskScheduler = this.shape;
        BotAvatarKt.BotAvatarImage(this.weight, this.second, this.modifier, taskScheduler, composer, spreadBits, this.$externalRef);
        return Unit.INSTANCE;
    }
}
