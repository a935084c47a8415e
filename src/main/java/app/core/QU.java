package app.core;

/**
 * Empty: its members (BitmapUtils.toBitmap, AppHelpers.getCachedIconB) are called directly now. The class stays only
 * because first-commit imports (FilePreview.java and excluded files) name it; it can go together with them.
 */
public final class QU {
    private QU() {
    }
}
