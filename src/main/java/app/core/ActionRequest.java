/*
 * Immutable value holding an action's kind, target resource, capability string and risk level,
 * with value equality, a hash built from all four fields, and a readable string form.
 */
package app.core;

public final class ActionRequest {
    public final ActionKind kind;
    public final ResourceRef resource;
    public final String capability;
    public final RiskLevel risk;

    public ActionRequest(ActionKind kind, ResourceRef resource, String capability, RiskLevel risk) {
        this.kind = kind;
        this.resource = resource;
        this.capability = capability;
        this.risk = risk;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionRequest)) {
            return false;
        }
        ActionRequest o = (ActionRequest) other;
        // Kind and risk are compared with ==, while resource and capability go through a helper,
        // so two requests match only when all four positions agree.
        return this.kind == o.kind && AppUtilsKt2.objectsEqual(this.resource, o.resource) && AppUtilsKt2.objectsEqual(this.capability, o.capability) && this.risk == o.risk;
    }

    public int hashCode() {
        // The hash is seeded from kind times 31, then resource and capability are folded in at
        // factor 31 and risk is added; a null kind, resource or risk throws here.
        int result = this.kind.hashCode() * 31;
        return this.risk.hashCode() + BackupUtils.combineStringHash((this.resource.hashCode() + result) * 31, 31, this.capability);
    }

    public String toString() {
        return "ActionRequest(kind=" + this.kind + ", resource=" + this.resource + ", capability=" + this.capability + ", risk=" + this.risk + ")";
    }
}
