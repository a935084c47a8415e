// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import java.io.InputStream;
import kotlin.io.ByteStreamsKt;

public final class StreamUtils {
    private StreamUtils() {}
    public static byte[] readBytes(InputStream input) { return ByteStreamsKt.readBytes(input); }
}
