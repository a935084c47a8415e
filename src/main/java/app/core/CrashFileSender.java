package app.core;

import android.content.Context;

import org.acra.data.CrashReportData;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * ACRA sender that keeps each report on the device: the report's JSON goes to
 * logs/crash-<timestamp>.log under the app's files directory, where the log screens
 * (LogFileFilter, CrashLogStatsCollector) list crash logs.
 */
public final class CrashFileSender implements ReportSender {
    @Override
    public void send(Context context, CrashReportData errorContent) throws ReportSenderException {
        try {
            File logs = new File(context.getFilesDir(), "logs");
            logs.mkdirs();
            String stamp = new SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.US).format(new Date());
            File dest = new File(logs, "crash-" + stamp + ".log");
            try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(dest), StandardCharsets.UTF_8)) {
                writer.write(errorContent.toJSON());
            }
        } catch (Exception e) {
            throw new ReportSenderException("crash report write failed", e);
        }
    }
}
