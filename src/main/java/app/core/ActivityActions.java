package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

/** Process-wide state of the activity layer. */
public final class ActivityActions {
    /** Safe mode after repeated crashes: while it is on, chat history is not read (ChatRepository.loadMessages). */
    public static final AtomicBoolean safeMode = new AtomicBoolean(false);

    private ActivityActions() {
    }
}
