// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import okhttp3.MediaType;

public final class MediaTypeUtil {
    public static MediaType toMediaType(String s) { return MediaType.get(s); }
}
