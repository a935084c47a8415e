/*
 * Immutable value that bundles a preset choice with three optional strings, an optional brand and
 * an enabled flag. The equality, hash and string forms all cover the same six fields in the same
 * order, so two instances with equal field values compare equal and hash alike.
 */
package app.core;

public final class AddPreset {
    public final PresetChoice choice;
    public final String title;
    public final String badge;
    public final BrandInfo brand;
    public final boolean enabled;
    public final String subtitle;

    public AddPreset(
            PresetChoice presetChoice,
            String str,
            String str2,
            BrandInfo brandInfo,
            boolean z,
            String str3) {
        // Only choice is checked for null. title, badge, brand and subtitle are stored as given
        // and may be null.
        AppUtilsKt2.checkParameterNotNull(presetChoice, "choice");
        this.choice = presetChoice;
        this.title = str;
        this.badge = str2;
        this.brand = brandInfo;
        this.enabled = z;
        this.subtitle = str3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddPreset)) {
            return false;
        }
        AddPreset addPreset = (AddPreset) obj;
        // choice and brand are compared with ==, so they match only when both sides hold the same
        // instance. The three strings go through objectsEqual.
        return this.choice == addPreset.choice
                && AppUtilsKt2.objectsEqual(this.title, addPreset.title)
                && AppUtilsKt2.objectsEqual(this.badge, addPreset.badge)
                && this.brand == addPreset.brand
                && this.enabled == addPreset.enabled
                && AppUtilsKt2.objectsEqual(this.subtitle, addPreset.subtitle);
    }

    public final int hashCode() {
        // The hash folds fields in declaration order with multiplier 31: choice's hash times 31 is
        // combined with title, and that result is combined with badge.
        int iCombineStringHash =
                BackupUtils.combineStringHash(
                        BackupUtils.combineStringHash(this.choice.hashCode() * 31, 31, this.title),
                        31,
                        this.badge);
        // brand adds 0 when null. The running sum is multiplied by 31 before enabled is folded in,
        // so field order affects the result.
        int iCombineBooleanHash =
                BackupUtils.combineBooleanHash(
                        ((this.brand == null ? 0 : this.brand.hashCode()) + iCombineStringHash) * 31, 31, this.enabled);
        String str = this.subtitle;
        // subtitle is added last without a further multiply, and a null subtitle adds 0.
        return iCombineBooleanHash + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        return "AddPreset(choice="
                + this.choice
                + ", title="
                + this.title
                + ", badge="
                + this.badge
                + ", brand="
                + this.brand
                + ", enabled="
                + this.enabled
                + ", subtitle="
                + this.subtitle
                + ")";
    }
}
