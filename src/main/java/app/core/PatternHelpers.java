// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PatternHelpers {
    private PatternHelpers() {}

    public static Matcher matcher(Object value, String expression, String regex, String compileExpression, CharSequence input) { return Pattern.compile(regex).matcher(input); }
}
