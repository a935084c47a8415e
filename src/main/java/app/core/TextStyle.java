/*
 * Models a full text style as a SpanStyle, a ParagraphStyle and an optional PlatformTextStyle. The
 * constructors and static helpers take loose attribute values plus an int bitmask that says which
 * arguments to ignore, build the two parts, and funnel into the three-argument constructor. merge,
 * copyTextStyle and mergeWith derive new styles from an existing one. equals and hashCode compare
 * all three parts.
 */
package app.core;

public final class TextStyle {
    /**
     * Built with every bit of 16777215 (2^24 − 1) set, so every argument the loose constructor
     * tests is replaced by its unspecified value or null. mergeWith treats any style equal to it
     * as adding nothing.
     */
    public static final TextStyle DEFAULT;
    public final SpanStyle spanStyle;
    public final ParagraphStyle paragraphStyle;
    public final PlatformTextStyle platformStyle;

    static {
        DEFAULT = new TextStyle(0L, 0L, (TextOverflow) null, (FontFamilies) null, 0L, 0, 0L, (PlatformTextStyle) null, 16777215);
    }

    /**
     * A set bit discards the matching argument: 1 color, 2 fontSize, 4 fontWeight, 32 fontFamily
     * and 128 letterSpacing become unspecified or null, 32768 turns textAlign into
     * Integer.MIN_VALUE, 131072 clears lineHeight, and 524288 drops platformStyle. Example: flags
     * 3 keeps every argument except color and fontSize. A kept platform style also supplies the
     * span's and paragraph's own platform parts.
     */
    public TextStyle(long color, long fontSize, TextOverflow fontWeight, FontFamilies fontFamily, long letterSpacing, int textAlign, long lineHeight, PlatformTextStyle platformStyle, int flags) {
        this(new SpanStyle((flags & 1) != 0 ? Color2.UNSPECIFIED : color, (flags & 2) != 0 ? TextUnit.UNSPECIFIED : fontSize, (flags & 4) != 0 ? (TextOverflow) null : fontWeight, (FontStyle) null, (FontSynthesis) null, (flags & 32) != 0 ? (FontFamilies) null : fontFamily, (String) null, (flags & 128) != 0 ? TextUnit.UNSPECIFIED : letterSpacing, (BaselineShift) null, (TextGeometricTransform) null, (LocaleSettings) null, Color2.UNSPECIFIED, (TextDecoration) null, (ShadowStyle) null, ((flags & 524288) != 0 ? (PlatformTextStyle) null : platformStyle) != null ? ((flags & 524288) != 0 ? (PlatformTextStyle) null : platformStyle).spanStyle : null, (OpaqueBase) null), new ParagraphStyle((flags & 32768) != 0 ? Integer.MIN_VALUE : textAlign, Integer.MIN_VALUE, (flags & 131072) != 0 ? TextUnit.UNSPECIFIED : lineHeight, (TextIndent) null, ((flags & 524288) != 0 ? (PlatformTextStyle) null : platformStyle) != null ? ((flags & 524288) != 0 ? (PlatformTextStyle) null : platformStyle).paragraphStyle : null, (LineHeightStyle) null, 0, Integer.MIN_VALUE, (TextMotion) null), (flags & 524288) != 0 ? (PlatformTextStyle) null : platformStyle);
    }

    public TextStyle(SpanStyle spanStyle, ParagraphStyle paragraphStyle) {
        // The combined platform style is null only when both parts lack one; otherwise it is
        // rebuilt from the two parts' platform styles.
        this(spanStyle, paragraphStyle, (spanStyle.platformStyle == null && paragraphStyle.platformStyle == null) ? null : new PlatformTextStyle(spanStyle.platformStyle, paragraphStyle.platformStyle));
    }

