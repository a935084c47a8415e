/*
 * install runs the whole guard pass. It ORs the RaspGuard and IntegrityVerifier masks, derives an
 * action, builds the report text, logs a one-line summary, writes the report file, and only then
 * considers termination, so the report is on disk before the process can be killed. The combined
 * mask and report text are kept in volatile static fields so the getters can read them from any
 * thread. resolveAction picks the action from a mode string fixed in this build, not from the
 * flags.
 */
package com.priviren.app.security;

import app.core.AppUtilsKt2;
import app.core.CollectionUtils;
import app.core.FileUtils;
import app.core.ListFactory2;
import app.core.LogSupport;
import app.core.K31;

import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

/**
 * Collects RASP + integrity signals, chooses a {@link ThreatAction} according to the
 * guard mode, writes a diagnostic report to {@code filesDir/logs/} unless the action is
 * {@code NONE} and no flag is set, and optionally terminates the process. Never throws:
 * any failure in the guard pipeline is logged and swallowed.
 */
public final class SecurityBootstrap {

    /**
     * NONE skips the report when no flag is set. SILENT_REPORT writes it, and TERMINATE may also
     * end the process.
     */
    public enum ThreatAction { NONE, SILENT_REPORT, TERMINATE }

    private static final String TAG = "SecurityBootstrap";

    public static final SecurityBootstrap INSTANCE = new SecurityBootstrap();

    private SecurityBootstrap() { }

