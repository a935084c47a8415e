/*
 * Reports, as a Boolean, whether POST_NOTIFICATIONS is granted for the owner's context, checking
 * again on each invoke call. index picks a branch, but both branches run the same test, so every
 * index returns the same answer.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import app.core.CoroutineEffects;

public final class NotificationPermissionCheck implements Function0 {

    public final int index;
    public final NotificationPermissionState owner;

    public NotificationPermissionCheck(NotificationPermissionState owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                // True only when CoroutineEffects.D returns 0, the value of PackageManager.PERMISSION_GRANTED.
                // A null owner throws when context is read.
                return Boolean.valueOf(
                        CoroutineEffects.D(
                                owner.context,
                                "android.permission.POST_NOTIFICATIONS"
                        ) == 0
                );
            // Handles every index other than 0 with the same check as case 0, so a new index gives
            // the same result unless this branch changes.
            default:
                return Boolean.valueOf(
                        CoroutineEffects.D(
                                owner.context,
                                "android.permission.POST_NOTIFICATIONS"
                        ) == 0
                );
        }
    }
}
