/*
 * Value object for a list of permissions whose equality and hash come from the list alone, so two
 * requests with equal lists in the same order match.
 */
package app.core;

import java.util.List;

public final class PermissionRequest {
    public final List permissions;

    public PermissionRequest(List permissions) {
        // A null list is rejected here, so equals and hashCode use the field without null checks.
        AppUtilsKt2.checkParameterNotNull(permissions, "permissions");
        this.permissions = permissions;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PermissionRequest)) {
            return false;
        }
        PermissionRequest request = (PermissionRequest) other;
        if (!AppUtilsKt2.objectsEqual(this.permissions, request.permissions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.permissions.hashCode();
    }

    @Override
    public final String toString() {
        return "AndroidPermissionRequest(permissions=" + this.permissions + ")";
    }
}
