/*
 * Captures the arguments of one of three composable calls so a recompose scope can run the call
 * again. Kind 0 runs ColorConverter2.convert, kind 1 runs FileTypeChip, and any other kind runs
 * BotAvatar. payload and content are Object slots whose real types depend on kind; invoke casts
 * them back and forwards them with value, the composer and the updated flags.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.priviren.app.data.db.TeamBotEntity;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class TeamBotLambda implements Function2 {
    /**
     * Set to 2 by the entity constructor and taken from the caller in the general one; any value
     * other than 0 or 1 selects the avatar call.
     */
    public final int kind;
    public final Object payload;
    public final float value;
    public final Object content;
    public final int changedBits;

    /**
     * Fixes kind at 2, so this instance always takes the BotAvatar branch.
     */
    public TeamBotLambda(TeamBotEntity payload, float value, Modifier content, int changedBits) {
        this.kind = 2;
        this.payload = payload;
        this.value = value;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int i = this.kind;
        Composer composer = (Composer) o;
        Integer n = (Integer) o1;
        // kind selects which composable is re-invoked on recomposition
        switch (i) {
            // Expects payload to be a ComposableLambdaImpl and content a Modifier; other types
            // throw ClassCastException here.
            case 0: {
                n.getClass();
                int updatedChangedBits = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ComposableLambdaImpl c4 = (ComposableLambdaImpl) this.payload;
                Modifier m2 = (Modifier) this.content;
                ColorConverter2.convert(m2, value, c4, composer, updatedChangedBits);
                return Unit.INSTANCE;
            }
            // Expects content to be a String and payload a Thunk.
            case 1: {
                n.intValue();
                int updatedChangedBits = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                String str = (String) this.content;
                Thunk thunk = (Thunk) this.payload;
                Closeables.FileTypeChip(str, value, thunk, composer, updatedChangedBits);
                return Unit.INSTANCE;
            }
            default: {
                // getClass() on the flags Integer only null-checks it; its value is not used, and
                // the saved flags get bit 0 set instead.
                n.getClass();
                int updatedChangedBits = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                TeamBotEntity bot = (TeamBotEntity) this.payload;
                Modifier m2 = (Modifier) this.content;
                BotAvatarKt.BotAvatar(bot, value, m2, composer, updatedChangedBits);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Only assigns its arguments, so a kind paired with the wrong payload or content types fails
     * only later, when invoke casts them.
     */
    public TeamBotLambda(Object content, float value, Lambda payload, int changedBits, int kind) {
        this.kind = kind;
        this.content = content;
        this.value = value;
        this.payload = payload;
        this.changedBits = changedBits;
    }
}
