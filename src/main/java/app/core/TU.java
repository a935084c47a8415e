package app.core;

/**
 * Empty: its members (McpServerForm.resolveServer, UiDivider.HorizontalDivider) are called directly now. The class
 * stays only because first-commit imports name it (AddMcpServerAction, CoreUtilsLibraryCopies, ExclusiveQueue,
 * FilePreview); it can go together with them.
 */
public final class TU {
    private TU() {
    }
}
