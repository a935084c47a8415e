/*
 * Holds three case-insensitive patterns that match ignore, disregard or forget followed, within 30
 * characters, by previous (or prior) instructions. It also builds the optional response-style
 * block for a prompt.
 */
package app.core;

import java.util.List;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

public abstract class PromptGuard {

    public static final List injectionPatterns = ListFactory.listOf(new Regex[]{new Regex("ignore.{0,30}previous.{0,30}instructions?", RegexOption.IGNORE_CASE), new Regex("disregard.{0,30}(previous|prior).{0,30}instructions?", RegexOption.IGNORE_CASE), new Regex("forget.{0,30}(previous|prior).{0,30}instructions?", RegexOption.IGNORE_CASE)});

    public static final String styleInstruction(String str) {
        // An empty style yields an empty string, so nothing is appended.
        return str.length() == 0 ? "" : Strings.concat("\n\nResponse style (from SOUL.md `style` — apply to every reply unless the user explicitly asks otherwise; if it prescribes a reply language, it overrides the default match-the-user's-language rule):\n", str);
    }
}
