/*
 * Ten packed color values for a button across its enabled, pressed, focused, hovered and disabled
 * states, plus a border color. Equality compares every field with Color2.sameColor, and hashCode
 * covers the same ten fields.
 */
package app.core;

public final class ButtonColors2 {
    public final long disabledContainer;
    public final long enabledContainer;
    public final long enabledContent;
    public final long pressedContainer;
    public final long pressedContent;
    public final long focusedContainer;
    public final long hoveredContainer;
    public final long hoveredContent;
    public final long disabledContent;
    public final long borderColor;

    public ButtonColors2(long disabledContainer, long enabledContainer, long enabledContent, long pressedContainer, long pressedContent, long focusedContainer, long hoveredContainer, long hoveredContent, long disabledContent, long borderColor) {
        this.disabledContainer = disabledContainer;
        this.enabledContainer = enabledContainer;
        this.enabledContent = enabledContent;
        this.pressedContainer = pressedContainer;
        this.pressedContent = pressedContent;
        this.focusedContainer = focusedContainer;
        this.hoveredContainer = hoveredContainer;
        this.hoveredContent = hoveredContent;
        this.disabledContent = disabledContent;
        this.borderColor = borderColor;
    }

    /**
     * Picks one of four colors from two flags: (true, true) gives enabledContainer, (true, false)
     * pressedContainer, (false, true) hoveredContainer, (false, false) disabledContent. The other
     * six fields are not reachable through this method.
     */
    public final long colorFor(boolean z, boolean z2) {
        if (z) {
            return z2 ? enabledContainer : pressedContainer;
        }
        return z2 ? hoveredContainer : disabledContent;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Fields are compared in declaration order and the first mismatch returns false.
        if (obj != null && (obj instanceof ButtonColors2)) {
            ButtonColors2 buttoncolors = (ButtonColors2) obj;
            long otherDisabledContainer = buttoncolors.disabledContainer;
            if (!Color2.sameColor(this.disabledContainer, otherDisabledContainer)) {
                return false;
            }
            if (!Color2.sameColor(this.enabledContainer, buttoncolors.enabledContainer)) {
                return false;
            }
            if (!Color2.sameColor(this.enabledContent, buttoncolors.enabledContent)) {
                return false;
            }
            if (!Color2.sameColor(this.pressedContainer, buttoncolors.pressedContainer)) {
                return false;
            }
            if (!Color2.sameColor(this.pressedContent, buttoncolors.pressedContent)) {
                return false;
            }
            if (!Color2.sameColor(this.focusedContainer, buttoncolors.focusedContainer)) {
                return false;
            }
            if (!Color2.sameColor(this.hoveredContainer, buttoncolors.hoveredContainer)) {
                return false;
            }
            if (!Color2.sameColor(this.hoveredContent, buttoncolors.hoveredContent)) {
                return false;
            }
            if (!Color2.sameColor(this.disabledContent, buttoncolors.disabledContent)) {
                return false;
            }
            if (!Color2.sameColor(this.borderColor, buttoncolors.borderColor)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int seed = Color2.seed;
        // Each of the first nine fields is folded in with multiplier 31, starting from
        // disabledContainer's hash times 31; borderColor's hash is then added with no final
        // multiply.
        int hash = FormatUtils.combineLongHash(FormatUtils.combineLongHash(FormatUtils.combineLongHash(FormatUtils.combineLongHash(FormatUtils.combineLongHash(FormatUtils.combineLongHash(FormatUtils.combineLongHash(FormatUtils.combineLongHash(Long.hashCode(this.disabledContainer) * 31, 31, this.enabledContainer), 31, this.enabledContent), 31, this.pressedContainer), 31, this.pressedContent), 31, this.focusedContainer), 31, this.hoveredContainer), 31, this.hoveredContent), 31, this.disabledContent);
        return Long.hashCode(this.borderColor) + hash;
    }
}
