/*
 * Holds one listDetailScreen call's arguments so recomposition can replay it. The nine screen
 * arguments and the changed mask are fixed at construction. Each invoke passes them back to
 * listDetailScreen in the same order, using the composer it receives.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart block of ListDetailScreenKt.listDetailScreen (kind 0, the only kind a file builds):
 * reruns it with the captured arguments and the original flags, low bit set.
 */
public final class ListDetailScreenUpdate implements Function2 {
    public final String str;
    public final NavHostController navController;
    public final ChatRepository chatRepository;
    public final SettingsStore settingsStore;
    public final FileCacheStore fileCache;
    public final EventBus eventBus;
    public final ReflectionDao reflectionDao;
    public final BotRepository teamBotRepository;
    public final TeamRepository teamRepository;
    public final int flags;
    /**
     * invoke never reads kind, so every instance reruns listDetailScreen.
     */
    public final int kind;

    /**
     * Only stores the values; the argument order matches listDetailScreen's parameters, minus the
     * composer.
     */
    public ListDetailScreenUpdate(String str, NavHostController navController, ChatRepository chatRepository,
            SettingsStore settingsStore, FileCacheStore fileCache, EventBus eventBus, ReflectionDao reflectionDao,
            BotRepository teamBotRepository, TeamRepository teamRepository, int flags, int kind) {
        this.str = str;
        this.navController = navController;
        this.chatRepository = chatRepository;
        this.settingsStore = settingsStore;
        this.fileCache = fileCache;
        this.eventBus = eventBus;
        this.reflectionDao = reflectionDao;
        this.teamBotRepository = teamBotRepository;
        this.teamRepository = teamRepository;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // The changed argument is unboxed and ignored. The composer comes from the first argument,
        // and the flags come only from the captured value.
        ListDetailScreenKt.listDetailScreen(str, navController, chatRepository, settingsStore, fileCache, eventBus,
                reflectionDao, teamBotRepository, teamRepository, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
