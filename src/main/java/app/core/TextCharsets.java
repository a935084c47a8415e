// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

public final class TextCharsets {
    public static final Charset UTF_8 = Charsets.UTF_8;
    /** Kotlin's default charset for String/ByteArray conversions and readers is UTF-8. */
    public static final Charset DEFAULT = Charsets.UTF_8;
}
