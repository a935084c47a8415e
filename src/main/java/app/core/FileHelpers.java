// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import java.io.File;
import kotlin.io.FilesKt;

public final class FileHelpers {
    private FileHelpers() {}
    public static boolean deleteRecursively(File file) { return FilesKt.deleteRecursively(file); }
    public static File copyFile(File source, File target, boolean overwrite) { return FilesKt.copyTo(source, target, overwrite, 8192); }
    public static void writeText(File file, String text) { FilesKt.writeText(file, text, kotlin.text.Charsets.UTF_8); }
}