    /**
     * Bits here have the opposite sense from the constructor: a set bit keeps textStyle's current
     * value and a clear bit takes the argument, and bit 1048576 also covers lineHeightStyle. Every
     * span and paragraph attribute without a parameter is copied from textStyle unchanged.
     * Example: flags 6 keeps the current fontSize and fontWeight, while color, fontFamily and the
     * others come from the arguments.
     */
    public static TextStyle merge(TextStyle textStyle, long color, long fontSize, TextOverflow fontWeight, FontFamilies fontFamily, long letterSpacing, int textAlign, long lineHeight, PlatformTextStyle platformStyle, LineHeightStyle lineHeightStyle, int flags) {
        long mergedColor = (flags & 1) != 0 ? textStyle.spanStyle.foreground.getColor() : color;
        long mergedFontSize = (flags & 2) != 0 ? textStyle.spanStyle.fontSize : fontSize;
        TextOverflow mergedFontWeight = (flags & 4) != 0 ? textStyle.spanStyle.fontWeight : fontWeight;
        SpanStyle span = textStyle.spanStyle;
        FontFamilies mergedFontFamily = (flags & 32) != 0 ? span.fontFamily : fontFamily;
        String fontFeatureSettings = span.fontFeatureSettings;
        long mergedLetterSpacing = (flags & 128) != 0 ? span.letterSpacing : letterSpacing;
        BaselineShift shadowStyle = span.baselineShift;
        TextGeometricTransform textGeometricTransform = span.textGeometricTransform;
        LocaleSettings localeSettings = span.localeList;
        long background = span.background;
        TextDecoration textDecoration = span.textDecoration;
        ShadowStyle opaqueBase = span.shadow;
        OpaqueBase drawStyle = span.drawStyle;
        int mergedTextAlign = (flags & 32768) != 0 ? textStyle.paragraphStyle.textAlign : textAlign;
        ParagraphStyle paragraph = textStyle.paragraphStyle;
        int textDirection = paragraph.textDirection;
        long mergedLineHeight = (131072 & flags) != 0 ? paragraph.lineHeight : lineHeight;
        TextIndent textIndent = paragraph.textIndent;
        // The chosen platform style also supplies the platform parts of the new span and
        // paragraph, so they stay in step with the style-level value.
        PlatformTextStyle mergedPlatformStyle = (524288 & flags) != 0 ? textStyle.platformStyle : platformStyle;
        LineHeightStyle mergedLineHeightStyle = (1048576 & flags) != 0 ? paragraph.lineHeightStyle : lineHeightStyle;
        int lineBreak = paragraph.lineBreak;
        int hyphens = paragraph.hyphens;
        TextMotion textMotion = paragraph.textMotion;
        long backgroundColor = background;

        // Reuses the current foreground when the color is unchanged; 16 marks an unspecified color.
        SpanStyle mergedSpan = new SpanStyle(Color2.sameColor(mergedColor, textStyle.spanStyle.foreground.getColor()) ? textStyle.spanStyle.foreground : mergedColor != 16 ? new ColorForeground(mergedColor) : UnspecifiedDimension.INSTANCE, mergedFontSize, mergedFontWeight, span.fontStyle, span.fontSynthesis, mergedFontFamily, fontFeatureSettings, mergedLetterSpacing, shadowStyle, textGeometricTransform, localeSettings, backgroundColor, textDecoration, opaqueBase, mergedPlatformStyle != null ? mergedPlatformStyle.spanStyle : null, drawStyle);
        ParagraphStyle mergedParagraph = new ParagraphStyle(mergedTextAlign, textDirection, mergedLineHeight, textIndent, mergedPlatformStyle != null ? mergedPlatformStyle.paragraphStyle : null, mergedLineHeightStyle, lineBreak, hyphens, textMotion);
        return new TextStyle(mergedSpan, mergedParagraph, mergedPlatformStyle);
    }

    /**
     * As in the constructor, a set bit discards the argument, here also 8 for fontStyle and 4096
     * for textDecoration. color has no bit and is always passed. Discarded values reach
     * SpanStyleMerger and ParagraphStyleMerger as unspecified or null.
     */
    public static TextStyle copyTextStyle(TextStyle textStyle, long color, long fontSize, TextOverflow fontWeight, FontStyle fontStyle, FontFamilies fontFamily, long letterSpacing, TextDecoration textDecoration, int textAlign, long lineHeight, int flags) {
        long resolvedFontSize = (flags & 2) != 0 ? TextUnit.UNSPECIFIED : fontSize;
        TextOverflow resolvedFontWeight = (flags & 4) != 0 ? null : fontWeight;
        FontStyle resolvedFontStyle = (flags & 8) != 0 ? null : fontStyle;
        FontFamilies resolvedFontFamily = (flags & 32) != 0 ? null : fontFamily;
        long resolvedLetterSpacing = (flags & 128) != 0 ? TextUnit.UNSPECIFIED : letterSpacing;
        SpanStyle mergedSpan = SpanStyleMerger.merge(textStyle.spanStyle, color, null, Float.NaN, resolvedFontSize, resolvedFontWeight, resolvedFontStyle, null, resolvedFontFamily, null, resolvedLetterSpacing, null, null, null, Color2.UNSPECIFIED, (flags & 4096) != 0 ? null : textDecoration, null, null, null);
        int resolvedTextAlign = (flags & 32768) != 0 ? Integer.MIN_VALUE : textAlign;
        ParagraphStyle mergedParagraph = ParagraphStyleMerger.merge(textStyle.paragraphStyle, resolvedTextAlign, Integer.MIN_VALUE, (flags & 131072) != 0 ? TextUnit.UNSPECIFIED : lineHeight, null, null, null, 0, Integer.MIN_VALUE, null);
        // The parts are compared by reference. If both mergers hand back the very objects they
        // were given, the original instance is returned, so an unchanged copy is the same object.
        if (textStyle.spanStyle != mergedSpan) {
            return new TextStyle(mergedSpan, mergedParagraph);
        }
        if (textStyle.paragraphStyle != mergedParagraph) {
            return new TextStyle(mergedSpan, mergedParagraph);
        }
        return textStyle;
    }

