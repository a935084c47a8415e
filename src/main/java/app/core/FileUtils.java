// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import java.nio.charset.Charset;

import java.io.File;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/**
 * Static, Java-callable wrappers over Kotlin's kotlin.io file extensions, each passing its
 * arguments straight through.
 */
public final class FileUtils {
    private FileUtils() {}
    /**
     * Replaces any existing content and always encodes as UTF-8, while readText takes its charset
     * from the caller.
     */
    public static void writeText(File file, String text) { FilesKt.writeText(file, text, Charsets.UTF_8); }
    public static void writeBytes(File file, byte[] bytes) { FilesKt.writeBytes(file, bytes); }
    public static String readText(File file, Charset charset) { return FilesKt.readText(file, charset); }
    /**
     * extension, getExtension and extensionOf all return the name's text after its last dot.
     */
    public static String extension(File file) { return FilesKt.getExtension(file); }
    public static String getExtension(File file) { return FilesKt.getExtension(file); }
    /**
     * deleteRecursively and delete both remove the file or the whole tree under it, returning
     * false if any part could not be removed.
     */
    public static boolean deleteRecursively(File file) { return FilesKt.deleteRecursively(file); }
    public static byte[] readBytes(File file) { return FilesKt.readBytes(file); }
    public static File resolveChild(File parent, String relative) { return FilesKt.resolve(parent, relative); }
    /**
     * copyTo, copyFile and copy all copy through an 8192-byte buffer and return the target; with
     * overwrite false, an existing target makes the call throw.
     */
    public static File copyTo(File source, File target, boolean overwrite) { return FilesKt.copyTo(source, target, overwrite, 8192); }
    public static File copyFile(File source, File target, boolean overwrite) { return FilesKt.copyTo(source, target, overwrite, 8192); }
    public static File copy(File source, File target, boolean overwrite) { return FilesKt.copyTo(source, target, overwrite, 8192); }
    public static String extensionOf(File file) { return FilesKt.getExtension(file); }
    /**
     * relativePath gives the path as a string and relativeTo as a File; both throw
     * IllegalArgumentException when no relative path exists, for example across different roots.
     */
    public static String relativePath(File file, File base) { return FilesKt.toRelativeString(file, base); }
    public static File relativeTo(File file, File base) { return FilesKt.relativeTo(file, base); }
    /**
     * walkTree and walk both visit a directory before its contents, and the walk runs only when
     * iterated.
     */
    public static kotlin.io.FileTreeWalk walkTree(File root) { return FilesKt.walkTopDown(root); }
    public static boolean delete(File file) { return FilesKt.deleteRecursively(file); }
    public static kotlin.io.FileTreeWalk walk(File root) { return FilesKt.walk(root, kotlin.io.FileWalkDirection.TOP_DOWN); }
}
