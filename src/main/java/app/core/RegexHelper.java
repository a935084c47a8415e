// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;

public final class RegexHelper {
    private RegexHelper() {
    }

    /**
     * Pattern.compile(regex).matcher(input).replaceAll(replacement), with Kotlin's null checks of the two
     * platform calls (their expression texts are the arguments compileText and replaceText).
     */
    public static String replaceAll(String regex, String compileText, String input, String replacement, String replaceText) {
        Pattern pattern = Pattern.compile(regex);
        Intrinsics.checkNotNullExpressionValue(pattern, compileText);
        String result = pattern.matcher(input).replaceAll(replacement);
        Intrinsics.checkNotNullExpressionValue(result, replaceText);
        return result;
    }
}
