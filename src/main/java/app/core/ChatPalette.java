/*
 * Holds one immutable set of packed color values for the chat UI, plus an isDark flag, as public
 * final fields set once by a single positional constructor. equals, hashCode and toString give the
 * class value semantics. Each walks the 33 colors in declaration order: equals through
 * Color2.equalsColor, hashCode through nested FormatUtils.hashLong calls seeded from isDark, and
 * toString through Color2.describe. Two palettes built from the same arguments therefore compare
 * equal. The getters return fields that callers can also read directly.
 */
package app.core;

import androidx.compose.ui.graphics.Color;

/** Color palette of the chat UI. */
public final class ChatPalette {
    /**
     * Compared before any color in equals, printed first by toString, and the only non-color input
     * to the hashCode seed.
     */
    public final boolean isDark;
    /**
     * Each color is a packed long. equals and toString go through Color helpers instead of
     * treating the values as plain numbers.
     */
    public final long background;
    /**
     * This and every following long uses the same packed encoding as background. All 33 colors
     * take part in equals, hashCode and toString, so a new color field must be added to each of
     * them and to the constructor, in the same position.
     */
    public final long secondaryBg;
    public final long inputBg;
    public final long inputIconBg;
    public final long inputIconBorder;
    public final long inputBorder;
    public final long primaryText;
    public final long secondaryText;
    public final long tertiaryText;
    public final long disabledText;
    public final long userBubble;
    public final long toolBg;
    public final long toolBorder;
    public final long toolCapsuleBg;
    public final long separator;
    public final long sendButton;
    public final long sendButtonDisabled;
    public final long codeBlockBg;
    public final long codeBlockText;
    public final long inlineCodeBg;
    public final long inlineCodeText;
    public final long link;
    public final long blockquoteBar;
    public final long thinking;
    public final long warningBg;
    public final long warningText;
    public final long tableBorder;
    public final long inputShadow;
    public final long toastBg;
    public final long thumbnailBorder;
    public final long sheetHeaderBg;
    public final long sheetHeaderBorder;
    public final long fabAccent;

    /**
     * Takes isDark and then 33 colors strictly by position, in field declaration order. Every
     * color is a long, so swapping two arguments still compiles and silently colors the wrong
     * element. Some parameter names are shorter than their fields (bg, tertiary, disabled, user,
     * toolCapsuleBackground), but each value still lands in the field at its own position.
     */
    public ChatPalette(boolean isDark, long bg, long secondaryBg, long inputBg, long inputIconBg, long inputIconBorder, long inputBorder, long primaryText, long secondaryText, long tertiary, long disabled, long user, long toolBg, long toolBorder, long toolCapsuleBackground, long separator, long sendButton, long sendButtonDisabled, long codeBlockBg, long codeBlockText, long inlineCodeBg, long inlineCodeText, long link, long blockquoteBar, long thinking, long warningBg, long warningText, long tableBorder, long inputShadow, long toastBg, long thumbnailBorder, long sheetHeaderBg, long sheetHeaderBorder, long fabAccent) {
        this.isDark = isDark;
        this.background = bg;
        this.secondaryBg = secondaryBg;
        this.inputBg = inputBg;
        this.inputIconBg = inputIconBg;
        this.inputIconBorder = inputIconBorder;
        this.inputBorder = inputBorder;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiary;
        this.disabledText = disabled;
        this.userBubble = user;
        this.toolBg = toolBg;
        this.toolBorder = toolBorder;
        this.toolCapsuleBg = toolCapsuleBackground;
        this.separator = separator;
        this.sendButton = sendButton;
        this.sendButtonDisabled = sendButtonDisabled;
        this.codeBlockBg = codeBlockBg;
        this.codeBlockText = codeBlockText;
        this.inlineCodeBg = inlineCodeBg;
        this.inlineCodeText = inlineCodeText;
        this.link = link;
        this.blockquoteBar = blockquoteBar;
        this.thinking = thinking;
        this.warningBg = warningBg;
        this.warningText = warningText;
        this.tableBorder = tableBorder;
        this.inputShadow = inputShadow;
        this.toastBg = toastBg;
        this.thumbnailBorder = thumbnailBorder;
        this.sheetHeaderBg = sheetHeaderBg;
        this.sheetHeaderBorder = sheetHeaderBorder;
        this.fabAccent = fabAccent;
    }

    /**
     * Returns the field unchanged; reading the public field gives the same value.
     */
    public final long getInputIconBg() {
        return this.inputIconBg;
    }