    /**
     * One formatter serves both the report's Time line and the file name, so file names have
     * one-second resolution.
     */
    private static final SimpleDateFormat STAMP = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US);

    // Snapshot of the last run.
    private static volatile int lastFlags;
    /**
     * Set during install before the file write, so it holds the text even if writing fails. It
     * stays null until an install call gets this far.
     */
    private static volatile String lastReport;

    public final int getLastFlags() { return lastFlags; }

    public final String getLastReport() { return lastReport; }

    public final void install(Context context) {
        try {
            int raspFlags = RaspGuard.INSTANCE.check(context);
            IntegrityVerifier.Result integrity = IntegrityVerifier.INSTANCE.check(context);
            // Example: a RASP result of 0x821 ORed with integrity flags 0x0 gives 0x821.
            int allFlags = raspFlags | integrity.getFlags();
            // Stored before any later step that might throw, so getLastFlags reflects this run
            // even when reporting fails.
            lastFlags = allFlags;

            ThreatAction action = resolveAction(allFlags);
            String report = buildReport(context, raspFlags, integrity, allFlags, action);
            lastReport = report;

            // Compact one-line summary for Logcat.
            boolean signatureOk = integrity.getSignatureOk();
            boolean vmOk = integrity.getVmOk();
            boolean nativeLibsOk = integrity.getNativeLibsOk();
            boolean dexPathsOk = integrity.getDexPathsOk();
            StringBuilder line = new StringBuilder();
            line.append("signature.ok=");
            line.append(signatureOk);
            line.append(" vm.ok=");
            line.append(vmOk);
            line.append(" nativeLibs.ok=");
            line.append(nativeLibsOk);
            line.append(" dexPaths.ok=");
            line.append(dexPathsOk);
            line.append(" action=");
            line.append(action);
            line.append(" flags=0x");
            String flagsHex = Integer.toString(allFlags, 16);
            line.append(flagsHex);
            String summary = line.toString();
            Log.i(TAG, "guard: " + summary);

            // With the mode fixed as in resolveAction, the action is SILENT_REPORT, so this branch
            // always writes.
            if (action != ThreatAction.NONE || allFlags != 0) {
                writeReport(context, report);
            }

            // TERMINATE alone is not enough; the mask must also satisfy isHostile or isTampered.
            if (action == ThreatAction.TERMINATE
                    && (GuardFlags.INSTANCE.isHostile(allFlags) || GuardFlags.INSTANCE.isTampered(allFlags))) {
                Log.e(TAG, "terminating — " + GuardFlags.INSTANCE.describe(allFlags));
                Process.killProcess(Process.myPid());
            }
        } catch (Throwable t) {
            // Never let a guard failure propagate.
            LogSupport.logFailure("security bootstrap failed: ", t.getMessage(), TAG);
        }
    }

    /**
     * Maps the build's mode string to an action.
     */
    private ThreatAction resolveAction(int flags) {
        // Guard mode of this build.
        String mode = "report".toLowerCase(Locale.US);
        // Switching on hashCode and then checking equals keeps a hash collision from matching the
        // wrong mode. "report" matches no case and falls to the default, SILENT_REPORT, as does
        // any unrecognised mode.
        switch (mode.hashCode()) {
            case 109935:                                             // "off"
                if (mode.equals("off")) {
                    return ThreatAction.NONE;
                }
                return ThreatAction.SILENT_REPORT;
            case 3387192:                                            // "none"
                if (mode.equals("none")) {
                    return ThreatAction.NONE;
                }
                return ThreatAction.SILENT_REPORT;
            case 2035990113:                                         // "terminate"
                if (mode.equals("terminate")) {
                    return ThreatAction.TERMINATE;
                }
                return ThreatAction.SILENT_REPORT;
            default:
                return ThreatAction.SILENT_REPORT;
        }
    }

    /**
     * Builds the plain-text report: a header with build and device facts, the combined flags and
     * their names, the RASP mask in hex, and the integrity results.
     */
    private String buildReport(
            Context context,
            int raspFlags,
            IntegrityVerifier.Result integrity,
            int allFlags,
            ThreatAction action
    ) {
        String timestamp = STAMP.format(new Date());
        StringBuilder sb = new StringBuilder();
        sb.append("=== PriviRen Security Guard ===\n");
        sb.append("Time: ").append(timestamp).append('\n');
        sb.append("Version: 1.15.6 (142)\n");
        sb.append("Package: ").append(context.getPackageName()).append('\n');
        sb.append("Build: hardened=").append(true)
          .append(" flavor=").append("release").append('\n');
        sb.append("Android: ").append(Build.VERSION.RELEASE)
          .append(" (SDK ").append(Build.VERSION.SDK_INT).append(")").append('\n');
        sb.append("Model: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append('\n');
        sb.append("Action: ").append(action).append("\n\n");

        String flagsHex = "0x" + Integer.toString(allFlags, 16);
        sb.append("flags: ").append(flagsHex).append('\n');
        Collection described = GuardFlags.INSTANCE.describe(allFlags);
        // When describe finds no named signal, the line reads "signals: none" instead of being
        // empty.
        Collection signals = described.isEmpty()
                    ? ListFactory2.singletonList("none")
                    : described;
        String separator = ", ";
        sb.append("signals: ").append(CollectionUtils.joinToString(signals, separator, null, null, null, 62)).append("\n\n");

        String raspHex = Integer.toString(raspFlags, 16);
        sb.append("rasp: ").append("0x" + raspHex).append('\n');
        sb.append("signature.ok=").append(integrity.getSignatureOk())
          .append(" vm.ok=").append(integrity.getVmOk()).append('\n');
        sb.append("signature.expected=").append(integrity.getExpectedCert()).append('\n');
        sb.append("signature.actual=").append(integrity.getActualCert()).append('\n');
        sb.append("nativeLibs.ok=").append(integrity.getNativeLibsOk())
          .append(" dexPaths.ok=").append(integrity.getDexPathsOk()).append('\n');
        // The details section, including its heading, is left out entirely when there are no
        // detail lines.
        if (!integrity.getDetails().isEmpty()) {
            sb.append("details:\n");
            for (String line : integrity.getDetails()) {
                sb.append("  - ").append(line).append('\n');
            }
        }
        return sb.toString();
    }

    /**
     * Writes the report to logs/guard-<timestamp>.log under the app's files directory and logs the
     * absolute path.
     */
    private void writeReport(Context context, String report) {
        Object outcome;
        try {
            File logs = new File(context.getFilesDir(), "logs");
            // The mkdirs result is ignored. If the directory cannot be created, writeText throws,
            // and the failure is logged below.
            logs.mkdirs();
            String stamp = STAMP.format(new Date());
            File dest = new File(logs, "guard-" + stamp + ".log");
            FileUtils.writeText(dest, report);
            outcome = Log.i(TAG, "guard report written to " + dest.getAbsolutePath());
        } catch (Throwable e) {
            outcome = AppUtilsKt2.toFailure(e);
        }

        // Only a thrown failure is logged here; a successful write has already logged its path
        // above.
        Throwable error = K31.a(outcome);
        if (error != null) {
            LogSupport.logFailure("report write failed: ", error.getMessage(), TAG);
        }
    }
}
