// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Forwards Compose calls to SpacerKt.Spacer or SettingsWidgets, passing the arguments through in
 * order and keeping no state. Spacer, VerticalGap, spacer, ColumnBox and divider all render the
 * same empty Spacer, and its size comes only from the given modifier.
 */
public final class AetherUiUtils {
    /**
     * The private constructor blocks instances, since every member is static.
     */
    private AetherUiUtils() {
    }

    /**
     * The composer moves from the first parameter to the second, and 0 goes in as Spacer's changed
     * flags, so Compose treats the modifier's change state as unknown and compares it itself.
     */
    public static void Spacer(Composer composer, Modifier modifier) { SpacerKt.Spacer(modifier, composer, 0); }
    /**
     * There is no gap of its own here, so the height comes entirely from the modifier.
     */
    public static void VerticalGap(Composer composer, Modifier modifier) { SpacerKt.Spacer(modifier, composer, 0); }
    public static void spacer(Composer composer, Modifier modifier) { SpacerKt.Spacer(modifier, composer, 0); }
    /**
     * Despite the name, this lays out no children and only places an empty Spacer.
     */
    public static void ColumnBox(Composer composer, Modifier modifier) { SpacerKt.Spacer(modifier, composer, 0); }
    /**
     * The changed and defaults bitmasks go through untouched, so callers must build them to match
     * SettingsWidgets.InfoRow's parameter order.
     */
    public static void InfoRow(String header, String footer, Modifier modifier, kotlin.jvm.functions.Function2 headerTrailing, kotlin.jvm.functions.Function3 content, Composer composer, int changed, int defaults) { SettingsWidgets.InfoRow(header, footer, modifier, headerTrailing, content, composer, changed, defaults); }
    /**
     * The target is SettingsSelectRow, and the parameters keep the same order, so the Compose
     * bitmasks stay valid.
     */
    public static void OptionItem(String title, boolean selected, kotlin.jvm.functions.Function0 onSelect, kotlin.jvm.functions.Function2 leading, boolean showDivider, Composer composer, int changed, int defaults) { SettingsWidgets.SettingsSelectRow(title, selected, onSelect, leading, showDivider, composer, changed, defaults); }
    /**
     * The parameters are those of a switch, so despite its name this draws whatever
     * SettingsWidgets.ContentCard renders for a checked state.
     */
    public static void ContentCard(boolean checked, kotlin.jvm.functions.Function1 onCheckedChange, Modifier modifier, boolean enabled, androidx.compose.material3.SwitchColors colors, Composer composer, int changed, int defaults) { SettingsWidgets.ContentCard(checked, onCheckedChange, modifier, enabled, colors, composer, changed, defaults); }
    public static void switchRow(String title, String subtitle, boolean checked, kotlin.jvm.functions.Function1 onCheckedChange, androidx.compose.ui.graphics.Color subtitleColor, androidx.compose.ui.graphics.vector.ImageVector icon, long iconBackground, boolean enabled, boolean showDivider, Composer composer, int changed, int defaults) { SettingsWidgets.switchRow(title, subtitle, checked, onCheckedChange, subtitleColor, icon, iconBackground, enabled, showDivider, composer, changed, defaults); }
    public static void valueRow(String title, String value, String subtitle, androidx.compose.ui.graphics.vector.ImageVector icon, long iconBackground, long valueColor, kotlin.jvm.functions.Function0 onClick, boolean showDivider, Composer composer, int changed, int defaults) { SettingsWidgets.valueRow(title, value, subtitle, icon, iconBackground, valueColor, onClick, showDivider, composer, changed, defaults); }
    /**
     * No line is drawn unless the modifier adds one.
     */
    public static void divider(Composer composer, Modifier modifier) { SpacerKt.Spacer(modifier, composer, 0); }
    /** The first commit's settings row (SettingsWidgets.SettingsItem, 12 parameters + 2 changed + default), as Widgets.listItem. */
    public static void infoRow(String title, String subtitle, androidx.compose.ui.graphics.Color subtitleColor, androidx.compose.ui.graphics.vector.ImageVector icon, long iconBackground, kotlin.jvm.functions.Function0 onClick, boolean showChevron, boolean showDivider, long titleColor, kotlin.jvm.functions.Function2 trailing, kotlin.jvm.functions.Function2 leading, float minHeight, Composer composer, int changed, int changed1, int defaults) { SettingsWidgets.SettingsItem(title, subtitle, subtitleColor, icon, iconBackground, onClick, showChevron, showDivider, titleColor, trailing, leading, minHeight, composer, changed, changed1, defaults); }
}
