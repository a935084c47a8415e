/*
 * Parsed fenced code block that keeps the raw text in IdHolder along with its language tag and
 * code body. All three strings are checked non-null.
 */
package app.core;

public final class FencedCodeBlock extends IdHolder {
    public final String code;
    public final String language;

    public FencedCodeBlock(String raw, String language, String code) {
        super(raw);
        // The raw check runs after super(raw) because the super call has to come first.
        AppUtilsKt2.checkParameterNotNull(raw, "raw");
        AppUtilsKt2.checkParameterNotNull(language, "language");
        AppUtilsKt2.checkParameterNotNull(code, "code");
        this.language = language;
        this.code = code;
    }
}