    public final long getLink() {
        return this.link;
    }

    public final long getPrimaryText() {
        return this.primaryText;
    }

    public final long getSecondaryBg() {
        return this.secondaryBg;
    }

    public final long getSecondaryText() {
        return this.secondaryText;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity short-circuit: a palette equals itself without running the 34 field
        // comparisons.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check.
        if (!(other instanceof ChatPalette)) {
            return false;
        }
        ChatPalette that = (ChatPalette) other;
        // isDark is checked first, so a light and a dark palette with identical colors are never
        // equal.
        if (this.isDark != that.isDark) {
            return false;
        }
        // Colors go through Color2.equalsColor rather than ==, as the field comment above
        // requires. The checks stop at the first difference, so their order affects only speed,
        // not the result.
        if (!Color2.equalsColor(this.background, that.background)) {
            return false;
        }
        if (!Color2.equalsColor(this.secondaryBg, that.secondaryBg)) {
            return false;
        }
        if (!Color2.equalsColor(this.inputBg, that.inputBg)) {
            return false;
        }
        if (!Color2.equalsColor(this.inputIconBg, that.inputIconBg)) {
            return false;
        }
        if (!Color2.equalsColor(this.inputIconBorder, that.inputIconBorder)) {
            return false;
        }
        if (!Color2.equalsColor(this.inputBorder, that.inputBorder)) {
            return false;
        }
        if (!Color2.equalsColor(this.primaryText, that.primaryText)) {
            return false;
        }
        if (!Color2.equalsColor(this.secondaryText, that.secondaryText)) {
            return false;
        }
        if (!Color2.equalsColor(this.tertiaryText, that.tertiaryText)) {
            return false;
        }
        if (!Color2.equalsColor(this.disabledText, that.disabledText)) {
            return false;
        }
        if (!Color2.equalsColor(this.userBubble, that.userBubble)) {
            return false;
        }
        if (!Color2.equalsColor(this.toolBg, that.toolBg)) {
            return false;
        }
        if (!Color2.equalsColor(this.toolBorder, that.toolBorder)) {
            return false;
        }
        if (!Color2.equalsColor(this.toolCapsuleBg, that.toolCapsuleBg)) {
            return false;
        }
        if (!Color2.equalsColor(this.separator, that.separator)) {
            return false;
        }
        if (!Color2.equalsColor(this.sendButton, that.sendButton)) {
            return false;
        }
        if (!Color2.equalsColor(this.sendButtonDisabled, that.sendButtonDisabled)) {
            return false;
        }
        if (!Color2.equalsColor(this.codeBlockBg, that.codeBlockBg)) {
            return false;
        }
        if (!Color2.equalsColor(this.codeBlockText, that.codeBlockText)) {
            return false;
        }
        if (!Color2.equalsColor(this.inlineCodeBg, that.inlineCodeBg)) {
            return false;
        }
        if (!Color2.equalsColor(this.inlineCodeText, that.inlineCodeText)) {
            return false;
        }
        if (!Color2.equalsColor(this.link, that.link)) {
            return false;
        }
        if (!Color2.equalsColor(this.blockquoteBar, that.blockquoteBar)) {
            return false;
        }
        if (!Color2.equalsColor(this.thinking, that.thinking)) {
            return false;
        }
        if (!Color2.equalsColor(this.warningBg, that.warningBg)) {
            return false;
        }
        if (!Color2.equalsColor(this.warningText, that.warningText)) {
            return false;
        }
        if (!Color2.equalsColor(this.tableBorder, that.tableBorder)) {
            return false;
        }
        if (!Color2.equalsColor(this.inputShadow, that.inputShadow)) {
            return false;
        }
        if (!Color2.equalsColor(this.toastBg, that.toastBg)) {
            return false;
        }
        if (!Color2.equalsColor(this.thumbnailBorder, that.thumbnailBorder)) {
            return false;
        }
        if (!Color2.equalsColor(this.sheetHeaderBg, that.sheetHeaderBg)) {
            return false;
        }
        if (!Color2.equalsColor(this.sheetHeaderBorder, that.sheetHeaderBorder)) {
            return false;
        }
        if (!Color2.equalsColor(this.fabAccent, that.fabAccent)) {
            return false;
        }
        // Reached only when isDark and all 33 colors match.
        return true;
    }

    public final long getSendButtonDisabled() {
        return this.sendButtonDisabled;
    }

