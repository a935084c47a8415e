// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

public final class DefaultCharsets {
    private DefaultCharsets() {
    }

    public static final Charset UTF_8 = Charsets.UTF_8;
}
