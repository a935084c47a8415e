package app.core;

import app.core.NG0;
import app.core.Pd0;
import app.core.Td0;
import app.core.uG1;

import com.priviren.app.data.db.ChatSessionEntity;

public final class ChatExportAction implements Pd0 {
    public final int mode;
    public final Td0 callback;
    public final ChatSessionEntity session;
    public final NG0 showSheet;

    public ChatExportAction(Td0 callback, ChatSessionEntity chatSessionEntity, NG0 showSheet, int i) {
        this.mode = i;
        this.callback = callback;
        this.session = chatSessionEntity;
        this.showSheet = showSheet;
    }

    @Override
    public final Object invoke() {
        // Mode 0 exports as "json" and any other mode as "text". Both close the sheet before the
        // callback runs.
        switch (mode) {
            case 0: {
                SessionListKt.setToggle(showSheet, false);
                callback.invoke(session, "json");
                return uG1.a;
            }
            default: {
                SessionListKt.setToggle(showSheet, false);
                callback.invoke(session, "text");
                return uG1.a;
            }
        }
    }
}
