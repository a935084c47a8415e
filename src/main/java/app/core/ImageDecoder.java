package app.core;

import androidx.compose.ui.Alignment;
import java.io.File;
import kotlin.io.FilesKt;

/**
 * Image file helpers that the first commit calls under this name; only the member its in-build
 * callers use is here.
 */
public final class ImageDecoder {
    private ImageDecoder() {
    }

    /** The alignments TeamArtifactVersionCard lays its column and rows out with (R8 kept them in this class). */
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();
    public static final Alignment.Vertical top = Alignment.Companion.getTop();
    public static final Alignment.Vertical center = Alignment.Companion.getCenterVertically();

    /**
     * Copies a picked image (BotAvatarImporter's temporary file) to its place in the avatar store,
     * replacing an older one; true once the copy is written. A missing source fails.
     */
    public static Boolean copyFile(File source, File target) {
        FilesKt.copyTo(source, target, true, 8192);
        return Boolean.TRUE;
    }
}