    public final long getSheetHeaderBg() {
        return this.sheetHeaderBg;
    }

    public final long getTertiaryText() {
        return this.tertiaryText;
    }

    @Override
    public final int hashCode() {
        // Seed from isDark: Boolean.hashCode gives 1231 for true and 1237 for false. A dark
        // palette therefore starts at 1231 * 31 = 38161, and a light one at 1237 * 31 = 38347.
        int seed = Boolean.hashCode(this.isDark) * 31;
        int hashSeed = Color2.hashSeed;
        // Folds the 23 colors from background through blockquoteBar into the seed by nesting
        // FormatUtils.hashLong. The innermost call takes background, so reading outward follows
        // declaration order. Each call receives the running value, the multiplier 31 and the next
        // color.
        int first = FormatUtils.hashLong(FormatUtils.hashLong(FormatUtils.hashLong(FormatUtils.hashLong(
                FormatUtils.hashLong(FormatUtils.hashLong(FormatUtils.hashLong(FormatUtils.hashLong(
                FormatUtils.hashLong(FormatUtils.hashLong(FormatUtils.hashLong(FormatUtils.hashLong(
                FormatUtils.hashLong(FormatUtils.hashLong(FormatUtils.hashLong(FormatUtils.hashLong(
                FormatUtils.hashLong(FormatUtils.hashLong(FormatUtils.hashLong(FormatUtils.hashLong(
                FormatUtils.hashLong(FormatUtils.hashLong(FormatUtils.hashLong(
                seed, 31, this.background), 31, this.secondaryBg), 31, this.inputBg), 31, this.inputIconBg),
                31, this.inputIconBorder), 31, this.inputBorder), 31, this.primaryText), 31, this.secondaryText),
                31, this.tertiaryText), 31, this.disabledText), 31, this.userBubble), 31, this.toolBg),
                31, this.toolBorder), 31, this.toolCapsuleBg), 31, this.separator), 31, this.sendButton),
                31, this.sendButtonDisabled), 31, this.codeBlockBg), 31, this.codeBlockText), 31, this.inlineCodeBg),
                31, this.inlineCodeText), 31, this.link), 31, this.blockquoteBar);
        // Continues from first: thinking is added directly through Long.hashCode and the sum is
        // multiplied by 31. The eight colors warningBg through sheetHeaderBorder are then folded
        // in with the same nested calls.
        int second = FormatUtils.hashLong(FormatUtils.hashLong(FormatUtils.hashLong(FormatUtils.hashLong(
                FormatUtils.hashLong(FormatUtils.hashLong(FormatUtils.hashLong(FormatUtils.hashLong(
                (Long.hashCode(this.thinking) + first) * 31, 31, this.warningBg), 31, this.warningText),
                31, this.tableBorder), 31, this.inputShadow), 31, this.toastBg), 31, this.thumbnailBorder),
                31, this.sheetHeaderBg), 31, this.sheetHeaderBorder);
        // fabAccent is added last with no further multiply, ending the chain. Together with
        // isDark, the hash covers the same 34 fields that equals compares.
        return Long.hashCode(this.fabAccent) + second;
    }

    public final long getToolBg() {
        return this.toolBg;
    }

    public final long getToolBorder() {
        return this.toolBorder;
    }

