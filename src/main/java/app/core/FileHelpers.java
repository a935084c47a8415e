// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import java.io.File;
import kotlin.io.FilesKt;

public final class FileHelpers {
    private FileHelpers() {}
    public static boolean deleteRecursively(File file) { return FilesKt.deleteRecursively(file); }
}
