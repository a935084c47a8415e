// R8-merged helper class: each member calls the library function it stands for (StringUtils.take is StringsKt.take).
// Caller: ValueSetter kinds 0 and 27 (a text field's value cut to 24 or 12 characters as it is typed).
package app.core;

public final class TextTrim {
    private TextTrim() {}

    public static String limitLength(int n, String s) { return StringUtils.take(n, s); }
}
