// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.priviren.app.compose.UiDivider;

/** material3 HorizontalDivider / VerticalDivider(modifier, thickness, color). */
public final class TU {
    private TU() {
    }

    /** The MCP server form's builder, McpServerForm.resolveServer (AddMcpServerAction). */
    public static McpServer x(android.content.Context context, boolean saveToken, McpServer server, androidx.compose.runtime.MutableState name, androidx.compose.runtime.MutableState url, androidx.compose.runtime.MutableState token, androidx.compose.runtime.MutableState enabled, androidx.compose.runtime.MutableState transport, androidx.compose.runtime.MutableState command, androidx.compose.runtime.MutableState args, androidx.compose.runtime.MutableState env, androidx.compose.runtime.MutableState headers, androidx.compose.runtime.MutableState timeout, androidx.compose.runtime.MutableState scope, androidx.compose.runtime.MutableState secret, androidx.compose.runtime.MutableState source) { return McpServerForm.resolveServer(context, saveToken, server, name, url, token, enabled, transport, command, args, env, headers, timeout, scope, secret, source); }

    public static void r(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) { UiDivider.HorizontalDivider(modifier, thickness, color, composer, changed, defaults); }
}
