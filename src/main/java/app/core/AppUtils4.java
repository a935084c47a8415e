// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AppUtils4 {
    private AppUtils4() {
    }

    /** material3 IconButton(onClick, modifier, enabled, colors, interactionSource, content). */
    public static void ClickableBox(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors, MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int defaults) {
        // The callers use the overload without a shape: the shape takes its default (mask bit 0x20) and the
        // content change bits move up one slot.
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, interactionSource, null, content, composer, (changed & 0x7FFF) | ((changed & 0x38000) << 3), defaults | 0x20);
    }

    /** material3 IconButton(onClick, modifier, enabled, colors, interactionSource, content). */
    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors, MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int defaults) {
        // The callers use the overload without a shape: the shape takes its default (mask bit 0x20) and the
        // content change bits move up one slot.
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, interactionSource, null, content, composer, (changed & 0x7FFF) | ((changed & 0x38000) << 3), defaults | 0x20);
    }

    /** The membership page (route extensions/membership, NavRouteHandler kind 5): ExtensionParts.membershipScreen. */
    public static void TopBarScreen(EventBus skillRepository, Thunk onBack, Composer composer, int changed) {
        ExtensionParts.membershipScreen(skillRepository, onBack, composer, changed);
    }

    /** The env_vars route's screen (EnvVarScreen.kt); onBack leaves it. */
    public static void EnvVarScreen(EnvVarRepository repository, Thunk onBack, Composer composer, int changed) {
        EnvVarScreenKt.EnvVarScreen(repository, onBack, composer, changed);
    }

    /**
     * Memory of this process in MB: Java heap in use and its limit (Runtime), resident set, its peak and
     * virtual size (VmRSS, VmHWM, VmSize of /proc/self/status; -1 where unreadable), native heap allocated.
     */
    public static MemorySnapshot2 memorySnapshot() {
        Runtime runtime = Runtime.getRuntime();
        long rssKb = -1024L, peakKb = -1024L, vmKb = -1024L;
        try (java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.FileReader("/proc/self/status"))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                String[] parts = line.trim().split("\\s+");
                if (parts.length < 2) continue;
                if (parts[0].equals("VmRSS:")) rssKb = Long.parseLong(parts[1]);
                else if (parts[0].equals("VmHWM:")) peakKb = Long.parseLong(parts[1]);
                else if (parts[0].equals("VmSize:")) vmKb = Long.parseLong(parts[1]);
            }
        } catch (java.io.IOException | NumberFormatException e) {
            // Left at -1: no /proc on this system.
        }
        return new MemorySnapshot2((runtime.totalMemory() - runtime.freeMemory()) / 1048576L, runtime.maxMemory() / 1048576L,
                rssKb / 1024L, peakKb / 1024L, vmKb / 1024L, android.os.Debug.getNativeHeapAllocatedSize() / 1048576L);
    }

    private static androidx.compose.ui.graphics.vector.ImageVector groupsIcon;

    /**
     * The team's manage-members icon (ScreenContentLambda2's default branch): material's Groups is not in the build's
     * icon set, so a plain placeholder, one solid rounded square.
     */
    public static androidx.compose.ui.graphics.vector.ImageVector getGroupsIcon() {
        if (groupsIcon == null) {
            androidx.compose.ui.graphics.vector.ImageVector.Builder builder = com.priviren.app.compose.UiCalls.imageVectorBuilder("Groups", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            HeadersBuilder path = new HeadersBuilder(2);
            path.addLineTo(6.0f, 4.0f);
            path.addHorizontalTo(18.0f);
            path.addCurveTo(19.1f, 4.0f, 20.0f, 4.9f, 20.0f, 6.0f);
            path.addVerticalTo(18.0f);
            path.addCurveTo(20.0f, 19.1f, 19.1f, 20.0f, 18.0f, 20.0f);
            path.addHorizontalTo(6.0f);
            path.addCurveTo(4.9f, 20.0f, 4.0f, 19.1f, 4.0f, 18.0f);
            path.addVerticalTo(6.0f);
            path.addCurveTo(4.0f, 4.9f, 4.9f, 4.0f, 6.0f, 4.0f);
            path.addTerminator();
            com.priviren.app.compose.UiCalls.addPath(builder, path.entries, 0, "", com.priviren.app.compose.UiCalls.solidColor(Color2.DEFAULT_COLOR), 1.0f, 1.0f, 1.0f, 2, 1.0f, 14336);
            groupsIcon = builder.build();
        }
        return groupsIcon;
    }

    /** A membership expiry (seconds since the epoch) as a date, yyyy-MM-dd in the device's locale (StateSectionContent kind 14). */
    public static String formatDate(long epochSeconds) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(new java.util.Date(epochSeconds * 1000));
    }
}
