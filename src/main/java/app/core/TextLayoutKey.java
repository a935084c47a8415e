/*
 * Value key for a text layout request: text, sizes, spacing, font family, font features, line
 * limit and wrap flag. Each instance also gets an increasing uniqueId shared across all instances.
 * equals and hashCode leave that id out, so two keys with the same fields compare equal while
 * keeping different ids.
 */
package app.core;

public final class TextLayoutKey {
    /**
     * Next id to hand out, incremented under idLock by the constructor. After Integer.MAX_VALUE
     * instances it wraps to negative values.
     */
    public static int nextId;
    /**
     * Monitor object for id allocation.
     */
    public static final CredentialFactory idLock = new CredentialFactory(6);
    public final String text;
    public final float fontSize;
    public final float lineHeight;
    public final float letterSpacing;
    public final float baselineShift;
    public final FontFamilySpec fontFamily;
    public final long fontFeatures;
    public final int maxLines;
    public final boolean softWrap;
    public final int uniqueId;

    public TextLayoutKey(String text, float fontSize, float lineHeight, float letterSpacing, float baselineShift, FontFamilySpec fontFamily, long fontFeatures, int maxLines, boolean softWrap) {
        // 每个实例在锁内取得递增的 uniqueId
        final int id;
        synchronized (idLock) {
            id = nextId++;
        }
        this.text = text;
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.letterSpacing = letterSpacing;
        this.baselineShift = baselineShift;
        this.fontFamily = fontFamily;
        this.fontFeatures = fontFeatures;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        uniqueId = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TextLayoutKey)) return false;
        TextLayoutKey that = (TextLayoutKey) o;
        // fontSize, lineHeight, fontFeatures and maxLines go through helper comparisons.
        // letterSpacing and baselineShift use plain float ==, under which NaN matches nothing and
        // 0.0 equals -0.0.
        return AppUtilsKt2.objectsEqual(this.text, that.text)
                && DimensionUtils.equal(this.fontSize, that.fontSize)
                && DimensionUtils.equal(this.lineHeight, that.lineHeight)
                && this.letterSpacing == that.letterSpacing
                && this.baselineShift == that.baselineShift
                && fontFamily.equals(that.fontFamily)
                && Color2.colorsEqual(this.fontFeatures, that.fontFeatures)
                && CardContent.modesEqual(this.maxLines, that.maxLines)
                && this.softWrap == that.softWrap;
    }

    @Override
    public int hashCode() {
        // text and fontFamily are dereferenced here, so hashing needs both non-null, even though
        // equals compares text through objectsEqual.
        int result = text.hashCode() * 31;
        result = Strings.combineFloatHash(fontSize, result, 31);
        result = Strings.combineFloatHash(lineHeight, result, 31);
        result = Strings.combineFloatHash(letterSpacing, result, 31);
        result = Strings.combineFloatHash(baselineShift, result, 31);
        result = (fontFamily.hashCode() + result) * 31;
        int colorConst = Color2.STABLE;
        result = FormatUtils.combineLongHash(result, 31, fontFeatures);
        result = Strings.combineIntHash(maxLines, result, 31);
        return Boolean.hashCode(softWrap) + result;
    }
}
