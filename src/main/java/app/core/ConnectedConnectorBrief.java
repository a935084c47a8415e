/*
 * Immutable value holding one connector's brief, with equals over all four fields, a hashCode
 * built from the same fields and a toString that lists them.
 */
package app.core;

/** 已连接 Connector 的摘要：显示名、能力、工具数与场景。 */
public final class ConnectedConnectorBrief {
    public final String displayName; // 显示名
    public final String capability; // 能力 key
    public final int toolCount; // 工具数
    public final String scenario;

    /**
     * Parameter order (displayName, toolCount, capability, scenario) differs from field order, so
     * positional callers must put the count second; only capability is null-checked.
     */
    public ConnectedConnectorBrief(
            String displayName, int toolCount, String capability, String scenario) {
        AppUtilsKt2.checkParameterNotNull(capability, "capability");
        this.displayName = displayName;
        this.capability = capability;
        this.toolCount = toolCount;
        this.scenario = scenario;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectedConnectorBrief)) {
            return false;
        }
        ConnectedConnectorBrief connectedConnectorBrief = (ConnectedConnectorBrief) other;
        // Fields are compared in declaration order and the first mismatch returns false; the
        // strings go through objectsEqual, the count through ==.
        if (!AppUtilsKt2.objectsEqual(this.displayName, connectedConnectorBrief.displayName)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.capability, connectedConnectorBrief.capability)) {
            return false;
        }
        if (this.toolCount != connectedConnectorBrief.toolCount) {
            return false;
        }
        return AppUtilsKt2.objectsEqual(this.scenario, connectedConnectorBrief.scenario);
    }

    public final int hashCode() {
        // displayName and scenario are dereferenced directly here, so both must be non-null for
        // hashing even though the constructor checks only capability.
        int m = BackupUtils.combineStringHash(this.displayName.hashCode() * 31, 31, this.capability);
        return this.scenario.hashCode() + Strings.combineIntHash(this.toolCount, m, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ConnectedConnectorBrief(displayName=");
        sb.append(this.displayName);
        sb.append(", capability=");
        sb.append(this.capability);
        sb.append(", toolCount=");
        sb.append(this.toolCount);
        sb.append(", scenario=");
        return StringBuilders.appendWithSuffix(sb, this.scenario, ")");
    }
}
