package app.core;

/**
 * Empty: its members (ContentScale's FillWidth) are called directly now. The class stays only because first-commit
 * imports name it (CoreUtilsLibraryCopies, FilePreview); it can go together with them.
 */
public final class UT {
    private UT() {
    }
}