    @Override
    public final String toString() {
        // Each color is converted through Color2.describe before the string is built, so the
        // output shows what describe produces for each packed value, not the raw long.
        String backgroundColorString = Color2.describe(this.background);
        String secondaryBackgroundColorString = Color2.describe(this.secondaryBg);
        String inputBackgroundColorString = Color2.describe(this.inputBg);
        String inputIconBackgroundColorString = Color2.describe(this.inputIconBg);
        String inputIconBorderColorString = Color2.describe(this.inputIconBorder);
        String inputBorderColorString = Color2.describe(this.inputBorder);
        String primaryTextColorString = Color2.describe(this.primaryText);
        String secondaryTextColorString = Color2.describe(this.secondaryText);
        String tertiaryTextColorString = Color2.describe(this.tertiaryText);
        String disabledTextColorString = Color2.describe(this.disabledText);
        String userBubbleColorString = Color2.describe(this.userBubble);
        String toolBackgroundColorString = Color2.describe(this.toolBg);
        String toolBorderColorString = Color2.describe(this.toolBorder);
        String toolCapsuleBackgroundColorString = Color2.describe(this.toolCapsuleBg);
        String separatorColorString = Color2.describe(this.separator);
        String sendButtonColorString = Color2.describe(this.sendButton);
        String sendButtonDisabledColorString = Color2.describe(this.sendButtonDisabled);
        String codeBlockBackgroundColorString = Color2.describe(this.codeBlockBg);
        String codeBlockTextColorString = Color2.describe(this.codeBlockText);
        String inlineCodeBackgroundColorString = Color2.describe(this.inlineCodeBg);
        String inlineCodeTextColorString = Color2.describe(this.inlineCodeText);
        String linkColorString = Color2.describe(this.link);
        String blockquoteBarColorString = Color2.describe(this.blockquoteBar);
        String thinkingColorString = Color2.describe(this.thinking);
        String warningBackgroundColorString = Color2.describe(this.warningBg);
        String warningTextColorString = Color2.describe(this.warningText);
        String tableBorderColorString = Color2.describe(this.tableBorder);
        String inputShadowColorString = Color2.describe(this.inputShadow);
        String toastBackgroundColorString = Color2.describe(this.toastBg);
        String thumbnailBorderColorString = Color2.describe(this.thumbnailBorder);
        String sheetHeaderBackgroundColorString = Color2.describe(this.sheetHeaderBg);
        String sheetHeaderBorderColorString = Color2.describe(this.sheetHeaderBorder);
        String fabAccentColorString = Color2.describe(this.fabAccent);
        // Produces ChatPalette(isDark=..., background=..., ..., fabAccent=...) with the fields in
        // declaration order.
        StringBuilder builder = new StringBuilder("ChatPalette(isDark=");
        builder.append(this.isDark);
        builder.append(", background=");
        builder.append(backgroundColorString);
        builder.append(", secondaryBg=");
        // Each appendPair call gets a color string, the next field's label, that field's string
        // and the label after it. The label passed last in one call is therefore completed by the
        // first value of the following call.
        SharedHelpers.appendPair(builder, secondaryBackgroundColorString, ", inputBg=", inputBackgroundColorString, ", inputIconBg=");
        SharedHelpers.appendPair(builder, inputIconBackgroundColorString, ", inputIconBorder=", inputIconBorderColorString, ", inputBorder=");
        SharedHelpers.appendPair(builder, inputBorderColorString, ", primaryText=", primaryTextColorString, ", secondaryText=");
        SharedHelpers.appendPair(builder, secondaryTextColorString, ", tertiaryText=", tertiaryTextColorString, ", disabledText=");
        SharedHelpers.appendPair(builder, disabledTextColorString, ", userBubble=", userBubbleColorString, ", toolBg=");
        SharedHelpers.appendPair(builder, toolBackgroundColorString, ", toolBorder=", toolBorderColorString, ", toolCapsuleBg=");
        SharedHelpers.appendPair(builder, toolCapsuleBackgroundColorString, ", separator=", separatorColorString, ", sendButton=");
        SharedHelpers.appendPair(builder, sendButtonColorString, ", sendButtonDisabled=", sendButtonDisabledColorString, ", codeBlockBg=");
        SharedHelpers.appendPair(builder, codeBlockBackgroundColorString, ", codeBlockText=", codeBlockTextColorString, ", inlineCodeBg=");
        SharedHelpers.appendPair(builder, inlineCodeBackgroundColorString, ", inlineCodeText=", inlineCodeTextColorString, ", link=");
        SharedHelpers.appendPair(builder, linkColorString, ", blockquoteBar=", blockquoteBarColorString, ", thinking=");
        SharedHelpers.appendPair(builder, thinkingColorString, ", warningBg=", warningBackgroundColorString, ", warningText=");
        SharedHelpers.appendPair(builder, warningTextColorString, ", tableBorder=", tableBorderColorString, ", inputShadow=");
        SharedHelpers.appendPair(builder, inputShadowColorString, ", toastBg=", toastBackgroundColorString, ", thumbnailBorder=");
        SharedHelpers.appendPair(builder, thumbnailBorderColorString, ", sheetHeaderBg=", sheetHeaderBackgroundColorString, ", sheetHeaderBorder=");
        // The final call appends the sheetHeaderBorder value, the fabAccent label and value and
        // the closing parenthesis, then returns the finished string.
        return ExtraHelpers.appendPairAndBuild(builder, sheetHeaderBorderColorString, ", fabAccent=", fabAccentColorString, ")");
    }
}
