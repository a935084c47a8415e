package app.core;

/**
 * Empty: its members (ScreenScaffold.scaffold) are called directly now. The class stays only because first-commit
 * imports name it (FilePreview); it can go together with them.
 */
public final class T61 {
    private T61() {
    }
}
