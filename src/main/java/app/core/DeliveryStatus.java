/*
 * Maps a task's sync setting, status, result text and kind to the first reason its result cannot
 * be delivered, or to null when nothing blocks delivery. It also has a helper that truncates a
 * time to local midnight and a plain comparison.
 */
package app.core;

import java.time.Instant;
import java.time.ZoneId;

public final class DeliveryStatus {
    public static final DeliveryStatus INSTANCE = new DeliveryStatus();

    /**
     * The checks run in a fixed order and the first match wins. For example, sync on with status
     * "failed" gives NOT_DONE whatever resultText holds.
     */
    public static DeliveryIssue resolveStatus(boolean smsSyncEnabled, String status, String resultText, TaskKind kind, boolean showResultToUser) {
        AppUtilsKt2.checkParameterNotNull(status, "status");
        AppUtilsKt2.checkParameterNotNull(kind, "kind");
        if (!smsSyncEnabled) {
            return DeliveryIssue.DISABLED;
        }
        // Any status other than "done" or "failed" counts as NOT_LANDED.
        if (!status.equals("done") && !status.equals("failed")) {
            return DeliveryIssue.NOT_LANDED;
        }
        if (!status.equals("done")) {
            return DeliveryIssue.NOT_DONE;
        }
        if (resultText == null || StringUtils.isBlank(resultText)) {
            return DeliveryIssue.NO_DELIVERABLE;
        }
        if (kind == TaskKind.OTHER) {
            return DeliveryIssue.KIND_OTHER;
        }
        // Null is the only result that means no issue was found.
        if (showResultToUser) {
            return null;
        }
        return DeliveryIssue.NO_MODEL;
    }

    /**
     * The result depends on the device's default zone, so the same instant can map to different
     * midnights on different devices.
     */
    public static long startOfDayMillis(long j) {
        ZoneId zoneIdSystemDefault = ZoneId.systemDefault();
        AppUtilsKt2.checkParameterNotNull(zoneIdSystemDefault, "zone");
        return Instant.ofEpochMilli(j).atZone(zoneIdSystemDefault).toLocalDate().atStartOfDay(zoneIdSystemDefault).toInstant().toEpochMilli();
    }

    public static boolean isAtLeast(int i2, int i3) {
        return i2 >= i3;
    }
}
