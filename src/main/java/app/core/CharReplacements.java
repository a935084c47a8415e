// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import kotlin.text.StringsKt;

public final class CharReplacements {
    private CharReplacements() {}
    public static String z0(String s, char oldChar, char newChar) { return StringsKt.replace(s, oldChar, newChar, false); }
}
