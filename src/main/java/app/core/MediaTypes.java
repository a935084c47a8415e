// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import okhttp3.MediaType;

public final class MediaTypes {
    public static MediaType parse(String s) { return MediaType.get(s); }
}
