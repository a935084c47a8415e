package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Composable slot that forwards its captured fields to the shown material3 call.
 */
public final class ContentSlot3 implements Function2 {
    public final boolean enabled;
    public final UnaryFunction content;
    public final Modifier style;
    public final boolean flag;
    public final SwitchColors state;

    public ContentSlot3(boolean enabled, UnaryFunction content, Modifier style, boolean flag, SwitchColors state) {
        this.enabled = enabled;
        this.content = content;
        this.style = style;
        this.flag = flag;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Low change bits equal to 2 mean the inputs are unchanged. The group is skipped only
        // then, and only when the composer allows skipping.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            SwitchKt.Switch(this.enabled, this.content, this.style, null, this.flag, this.state, null, composer, 0, 72);
        } else {
            composer.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
