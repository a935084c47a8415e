/*
 * Holds every argument of one SessionItem call so it can be replayed later with a Composer.
 * Invoking it with a Composer and an Integer passes the captured session, onSelect, content,
 * previous, selected and onDelete values to SessionListKt.SessionItem. The changed flags are
 * adjusted before the call, and the default flags are passed through unchanged.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.priviren.app.data.db.ChatSessionEntity;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Callable as a two-argument function whose first argument must be a Composer and whose second
 * must be an Integer.
 */
public final class ChatSessionContent implements Function2 {
    public final ChatSessionEntity session;
    public final Thunk onSelect;
    public final Function2 content;
    public final ChatSessionEntity previous;
    public final boolean selected;
    public final Thunk onDelete;
    /**
     * Raw changed-flag bits, kept unadjusted here so that each invoke can derive the adjusted
     * value fresh.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ChatSessionContent(ChatSessionEntity session, Thunk onSelect, Function2 content, ChatSessionEntity previous, boolean selected, Thunk onDelete, int changedFlags, int defaultFlags) {
        this.session = session;
        this.onSelect = onSelect;
        this.content = content;
        this.previous = previous;
        this.selected = selected;
        this.onDelete = onDelete;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only null-checked and otherwise ignored. The flags actually
        // passed on are the stored changedFlags with bit 1 forced on, run through
        // updateChangedFlags.
        int iSpreadBits = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ChatSessionEntity chatSessionEntity = this.session;
        Thunk thunk = this.onDelete;
        int i = this.defaultFlags;
        // The argument order follows SessionItem's parameter list, so onDelete goes after selected
        // and before the composer.
        SessionListKt.SessionItem(chatSessionEntity, this.onSelect, this.content, this.previous, this.selected, thunk, composer, iSpreadBits, i);
        return Unit.INSTANCE;
    }
}
