/*
 * Static helpers for early failures of a proot guest run: a text scan of its output for fork
 * errors, and a log line builder keyed on early-signal exit codes. Neither method keeps state;
 * both constant collections are built once when the class loads.
 */
package app.core;

import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Detects fork failures in guest output and builds the retry message for early signal exits.
 */
public abstract class ProotRetryPolicy {
    /**
     * Exit codes named by retryMessage, each 128 plus a signal number; for example 139 is 128 +
     * 11, SIGSEGV.
     */
    public static final Set earlySignalExitCodes = SetFactory.setOf(new Integer[]{132, 135, 139, 159});
    public static final List<String> forkErrorMarkers = ListFactory.listOf("can't fork", "cannot fork", "fork failed");

    /** Returns true when [output] looks like the guest emitted a fork-failure message. */
    public static boolean isForkFailure(String output) {
        if (output.length() == 0) return false;
        // Lowercasing with Locale.ROOT keeps matching independent of the device locale.
        String lower = output.toLowerCase(Locale.ROOT);
        AppUtilsKt.requireNonNullNamed(lower, "toLowerCase(...)");
        List<String> markers = forkErrorMarkers;
        if (markers == null || !markers.isEmpty()) {
            for (String m : markers) {
                if (StringUtils2Blank.contains(lower, m, false)) return true;
            }
        }
        // Fallback for output that lacks a marker: both phrases must appear somewhere, so "fork:
        // Function not implemented" matches.
        if (StringUtils2Blank.contains(lower, "fork", false)
            && StringUtils2Blank.contains(lower, "function not implemented", false)) {
            return true;
        }
        return false;
    }

    /** Builds the log line announcing a single retry after an early signal exit. */
    public static String retryMessage(Integer exitCode, long elapsedMs, String label) {
        String signalName;
        // A null or unmapped exit code falls through to the generic word "signal"; a null code
        // still prints as exit=null.
        if (exitCode == null || exitCode.intValue() != 132) {
            if (exitCode == null || exitCode.intValue() != 135) {
                if (exitCode == null || exitCode.intValue() != 139) {
                    if (exitCode == null || exitCode.intValue() != 159) {
                        signalName = null;
                    } else {
                        signalName = "SIGSYS";
                    }
                } else {
                    signalName = "SIGSEGV";
                }
            } else {
                signalName = "SIGBUS";
            }
        } else {
            signalName = "SIGILL";
        }
        // For exitCode 139, elapsedMs 850 and label "shell", the line reads "[proot-retry]
        // detected early SIGSEGV (exit=139) after 850ms in shell — retrying once…".
        return "[proot-retry] detected early " + (signalName == null ? "signal" : signalName) + " (exit=" + exitCode
                + ") after " + elapsedMs + "ms in " + label
                + " \u2014 retrying once with PROOT_NO_SECCOMP=1 (GH#186)";
    }
}
