// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class RequestBodies {
    public static RequestBody create(String content, MediaType contentType) { return RequestBody.create(content, contentType); }
}
