/*
 * Click handler for exporting a chat session. It first sets showSheet to false and then passes the
 * session and a format string to the callback: mode 0 gives "json", and any other mode gives
 * "text".
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import com.priviren.app.data.db.ChatSessionEntity;

public final class ChatExportAction implements Function0 {
    public final int mode;
    public final Function2 callback;
    public final ChatSessionEntity session;
    public final MutableState showSheet;

    public ChatExportAction(Function2 callback, ChatSessionEntity chatSessionEntity, MutableState showSheet, int i) {
        this.mode = i;
        this.callback = callback;
        this.session = chatSessionEntity;
        this.showSheet = showSheet;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                showSheet.setValue(Boolean.FALSE);
                callback.invoke(session, "json");
                return Unit.INSTANCE;
            }
            // Every mode except 0 falls through to here, so 1 and -5 both export as "text".
            default: {
                showSheet.setValue(Boolean.FALSE);
                callback.invoke(session, "text");
                return Unit.INSTANCE;
            }
        }
    }
}
