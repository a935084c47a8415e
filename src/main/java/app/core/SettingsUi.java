// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SettingsUi {
    private SettingsUi() {
    }

    public static void spacer(Composer composer, Modifier modifier) { SpacerKt.Spacer(modifier, composer, 0); }

    /** The settings rows of SettingsWidgets, which R8 merged here: the same composables under this class's name. */
    public static void actionRow(String title, String subtitle, androidx.compose.ui.graphics.Color subtitleColor, androidx.compose.ui.graphics.vector.ImageVector icon, long iconBackground, kotlin.jvm.functions.Function0 onClick, boolean showChevron, boolean showDivider, long titleColor, kotlin.jvm.functions.Function2 trailing, kotlin.jvm.functions.Function2 leading, float minHeight, Composer composer, int changed, int changed1, int defaults) { SettingsWidgets.actionRow(title, subtitle, subtitleColor, icon, iconBackground, onClick, showChevron, showDivider, titleColor, trailing, leading, minHeight, composer, changed, changed1, defaults); }
    public static void switchRow(String title, String subtitle, boolean checked, kotlin.jvm.functions.Function1 onCheckedChange, androidx.compose.ui.graphics.Color subtitleColor, androidx.compose.ui.graphics.vector.ImageVector icon, long iconBackground, boolean enabled, boolean showDivider, Composer composer, int changed, int defaults) { SettingsWidgets.switchRow(title, subtitle, checked, onCheckedChange, subtitleColor, icon, iconBackground, enabled, showDivider, composer, changed, defaults); }
    /** SettingsWidgets.SettingsSelectRow(title, selected, onSelect, leading, showDivider): ScreenBlocks kind 1's theme choice rows (a preview as the leading slot). */
    public static void choiceRow(String title, boolean selected, kotlin.jvm.functions.Function0 onSelect, kotlin.jvm.functions.Function2 leading, boolean showDivider, Composer composer, int changed, int defaults) { SettingsWidgets.SettingsSelectRow(title, selected, onSelect, leading, showDivider, composer, changed, defaults); }
}
