// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import okhttp3.MediaType;

public final class AetherUtil {
    public static MediaType parseMediaType(String s) { return MediaType.get(s); }
}
