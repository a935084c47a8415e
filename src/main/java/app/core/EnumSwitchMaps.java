/*
 * Builds int tables in a static initializer that turn an enum constant's ordinal into a 1-based
 * case number, one each for ConnectorStatus, ConnectorKind, DiscoveryFailure, ConnectorError and
 * AuthScheme. Each table is sized to its enum's value count, and slots never written stay 0. The
 * table built last is the one stored in the public field.
 */
package app.core;

// Ordinal lookup tables used by switch statements over these enums.
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$app$core$ConnectorStatus;

    static {
        // Ordinals 1, 2, 0 and 3 map to cases 1 to 4, so ordinal 0 maps to case 3. The enum needs
        // at least four values, or the index throws ArrayIndexOutOfBoundsException, which no catch
        // here handles.
        int[] statusMap = new int[ConnectorStatus.values().length];
        // Each write has its own catch for NoSuchFieldError, so a failure in one entry leaves that
        // slot at 0 and the remaining entries still run.
        try {
            statusMap[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ConnectorStatus status = ConnectorStatus.READY;
            statusMap[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ConnectorStatus status = ConnectorStatus.READY;
            statusMap[0] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ConnectorStatus status = ConnectorStatus.READY;
            statusMap[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        int[] kindMap = new int[ConnectorKind.values().length];
        try {
            kindMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ConnectorKind[] kinds = ConnectorKind.$VALUES;
            kindMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        // Ordinals 0, 1, 7, 5 and 4 map to cases 1 to 5; ordinals 2, 3 and 6 stay 0. Index 7
        // requires at least eight DiscoveryFailure values.
        int[] failureMap = new int[DiscoveryFailure.values().length];
        try {
            failureMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            DiscoveryFailure failure = DiscoveryFailure.DISCOVERY_FAILED;
            failureMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            DiscoveryFailure failure = DiscoveryFailure.DISCOVERY_FAILED;
            failureMap[7] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            DiscoveryFailure failure = DiscoveryFailure.DISCOVERY_FAILED;
            failureMap[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            DiscoveryFailure failure = DiscoveryFailure.DISCOVERY_FAILED;
            failureMap[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        // Ordinals 0 to 8 map to cases 1 to 9 in order, so ConnectorError needs at least nine
        // values.
        int[] errorMap = new int[ConnectorError.values().length];
        try {
            errorMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ConnectorError error = ConnectorError.INVALID_URL;
            errorMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ConnectorError error = ConnectorError.INVALID_URL;
            errorMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ConnectorError error = ConnectorError.INVALID_URL;
            errorMap[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ConnectorError error = ConnectorError.INVALID_URL;
            errorMap[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ConnectorError error = ConnectorError.INVALID_URL;
            errorMap[5] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ConnectorError error = ConnectorError.INVALID_URL;
            errorMap[6] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            ConnectorError error = ConnectorError.INVALID_URL;
            errorMap[7] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            ConnectorError error = ConnectorError.INVALID_URL;
            errorMap[8] = 9;
        } catch (NoSuchFieldError e) {
        }
        // Ordinals 1, 2 and 3 keep their own number as the case, and ordinal 0 becomes case 4.
        int[] schemeMap = new int[AuthScheme.values().length];
        try {
            schemeMap[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            AuthScheme scheme = AuthScheme.NONE;
            schemeMap[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            AuthScheme scheme = AuthScheme.NONE;
            schemeMap[3] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            AuthScheme scheme = AuthScheme.NONE;
            schemeMap[0] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$core$ConnectorStatus = schemeMap;
    }
}
