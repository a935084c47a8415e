/*
 * Value record of a tab's left edge, width and content width, compared field by field through
 * FloatUtils.isEqual.
 */
package app.core;

public final class TabPosition {
    public final float left;
    public final float width;
    public final float contentWidth;

    public TabPosition(float left, float width, float contentWidth) {
        this.left = left;
        this.width = width;
        this.contentWidth = contentWidth;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TabPosition)) {
            return false;
        }
        TabPosition tabPosition = (TabPosition)object;
        if (!FloatUtils.isEqual(this.left, tabPosition.left)) {
            return false;
        }
        if (!FloatUtils.isEqual(this.width, tabPosition.width)) {
            return false;
        }
        return FloatUtils.isEqual(this.contentWidth, tabPosition.contentWidth);
    }

    public final int hashCode() {
        // The hash combines left, then width, then adds contentWidth, covering the same three
        // fields that equals compares.
        return Float.hashCode(this.contentWidth) + Strings.combineFloatHash(this.width, Float.hashCode(this.left) * 31, 31);
    }

    public final String toString() {
        String left = String.valueOf(FloatUtils.formatDp(this.left));
        // right is not stored but derived for display: left 16 and width 80 print right as 96.
        return "TabPosition(left=" + left + ", right=" + FloatUtils.formatDp(this.left + this.width) + ", width=" + FloatUtils.formatDp(this.width) + ", contentWidth=" + FloatUtils.formatDp(this.contentWidth) + ")";
    }
}
