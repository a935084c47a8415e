// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import java.io.File;
import java.nio.charset.Charset;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class FileText {
    private FileText() {}
    public static void writeText(File file, String text) { FilesKt.writeText(file, text, Charsets.UTF_8); }
    public static String readText(File file, Charset charset) { return FilesKt.readText(file, charset); }
}
