/*
 * Plugs crash-file output into ACRA: ACRA asks enabled() whether to use this factory, which never
 * declines, and then calls create() for the sender that receives each report.
 */
package com.priviren.app.crash;

import app.core.CrashFileSender;

import android.content.Context;

import org.acra.config.CoreConfiguration;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderFactory;

/**
 * ACRA sender factory that always supplies a new {@link CrashFileSender}.
 */
public final class CrashFileSenderFactory implements ReportSenderFactory {
    @Override
    public boolean enabled(CoreConfiguration config) {
        return true;
    }

    @Override
    public ReportSender create(Context context, CoreConfiguration config) {
        return new CrashFileSender();
    }
}
