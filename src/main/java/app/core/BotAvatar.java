package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import com.priviren.app.data.db.TeamBotEntity;

/** A bot's avatar: its emoji on its colour, in the shape given. */
public final class BotAvatar {
    private BotAvatar() {
    }

    public static void Avatar(TeamBotEntity bot, int size, Modifier modifier, Shape shape, Composer composer, int changed, int defaults) {
        BotEditorPartsKt.EditorBotAvatar(bot, size, shape, composer, 0);
    }
}
