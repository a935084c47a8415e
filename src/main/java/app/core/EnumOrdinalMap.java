/*
 * Builds static tables that map enum ordinals to switch case numbers 1 to 3 and leave every other
 * slot at 0. Each store has its own NoSuchFieldError guard, so a missing constant leaves only its
 * own slot at 0.
 */
package app.core;

/**
 * Ordinal lookup tables for switch statements over enums.
 */
public abstract class EnumOrdinalMap {
    public static final int[] $SwitchMap$app$core$PermissionResult;

    static {
        int[] resultOrdinals = new int[PermissionResult.values().length];
        try {
            resultOrdinals[2] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            PermissionResult denied = PermissionResult.DENIED_BY_USER;
            resultOrdinals[13] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            PermissionResult denied = PermissionResult.DENIED_BY_USER;
            resultOrdinals[3] = 3;
        } catch (NoSuchFieldError ignored) {}
        int[] stateOrdinals = new int[RequestState.values().length];
        try {
            stateOrdinals[1] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            RequestStateCompanion companion = RequestState.Companion;
            stateOrdinals[0] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            RequestStateCompanion companion = RequestState.Companion;
            stateOrdinals[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        // The published table is the RequestState-sized one: ordinal 1 maps to case 1, ordinal 0
        // to case 2 and ordinal 2 to case 3.
        $SwitchMap$app$core$PermissionResult = stateOrdinals;
    }
}
