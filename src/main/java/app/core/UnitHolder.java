/*
 * Package-private helper that returns the Kotlin Unit singleton, used as PermissionRequestAction's
 * return value.
 */
package app.core;

import kotlin.Unit;

final class UnitHolder {
    private UnitHolder() {
    }

    static Unit unit() {
        return Unit.INSTANCE;
    }
}
