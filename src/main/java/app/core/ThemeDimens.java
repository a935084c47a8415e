/*
 * Holds fixed sizes, integer token values and typography tokens for one component, all set once in
 * the static initializer and never changed afterward.
 */
package app.core;

import androidx.compose.material3.tokens.TypographyKeyTokens;

public abstract class ThemeDimens {
    public static final float containerHeight;
    public static final int containerColor;
    public static final float containerWidth;
    public static final int dividerColor;
    public static final TypographyKeyTokens itemTextStyle;
    public static final int itemTextColor;
    public static final int selectedItemColor;
    public static final float itemHeight;
    public static final float itemWidth;
    public static final int selectedTextColor;
    public static final float dividerThickness;
    public static final int outlineColor;
    public static final int outlineTextColor;
    public static final float headerHeight;
    public static final int headerTextColor;
    public static final TypographyKeyTokens headlineTextStyle;
    public static final int headlineColor;
    public static final TypographyKeyTokens labelTextStyle;
    public static final int rangeColor;
    public static final int rangeTextColor;
    public static final int supportingTextColor;
    public static final int weekdayTextColor;
    public static final TypographyKeyTokens weekdayTextStyle;
    public static final float rowHeight;
    public static final float rowWidth;
    public static final TypographyKeyTokens rowTextStyle;
    public static final int rowTextColor;
    public static final int selectedRowColor;
    public static final int selectedRowTextColor;
    public static final int focusedRowColor;

    static {
        float base = BaseDimensions.base;
        // Sizes are plain floats, e.g. a container of 360 by 568 and a header of 120.
        containerHeight = (float) 568.0;
        // The integer fields are raw values whose meaning is defined where they are read; several
        // repeat, e.g. 26 for itemTextColor, selectedTextColor, outlineColor and rowTextColor.
        containerColor = 1;
        containerWidth = (float) 360.0;
        dividerColor = 5;
        itemTextStyle = TypographyToken.BodyLarge;
        itemTextColor = 26;
        selectedItemColor = 10;
        itemHeight = (float) 40.0;
        // itemWidth copies itemHeight, so both are 40.
        itemWidth = itemHeight;
        selectedTextColor = 26;
        dividerThickness = (float) 1.0;
        outlineColor = 26;
        outlineTextColor = 18;
        headerHeight = (float) 120.0;
        headerTextColor = 19;
        headlineTextStyle = TypographyToken.HeadlineLarge;
        headlineColor = 19;
        labelTextStyle = TypographyToken.LabelLarge;
        rangeColor = 32;
        rangeTextColor = 15;
        supportingTextColor = 19;
        weekdayTextColor = 18;
        // weekdayTextStyle reuses itemTextStyle (BodyLarge), and rowTextStyle reuses
        // weekdayTextStyle, so all three share one token. These copies rely on the assignment
        // order inside the static block.
        weekdayTextStyle = itemTextStyle;
        rowHeight = (float) 36.0;
        // Rows are 72 wide and 36 high, half the width.
        rowWidth = (float) 72.0;
        rowTextStyle = weekdayTextStyle;
        rowTextColor = 26;
        selectedRowColor = 10;
        selectedRowTextColor = 5;
        focusedRowColor = 19;
    }
}
