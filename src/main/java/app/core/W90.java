// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import java.io.File;
import kotlin.io.FilesKt;

public final class W90 {
    private W90() {}
    public static byte[] e0(File file) { return FilesKt.readBytes(file); }
    public static void l0(File file, byte[] bytes) { FilesKt.writeBytes(file, bytes); }
    public static File Z(File source, File target, boolean overwrite) { return FilesKt.copyTo(source, target, overwrite, 8192); }
}
