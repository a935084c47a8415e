/*
 * Raw text, handed to IdHolder, together with its token and span lists; raw reaches the not-null
 * check only after the superclass constructor has received it.
 */
package app.core;

import java.util.List;

public final class ParsedTokens extends IdHolder {
    public final List spans;
    public final List tokens;

    public ParsedTokens(String raw, List tokens, List spans) {
        super(raw);
        AppUtilsKt2.checkParameterNotNull((Object) raw, "raw");
        this.tokens = tokens;
        this.spans = spans;
    }
}
