/*
 * Immutable value holding everything shown for one provider card: identity and label, brand,
 * badge, status and its label, an enabled flag, model counts with a chip list and an overflow
 * count, error and latency text, and a built-in flag. equals, hashCode and toString each cover all
 * fourteen fields in declaration order, so two cards built from equal inputs compare equal and
 * hash alike.
 */
package app.core;

import java.util.ArrayList;

public final class Card {

    public final String instanceId;

    public final String label;

    public final BrandInfo brand;

    public final String badge;

    public final CardStatus status;

    public final String statusLabel;

    public final boolean isEnabled;

    /**
     * enabledModels and totalModels are stored as given; nothing in this class keeps enabledModels
     * within totalModels.
     */
    public final int enabledModels;

    public final int totalModels;

    public final ArrayList modelChips;

    /**
     * overflow is kept as a separate count beside modelChips; nothing here ties it to the chip
     * list's size.
     */
    public final int overflow;

    public final String errorText;

    public final String latencyText;

    public final boolean isBuiltIn;

    /**
     * Only instanceId, label and latencyText are checked for null; every other reference is stored
     * exactly as passed.
     */
    public Card(String instanceId, String label, BrandInfo brand, String badge, CardStatus status, String statusLabel, boolean isEnabled, int enabledModels, int totalModels, ArrayList modelChips, int overflow, String errorText, String latencyText, boolean isBuiltIn) {
        AppUtilsKt2.checkParameterNotNull(instanceId, "instanceId");
        AppUtilsKt2.checkParameterNotNull(label, "label");
        AppUtilsKt2.checkParameterNotNull(latencyText, "latencyText");
        this.instanceId = instanceId;
        this.label = label;
        this.brand = brand;
        this.badge = badge;
        this.status = status;
        this.statusLabel = statusLabel;
        this.isEnabled = isEnabled;
        this.enabledModels = enabledModels;
        this.totalModels = totalModels;
        this.modelChips = modelChips;
        this.overflow = overflow;
        this.errorText = errorText;
        this.latencyText = latencyText;
        this.isBuiltIn = isBuiltIn;
    }

    /**
     * Brand and status are compared with != (identity), badge, statusLabel and the chip list with
     * equals, and the remaining strings through objectsEqual. Any single differing field makes the
     * cards unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Card)) {
            return false;
        }
        Card card = (Card) obj;
        if (!AppUtilsKt2.objectsEqual(this.instanceId, card.instanceId)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.label, card.label)) {
            return false;
        }
        if (this.brand != card.brand) {
            return false;
        }
        if (!this.badge.equals(card.badge)) {
            return false;
        }
        if (this.status != card.status) {
            return false;
        }
        if (!this.statusLabel.equals(card.statusLabel)) {
            return false;
        }
        if (this.isEnabled != card.isEnabled) {
            return false;
        }
        if (this.enabledModels != card.enabledModels) {
            return false;
        }
        if (this.totalModels != card.totalModels) {
            return false;
        }
        if (!this.modelChips.equals(card.modelChips)) {
            return false;
        }
        if (this.overflow != card.overflow) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.errorText, card.errorText)) {
            return false;
        }
        return AppUtilsKt2.objectsEqual(this.latencyText, card.latencyText) && this.isBuiltIn == card.isBuiltIn;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, starting from instanceId's hash times 31; each
        // helper is handed the running value and 31 together with the next field.
        int d = StringsHash.mixString((this.brand.hashCode() + StringsHash.mixString(this.instanceId.hashCode() * 31, 31, this.label)) * 31, 31, this.badge);
        int hashCode = this.status.hashCode() + d;
        int e = StringsHash.mixBoolean(StringsHash.mixString(hashCode * 31, 31, this.statusLabel), 31, this.isEnabled);
        int b = Strings.mixInt(this.totalModels, Strings.mixInt(this.enabledModels, e, 31), 31);
        int e2 = FormatUtils.mixHash(this.modelChips, b, 31);
        int b2 = Strings.mixInt(this.overflow, e2, 31);
        String str = this.errorText;
        // errorText is the only field given an explicit null check here and contributes 0 when
        // absent; isBuiltIn's hash is added last, without a further multiply.
        return Boolean.hashCode(this.isBuiltIn) + StringsHash.mixString((b2 + (str == null ? 0 : str.hashCode())) * 31, 31, this.latencyText);
    }

    /**
     * Produces Card(instanceId=…, …, isBuiltIn=…) with fields in declaration order; the final
     * helper appends the flag and the closing parenthesis and returns the text.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Card(instanceId=");
        sb.append(this.instanceId);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", brand=");
        sb.append(this.brand);
        sb.append(", badge=");
        sb.append(this.badge);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", statusLabel=");
        sb.append(this.statusLabel);
        sb.append(", isEnabled=");
        sb.append(this.isEnabled);
        sb.append(", enabledModels=");
        sb.append(this.enabledModels);
        sb.append(", totalModels=");
        sb.append(this.totalModels);
        sb.append(", modelChips=");
        sb.append(this.modelChips);
        sb.append(", overflow=");
        sb.append(this.overflow);
        sb.append(", errorText=");
        sb.append(this.errorText);
        sb.append(", latencyText=");
        sb.append(this.latencyText);
        sb.append(", isBuiltIn=");
        return FormatUtils.appendFlagAndClose(sb, this.isBuiltIn, ")");
    }
}
