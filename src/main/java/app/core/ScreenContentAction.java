/*
 * Re-invokes ChatScreen with one fixed set of arguments. It captures every argument of a
 * ChatScreen call together with its changed, default and flag masks. When called with a Composer,
 * it calls ChatScreen again with those same values and returns Unit.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ScreenContentAction implements Function2 {
    public final String title;
    public final ChatRepository chatRepository;
    public final SettingsStore settings;
    public final FileCacheStore fileCache;
    public final EventBus eventBus;
    public final ReflectionDao reflectionDao;
    public final BotRepository botRepository;
    public final TeamRepository teamRepository;
    public final Thunk onOpen;
    public final boolean sidebarVisible;
    public final Thunk onSelect;
    public final boolean focusEnabled;
    public final Thunk onSend;
    public final Thunk onClear;
    public final UnaryFunction onPick;
    public final UnaryFunction onDelete;
    public final Thunk onRename;
    public final UnaryFunction onSwitch;
    public final Thunk onRetry;
    /**
     * changedBits and defaultBits are the parameter masks carried from the captured call, and
     * flags goes to ChatScreen unchanged.
     */
    public final int changedBits;
    public final int defaultBits;
    public final int flags;

    public ScreenContentAction(String title, ChatRepository chatRepository, SettingsStore settings, FileCacheStore fileCache, EventBus eventBus, ReflectionDao reflectionDao, BotRepository botRepository, TeamRepository teamRepository, Thunk onOpen, boolean sidebarVisible, Thunk onSelect, boolean focusEnabled, Thunk onSend, Thunk onClear, UnaryFunction onPick, UnaryFunction onDelete, Thunk onRename, UnaryFunction onSwitch, Thunk onRetry, int changedBits, int defaultBits, int flags) {
        this.title = title;
        this.chatRepository = chatRepository;
        this.settings = settings;
        this.fileCache = fileCache;
        this.eventBus = eventBus;
        this.reflectionDao = reflectionDao;
        this.botRepository = botRepository;
        this.teamRepository = teamRepository;
        this.onOpen = onOpen;
        this.sidebarVisible = sidebarVisible;
        this.onSelect = onSelect;
        this.focusEnabled = focusEnabled;
        this.onSend = onSend;
        this.onClear = onClear;
        this.onPick = onPick;
        this.onDelete = onDelete;
        this.onRename = onRename;
        this.onSwitch = onSwitch;
        this.onRetry = onRetry;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit of the changed mask is set before it passes through updateChangedFlags.
        // The default mask goes through the same update without that extra bit.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.defaultBits);
        // Arguments are forwarded in the order they were captured, followed by the composer and
        // the three masks.
        ChatScreenKt.ChatScreen(this.title, this.chatRepository, this.settings, this.fileCache, this.eventBus, this.reflectionDao, this.botRepository, this.teamRepository, this.onOpen, this.sidebarVisible, this.onSelect, this.focusEnabled, this.onSend, this.onClear, this.onPick, this.onDelete, this.onRename, this.onSwitch, this.onRetry, composer, updateChangedFlags, updateChangedFlags2, this.flags);
        return Unit.INSTANCE;
    }
}
