package app.core;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeftKt;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import com.priviren.app.compose.UiIcon;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambdas of StatusContent that capture its flag, chosen by kind. Kind 2 is the icon of the expanded
 * layout's list-pane toggle (StatusContent kind 0, whose flag is the list pane's collapsed state): an arrow that points
 * where the toggle moves the list pane, right to bring a collapsed list back and left to collapse it (the icons are
 * this version's choice; the sources name none). Kinds 9, 12 and 18 are built only by StatusContentOther.
 */
public final class ToggleIconContent implements Function2 {
    public final boolean collapsed;
    public final int kind;

    public ToggleIconContent(boolean collapsed, int kind) {
        this.collapsed = collapsed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        switch (this.kind) {
            case 2: {
                if ((((Number) arg1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ImageVector icon = this.collapsed
                            ? KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE)
                            : KeyboardArrowLeftKt.getKeyboardArrowLeft(Icons.AutoMirrored.Filled.INSTANCE);
                    // Modifier and tint keep their defaults (mask 12).
                    UiIcon.Icon(icon, null, null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("ToggleIconContent kind " + this.kind);
        }
    }
}
