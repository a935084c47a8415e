/*
 * Mutable holder for a single int group index that can be shared and updated in place.
 */
package app.core;

public final class GroupAnchor {
    public int groupIndex;

    public GroupAnchor(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    public final String toString() {
        Integer valueOf = Integer.valueOf(this.groupIndex);
        StringBuilder sb = new StringBuilder();
        sb.append("IntRef(element = ");
        sb.append(valueOf);
        sb.append(")@");
        int hash = hashCode();
        ComposeUtils.checkRadix(16);
        String str = Integer.toString(hash, 16);
        AppUtilsKt2.requireNonNullNamed(str, "toString(...)");
        return StringBuilders.finishString(sb, str, "");
    }
}
