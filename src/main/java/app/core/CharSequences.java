// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import kotlin.text.StringsKt;

public final class CharSequences {
    private CharSequences() {}
    public static CharSequence trim(CharSequence text) { return StringsKt.trim(text); }
}
