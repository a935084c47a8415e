/*
 * Immutable prompt text with five character counts; equals compares text through objectsEqual and
 * the counts by value, and hashCode and toString cover the same six fields.
 */
package app.core;

public final class MemoryPrompt {
    public final int botChars;
    public final int briefChars;
    public final int injectedBotChars;
    public final int injectedBriefChars;
    /**
     * May be null; hashCode uses 0 for a null text.
     */
    public final String text;
    public final int truncatedChars;

    /**
     * Counts are stored as given, with no range or consistency checks.
     */
    public MemoryPrompt(String text, int botChars, int briefChars, int injectedBotChars, int injectedBriefChars, int truncatedChars) {
        this.text = text;
        this.botChars = botChars;
        this.briefChars = briefChars;
        this.injectedBotChars = injectedBotChars;
        this.injectedBriefChars = injectedBriefChars;
        this.truncatedChars = truncatedChars;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemoryPrompt)) {
            return false;
        }
        MemoryPrompt memoryPrompt = (MemoryPrompt) obj;
        return AppUtilsKt2.objectsEqual(this.text, memoryPrompt.text) && this.botChars == memoryPrompt.botChars && this.briefChars == memoryPrompt.briefChars && this.injectedBotChars == memoryPrompt.injectedBotChars && this.injectedBriefChars == memoryPrompt.injectedBriefChars && this.truncatedChars == memoryPrompt.truncatedChars;
    }

    public final int hashCode() {
        String text = this.text;
        // Starts from text's hash times 31, then folds botChars, briefChars, injectedBotChars and
        // injectedBriefChars in that order with combineIntHash and multiplier 31, and adds
        // truncatedChars' hash last.
        return Integer.hashCode(this.truncatedChars) + HashHelpers.combineIntHash(this.injectedBriefChars, HashHelpers.combineIntHash(this.injectedBotChars, HashHelpers.combineIntHash(this.briefChars, HashHelpers.combineIntHash(this.botChars, (text == null ? 0 : text.hashCode()) * 31, 31), 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MemoryPrompt(text=");
        sb.append(this.text);
        sb.append(", botChars=");
        sb.append(this.botChars);
        sb.append(", briefChars=");
        sb.append(this.briefChars);
        sb.append(", injectedBotChars=");
        sb.append(this.injectedBotChars);
        sb.append(", injectedBriefChars=");
        sb.append(this.injectedBriefChars);
        sb.append(", truncatedChars=");
        // appendIntAndClose adds truncatedChars and the closing parenthesis and returns the
        // string.
        return ComposerUtils.appendIntAndClose(sb, this.truncatedChars, ")");
    }
}