    /**
     * Getter method for property color.
     */
    public final long getColor() {
        return this.spanStyle.foreground.getColor();
    }

    /**
     * Requires equal paragraph styles but compares spans only through hasSameLayoutAs, so span
     * attributes that method ignores do not affect the result.
     */
    public final boolean matchesLayout(TextStyle textStyle) {
        if (this == textStyle) {
            return true;
        }
        return AppUtilsKt2.objectsEqual(this.paragraphStyle, textStyle.paragraphStyle) && this.spanStyle.hasSameLayoutAs(textStyle.spanStyle);
    }

    public final TextStyle mergeWith(TextStyle textStyle) {
        // A null argument, or one equal to DEFAULT, returns this same instance. Otherwise each
        // part merges with its counterpart, and the two-argument constructor derives the platform
        // style from the merged parts.
        return (textStyle == null || textStyle.equals(DEFAULT)) ? this : new TextStyle(this.spanStyle.merge(textStyle.spanStyle), this.paragraphStyle.merge(textStyle.paragraphStyle));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextStyle)) {
            return false;
        }
        TextStyle textStyle = (TextStyle) obj;
        if (!AppUtilsKt2.objectsEqual(this.spanStyle, textStyle.spanStyle)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.paragraphStyle, textStyle.paragraphStyle)) {
            return false;
        }
        return AppUtilsKt2.objectsEqual(this.platformStyle, textStyle.platformStyle);
    }

    @Override
    public final int hashCode() {
        // Span and paragraph hashes are combined with multiplier 31, and a null platformStyle adds
        // 0.
        int hash = (this.paragraphStyle.hashCode() + (this.spanStyle.hashCode() * 31)) * 31;
        PlatformTextStyle platformStyle = this.platformStyle;
        return hash + (platformStyle != null ? platformStyle.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TextStyle(color=");
        sb.append((Object) Color2.describe(getColor()));
        sb.append(", brush=");
        SpanStyle span = this.spanStyle;
        sb.append(span.foreground.getBrush());
        sb.append(", alpha=");
        sb.append(span.foreground.getAlpha());
        sb.append(", fontSize=");
        sb.append((Object) TextUnit.describe(span.fontSize));
        sb.append(", fontWeight=");
        sb.append(span.fontWeight);
        sb.append(", fontStyle=");
        sb.append(span.fontStyle);
        sb.append(", fontSynthesis=");
        sb.append(span.fontSynthesis);
        sb.append(", fontFamily=");
        sb.append(span.fontFamily);
        sb.append(", fontFeatureSettings=");
        sb.append(span.fontFeatureSettings);
        sb.append(", letterSpacing=");
        sb.append((Object) TextUnit.describe(span.letterSpacing));
        sb.append(", baselineShift=");
        sb.append(span.baselineShift);
        sb.append(", textGeometricTransform=");
        sb.append(span.textGeometricTransform);
        sb.append(", localeList=");
        sb.append(span.localeList);
        sb.append(", background=");
        // The ", textDecoration=" label is handed to appendColor together with the background
        // instead of being appended on a line of its own.
        FormatUtils.appendColor(span.background, ", textDecoration=", sb);
        sb.append(span.textDecoration);
        sb.append(", shadow=");
        sb.append(span.shadow);
        sb.append(", drawStyle=");
        sb.append(span.drawStyle);
        sb.append(", textAlign=");
        ParagraphStyle paragraph = this.paragraphStyle;
        sb.append((Object) TextAlign.describe(paragraph.textAlign));
        sb.append(", textDirection=");
        sb.append((Object) TextDirection.describe(paragraph.textDirection));
        sb.append(", lineHeight=");
        sb.append((Object) TextUnit.describe(paragraph.lineHeight));
        sb.append(", textIndent=");
        sb.append(paragraph.textIndent);
        sb.append(", platformStyle=");
        sb.append(this.platformStyle);
        sb.append(", lineHeightStyle=");
        sb.append(paragraph.lineHeightStyle);
        sb.append(", lineBreak=");
        sb.append((Object) LineBreak.describe(paragraph.lineBreak));
        sb.append(", hyphens=");
        sb.append((Object) Hyphens.describe(paragraph.hyphens));
        sb.append(", textMotion=");
        sb.append(paragraph.textMotion);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Primary constructor: every other constructor ends here, and it stores the three parts as
     * given, with no checks.
     */
    public TextStyle(SpanStyle spanStyle, ParagraphStyle paragraphStyle, PlatformTextStyle platformStyle) {
        this.spanStyle = spanStyle;
        this.paragraphStyle = paragraphStyle;
        this.platformStyle = platformStyle;
    }
}
