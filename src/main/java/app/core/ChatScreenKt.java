// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.State;

public final class ChatScreenKt {
    private ChatScreenKt() {
    }

    /**
     * A file-level constant of the chat screen; its callers only read it (which initialises the
     * class) and never use the value, which the sources do not hold.
     */
    public static float sheetMinWidth;

    /**
     * The two stops of the soul avatar's gradient on the expanded layout's empty detail pane (StatusContent kind 0).
     * The sources do not hold their values; the app's own two-stop gradient stands in: ThemeDefaults.colors 0 and 1,
     * as the session list's welcome title draws it (SessionListComposables).
     */
    public static final long gradientStart = Color2.unbox(ThemeDefaults.colors.get(0));
    public static final long gradientEnd = Color2.unbox(ThemeDefaults.colors.get(1));

    /** Getter of a Boolean state read through a `by` delegate. */
    public static boolean readEnabled(State state) { return ((Boolean) state.getValue()).booleanValue(); }
    /**
     * The chat route's screen: ChatScreenPane (ChatScreenPane.kt) with the same arguments
     * and change flags; ScreenContentAction is its restart scope.
     */
    public static void ChatScreen(String sessionId, ChatRepository chatRepository, SettingsStore settings, FileCacheStore fileCache, EventBus eventBus, ReflectionDao reflectionDao, BotRepository botRepository, TeamRepository teamRepository, Thunk onOpen, boolean sidebarVisible, Thunk onSelect, boolean focusEnabled, Thunk onSend, Thunk onClear, UnaryFunction onPick, UnaryFunction onDelete, Thunk onRename, UnaryFunction onSwitch, Thunk onRetry, androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        ChatScreenPane.ChatScreenPane(sessionId, chatRepository, settings, fileCache, eventBus, reflectionDao, botRepository, teamRepository, onOpen, sidebarVisible, onSelect, focusEnabled, onSend, onClear, onPick, onDelete, onRename, onSwitch, onRetry, composer, changed, changed1);
    }
    /** The setter of a Boolean state delegate (StateActionRunner kinds 2 to 4). */
    public static void writeFlag(MutableState state, boolean value) { AppUtils.setBooleanState(state, value); }
}
