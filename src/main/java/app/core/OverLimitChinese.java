/*
 * Length result for a Chinese character count above the fixed 10000 cap. Equality and hash depend
 * only on charCount.
 */
package app.core;

/** 中文字符数超出上限（10000）。 */
public final class OverLimitChinese extends LengthResult {
    public OverLimitChinese(int charCount) { this.charCount = charCount; }

    public final int charCount;
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof OverLimitChinese)) return false;
        return charCount == ((OverLimitChinese) obj).charCount;
    }

    @Override
    public int hashCode() {
        // The cap is constant, so only charCount varies the hash: a count of 5 gives 5 * 31 +
        // 10000 = 10155.
        return Integer.hashCode(charCount) * 31 + Integer.hashCode(10000);
    }

    @Override
    public String toString() {
        return ComposerUtils.appendIntAndString(new StringBuilder("OverLimitChinese(chars="), charCount, ", cap=10000)");
    }
}
