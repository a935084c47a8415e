package app.core;

/**
 * Empty: its members (SetsKt.setOf, SetsKt.mutableSetOf) are called directly now. The class stays only because first-
 * commit imports name it (ActionSets, ExternalLinkHandler, FilePreview, PackFiles, ProjectMemberTools2,
 * ToolDefinitions, UrlUtils); it can go together with them.
 */
public final class Vd1 {
    private Vd1() {
    }
}
