// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class CharsetConstants {
    public static final java.nio.charset.Charset UTF_8 = kotlin.text.Charsets.UTF_8;
}
