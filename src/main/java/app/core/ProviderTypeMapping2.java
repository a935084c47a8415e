/*
 * Builds a lookup table over ProviderType. It is an int array sized to the number of enum values,
 * in which the fixed positions 0 to 10 are mapped to case numbers 1 to 11. Each store sits in its
 * own try that ignores NoSuchFieldError, so a failing entry leaves its slot at 0 and the other
 * entries still fill. Because index 10 is written, the enum needs at least 11 values; with fewer,
 * class initialization fails with ArrayIndexOutOfBoundsException.
 */
package app.core;

import com.priviren.app.data.model.ProviderType$Companion;

public abstract class ProviderTypeMapping2 {
    /**
     * Indexed by enum position; a slot holding 0 has no case number.
     */
    public static final int[] $SwitchMap$app$core$ProviderType;

    static {
        int[] mapping = new int[ProviderType.values().length];
        try {
            ProviderType$Companion companion = ProviderType.Companion;
            // Example: position 6 maps to case 1 and position 0 maps to case 7. Slots past
            // position 10 keep 0.
            mapping[6] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ProviderType$Companion companion = ProviderType.Companion;
            mapping[7] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ProviderType$Companion companion = ProviderType.Companion;
            mapping[1] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            ProviderType$Companion companion = ProviderType.Companion;
            mapping[2] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            ProviderType$Companion companion = ProviderType.Companion;
            mapping[3] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            ProviderType$Companion companion = ProviderType.Companion;
            mapping[8] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            ProviderType$Companion companion = ProviderType.Companion;
            mapping[0] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            ProviderType$Companion companion = ProviderType.Companion;
            mapping[4] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            ProviderType$Companion companion = ProviderType.Companion;
            mapping[5] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            ProviderType$Companion companion = ProviderType.Companion;
            mapping[9] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            ProviderType$Companion companion = ProviderType.Companion;
            mapping[10] = 11;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$core$ProviderType = mapping;
    }
}
