/*
 * Immutable value describing one capability by name, description string resource and icon.
 * Equality, hashing and text form are all based on these three fields.
 */
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class ShizukuCapability {
    public final int descriptionRes;
    public final ImageVector icon;
    public final String name;

    public ShizukuCapability(String name, int descriptionRes, ImageVector icon) {
        this.name = name;
        this.descriptionRes = descriptionRes;
        this.icon = icon;
    }

    /**
     * Equal only to another ShizukuCapability with the same name, the same descriptionRes and an
     * equal icon. Objects of any other type compare unequal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShizukuCapability)) {
            return false;
        }
        ShizukuCapability shizukuCapability = (ShizukuCapability) obj;
        if (!this.name.equals(shizukuCapability.name) || this.descriptionRes != ((ShizukuCapability) obj).descriptionRes) {
            return false;
        }
        ShizukuCapability shizukuCapability2 = (ShizukuCapability) obj;
        return this.icon.equals(shizukuCapability2.icon);
    }

    public final int hashCode() {
        // Built from the same three fields that equals compares, so capabilities that compare
        // equal produce the same hash.
        return this.icon.hashCode() + Strings.combineIntHash(this.descriptionRes, this.name.hashCode() * 31, 31);
    }

    /**
     * Produces text such as ShizukuCapability(name=…, descriptionRes=…, icon=…), using the icon's
     * own toString.
     */
    public final String toString() {
        String str = this.name;
        int i = this.descriptionRes;
        ImageVector icon = this.icon;
        StringBuilder sb = new StringBuilder("ShizukuCapability(name=");
        sb.append(str);
        sb.append(", descriptionRes=");
        sb.append(i);
        sb.append(", icon=");
        sb.append(icon);
        sb.append(")");
        return sb.toString();
    }
}
