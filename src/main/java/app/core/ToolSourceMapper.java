/*
 * Classifies a tool's name into the channel its output comes from. The static initializer sets
 * defaultValue to 0 and builds a list that pairs each channel kind with a source kind and a label.
 */
package app.core;

import java.util.Locale;

public abstract class ToolSourceMapper {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        ListFactory.listOf(new CoverageEntry[]{new CoverageEntry(ChannelKind.USER, SourceKind.USER, "user message"), new CoverageEntry(ChannelKind.SYSTEM, SourceKind.SYSTEM, "system prompt"), new CoverageEntry(ChannelKind.WEB, SourceKind.EXTERNAL_URL, "browser_use page text/URL"), new CoverageEntry(ChannelKind.SHELL, SourceKind.SHELL, "shell_execute stdout/stderr"), new CoverageEntry(ChannelKind.FILE, SourceKind.FILE, "file_read / read_image"), new CoverageEntry(ChannelKind.MCP, SourceKind.MCP, "aether-mcp-cli tool output"), new CoverageEntry(ChannelKind.GUI, SourceKind.GUI, "android-a11y-cli a11y tree / screenshots"), new CoverageEntry(ChannelKind.MEMORY, SourceKind.MEMORY, "structured/markdown memory"), new CoverageEntry(ChannelKind.EXPERIENCE, SourceKind.EXPERIENCE, "captured experience"), new CoverageEntry(ChannelKind.OTHER, SourceKind.UNKNOWN, "unknown tool")});
    }

    // Maps a tool name to the channel its output comes from.
    public static ChannelKind sourceFromToolName(String toolName) {
        // Lowercasing with Locale.ROOT keeps the match independent of the device locale; without
        // it, a Turkish locale would map "I" to a dotless i.
        String lowerCase = FormatUtils.requireNamed(toolName, "toolName", toolName).toLowerCase(Locale.ROOT);
        AppUtilsKt2.requireNonNullNamed(lowerCase, "toLowerCase(...)");
        // The first test that matches wins. For example, "Browser_Click" gives WEB,
        // "aether-mcp-cli" gives MCP, "file_write" gives FILE and "gui_tap" gives GUI. "gui_mcp"
        // gives MCP because the MCP test comes before GUI, and "memory" without an underscore
        // falls through to OTHER.
        return (lowerCase.equals("browser_use") || StringUtils2.startsWith(lowerCase, "browser", false)) ? ChannelKind.WEB : (lowerCase.equals("shell_execute") || lowerCase.equals("aether-mcp-cli")) ? lowerCase.equals("aether-mcp-cli") ? ChannelKind.MCP : ChannelKind.SHELL : (lowerCase.equals("file_read") || lowerCase.equals("file_write") || lowerCase.equals("file_edit") || lowerCase.equals("read_image") || lowerCase.equals("file_stat")) ? ChannelKind.FILE : (StringUtils2.startsWith(lowerCase, "mcp", false) || StringUtils.contains(lowerCase, "mcp", false)) ? ChannelKind.MCP : (StringUtils2.startsWith(lowerCase, "android-a11y-cli", false) || StringUtils2.startsWith(lowerCase, "gui", false)) ? ChannelKind.GUI : StringUtils2.startsWith(lowerCase, "memory_", false) ? ChannelKind.MEMORY : ChannelKind.OTHER;
    }
}
