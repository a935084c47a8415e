package app.core;

import app.core.B80;
import app.core.Dj1;
import app.core.NW;
import app.core.W30;
import kotlin.coroutines.Continuation;
import app.core.qv;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.URLDecoder;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Locale;
import java.util.logging.Logger;

public final class ImageFetcher implements B80 {
    /**
     * 0 treats data as a path string, 1 as a Bitmap and 2 as a ByteBuffer; any other value treats
     * it as a Drawable.
     */
    public final int kind;
    public final Object data;
    public final ImageOptions options;

    public ImageFetcher(Object obj, ImageOptions imageOptions, int i) {
        this.kind = i;
        this.data = obj;
        this.options = imageOptions;
    }

    /**
     * Shortcut for the path case; unlike the general constructor, it rejects null options.
     */
    public ImageFetcher(String str, ImageOptions imageOptions) {
        this.kind = 0;
        AppUtilsKt2.checkParameterNotNull(imageOptions, "options");
        this.data = str;
        this.options = imageOptions;
    }

    @Override
    public final Object a(Continuation continuation) {
        try {
            String mimeType = null;
            boolean z = false;
            ImageOptions options = this.options;
            Object object = this.data;

            switch (this.kind) {
                case 0: {
                    String path = StringSlices.removePrefix((String) object, "aether://");
                    // Only the part before '?' is decoded, following URLDecoder rules, so %20 and
                    // + both become a space.
                    String decodedPath = URLDecoder.decode(StringSlices.substringBefore('?', path, path), "UTF-8");
                    String resolvedPath = StringConcat.join("/var/aether/", decodedPath);
                    // The check runs on the decoded path, so encoded dots such as %2E%2E are
                    // caught as '..'. Example: photos/../a.png stays inside, but
                    // photos/../../a.png does not and throws.
                    if (!staysInsideBase(decodedPath)) {
                        throw new IllegalArgumentException("Cannot resolve path: ".concat(resolvedPath));
                    }
                    PathResolver resolver = PathResolver.INSTANCE;
                    File file = PathResolver.resolve(resolvedPath);
                    // A null from PathResolver.resolve gets the same message as an escaping path.
                    if (file == null) {
                        throw new IllegalArgumentException("Cannot resolve path: ".concat(resolvedPath));
                    }
                    if (!file.exists()) {
                        throw new FileNotFoundException(StringConcat.join("File not found: ", file.getAbsolutePath()));
                    }
                    Logger logger = Loggers.LOGGER;
                    // The stream is not closed here; it is handed on through holder inside the
                    // returned Dj1.
                    FileInputStream stream = new FileInputStream(file);
                    EmptyTimeout timeout = Timeouts.NONE;
                    BufferedInput source = SourceBuffers.buffer(new StreamSource(stream, timeout));
                    Context context = options.context;
                    SourceHolder holder = new SourceHolder(source, null);
                    // Lower-casing with Locale.ROOT makes IMG.PNG match png whatever the device
                    // locale. Unlisted extensions leave mimeType null.
                    String extension = FileNames.extension(file).toLowerCase(Locale.ROOT);
                    AppUtilsKt2.checkExpressionNotNull(extension, "toLowerCase(...)");
                    switch (extension) {
                        case "bmp":
                            mimeType = "image/bmp";
                            break;
                        case "gif":
                            mimeType = "image/gif";
                            break;
                        case "jpg":
                            mimeType = "image/jpeg";
                            break;
                        case "png":
                            mimeType = "image/png";
                            break;
                        case "svg":
                            mimeType = "image/svg+xml";
                            break;
                        case "jpeg":
                            mimeType = "image/jpeg";
                            break;
                        case "webp":
                            mimeType = "image/webp";
                            break;
                        default:
                            break;
                    }
                    // Results read from a file are tagged DISK; every other branch tags its result
                    // MEMORY.
                    return new Dj1(holder, mimeType, NW.DISK);
                }
                case 1: {
                    Resources resources = options.context.getResources();
                    // BitmapDrawable takes its density from the context's resources.
                    return new W30(new BitmapDrawable(resources, (Bitmap) object), false, NW.MEMORY);
                }
                case 2: {
                    ByteBuffer buffer = (ByteBuffer) object;
                    qv source;
                    // The finally block rewinds the buffer's position to 0 whether or not the
                    // write succeeds, so the caller's buffer is left at its start.
                    try {
                        source = new qv();
                        source.write(buffer);
                    } finally {
                        ((Buffer) buffer).position(0);
                    }
                    Context context = options.context;
                    // Raw bytes carry no known MIME type, so null is passed.
                    return new Dj1(new SourceHolder(source, null), null, NW.MEMORY);
                }
                default: {
                    Drawable drawable = (Drawable) object;
                    Bitmap.Config defaultConfig = BitmapDefaults.DEFAULT_CONFIG;
                    // Only VectorDrawable and VectorCompat are rasterized. The flag z passed to
                    // W30 is true only when that conversion happened; other drawables pass through
                    // unchanged.
                    if (drawable instanceof VectorDrawable || drawable instanceof VectorCompat) {
                        z = true;
                    }
                    if (z) {
                        // Rendering uses options.config, size, scale and allowHardware, and the
                        // bitmap replaces the original drawable.
                        Bitmap bitmap = CoreUtils.drawableToBitmap(drawable, options.config, options.size, options.scale, options.allowHardware);
                        drawable = new BitmapDrawable(options.context.getResources(), bitmap);
                    }
                    return new W30(drawable, z, NW.MEMORY);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Returns whether a relative path, after resolving "." and "..", remains below its base folder
    private static boolean staysInsideBase(String relative) {
        // depth counts folders below the base: '..' lowers it, and going below zero means the path
        // escaped. Example: a/../../b gives 1, 0, -1 and returns false.
        int depth = 0;
        // The limit -1 keeps trailing empty segments. Empty and '.' segments leave depth
        // unchanged, so a//./b counts as depth 2.
        for (String segment : relative.split("/", -1)) {
            if (segment.equals("..")) {
                if (--depth < 0) {
                    return false;
                }
            } else if (!segment.isEmpty() && !segment.equals(".")) {
                depth++;
            }
        }
        return true;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
