package app.core;

/**
 * Empty: its one member (rememberScrollableState) is called directly now. The class stays only because a first-commit
 * import of FilePreview.java names it; it can go together with that import.
 */
public final class PH0 {
    private PH0() {
    }
}
