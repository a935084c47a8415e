// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import okhttp3.MediaType;

import androidx.compose.runtime.MutableState;
/**
 * Static one-line helpers that parse an OkHttp media type, read a Boolean MutableState, compare
 * ints, delegate tool JSON parsing to GeneratedToolsJson and fetch the filled Delete icon.
 */
public final class AetherUtil {
    /**
     * OkHttp's MediaType.get throws IllegalArgumentException on a malformed type.
     */
    public static MediaType parseMediaType(String s) { return MediaType.get(s); }
    /**
     * A null or non-Boolean state value throws when it is cast or unboxed.
     */
    public static boolean isTrue(MutableState state) { return ((Boolean) state.getValue()).booleanValue(); }
    public static boolean intsEqual(int a, int b) { return a == b; }
    public static java.util.List parseToolsJson(String text) { return GeneratedToolsJson.parse(text); }
    public static androidx.compose.ui.graphics.vector.ImageVector getDeleteIcon() { return androidx.compose.material.icons.filled.DeleteKt.getDelete(androidx.compose.material.icons.Icons.Filled.INSTANCE); }
}
