// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

public final class Ix {
    private Ix() {}
    public static final Charset a_4 = Charsets.UTF_8;
}
