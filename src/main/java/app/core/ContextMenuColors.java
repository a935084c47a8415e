/*
 * Holds five packed color values for a context menu: background, text and icon colors, plus
 * disabled text and disabled icon colors. equals compares each pair with Color2.colorEquals,
 * hashCode chains the Long hashes with multiplier 31, and toString renders every color through
 * Color2's string form.
 */
package app.core;

public final class ContextMenuColors {
    public final long backgroundColor;
    public final long disabledIconColor;
    public final long disabledTextColor;
    public final long iconColor;
    public final long textColor;

    /**
     * Parameters are positional in the order background, text, icon, disabled text, disabled icon.
     * This differs from the field declaration order, so callers must follow the constructor.
     */
    public ContextMenuColors(long j, long j2, long j3,
                             long j4, long j5) {
        this.backgroundColor = j;
        this.textColor = j2;
        this.iconColor = j3;
        this.disabledTextColor = j4;
        this.disabledIconColor = j5;
    }

    public final boolean equals(Object obj) {
        long j;
        long j2;
        long j3;
        long j4;
        boolean zColorEquals;
        boolean zColorEquals2;
        boolean zColorEquals3;
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ContextMenuColors)) {
            return false;
        }
        ContextMenuColors contextMenuColors = (ContextMenuColors) obj;
        j = contextMenuColors.backgroundColor;
        // Colors are compared in constructor order, and the method returns false at the first pair
        // that colorEquals rejects.
        zColorEquals = Color2.colorEquals(this.backgroundColor, j);
        if (!zColorEquals) {
            return false;
        }
        j2 = contextMenuColors.textColor;
        zColorEquals2 = Color2.colorEquals(this.textColor, j2);
        if (!zColorEquals2) {
            return false;
        }
        j3 = contextMenuColors.iconColor;
        zColorEquals3 = Color2.colorEquals(this.iconColor, j3);
        if (!zColorEquals3) {
            return false;
        }
        j4 = contextMenuColors.disabledTextColor;
        if (!Color2.colorEquals(this.disabledTextColor, j4)) {
            return false;
        }
        long jD = this.disabledIconColor;
        long jD2 = contextMenuColors.disabledIconColor;
        return Color2.colorEquals(jD, jD2);
    }

    public final int hashCode() {
        int iHashCode;
        long jD;
        int iCombineLongHash;
        int iCombineLongHash2;
        int iCombineLongHash3;
        iHashCode = Color2.seed;
        // The chain is h = Long.hashCode(background) * 31, with text, icon and disabled text
        // folded in with multiplier 31 and disabledIcon added last. For example, a background of
        // 5L starts h at 155.
        int iHashCode2 = Long.hashCode(this.backgroundColor) * 31;
        jD = this.textColor;
        iCombineLongHash = FormatUtils.combineLongHash(iHashCode2, 31, jD);
        iCombineLongHash2 = FormatUtils.combineLongHash(iCombineLongHash, 31, this.iconColor);
        iCombineLongHash3 = FormatUtils.combineLongHash(iCombineLongHash2, 31, this.disabledTextColor);
        return iCombineLongHash3 + Long.hashCode(this.disabledIconColor);
    }

    public final String toString() {
        // Each appendColorField call writes one color followed by the next label. The last color
        // is appended directly and then closed with ')'.
        StringBuilder sb = new StringBuilder("ContextMenuColors(backgroundColor=");
        long j = this.backgroundColor;
        FormatUtils.appendColorField(j, ", textColor=", sb);
        long j2 = this.textColor;
        FormatUtils.appendColorField(j2, ", iconColor=", sb);
        long j3 = this.iconColor;
        FormatUtils.appendColorField(j3, ", disabledTextColor=", sb);
        long j4 = this.disabledTextColor;
        FormatUtils.appendColorField(j4, ", disabledIconColor=", sb);
        sb.append((Object) Color2.toColorString(this.disabledIconColor));
        sb.append(')');
        return sb.toString();
    }
}
