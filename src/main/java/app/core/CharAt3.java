package app.core;

// R8-merged helper class: each member calls the library function it stands for.
public final class CharAt3 {
    private CharAt3() {
    }

    /** kotlin.text's Char.isWhitespace(). */
    public static boolean isSpace(char c) {
        return kotlin.text.CharsKt.isWhitespace(c);
    }
}
