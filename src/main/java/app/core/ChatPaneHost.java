package app.core;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function8;

/**
 * The sessions route's detail pane (ListDetailScreenKt.listDetailScreen): the chat screen of the session the pane
 * shows, built with the stores the route hands over (ChatScreenKt.ChatScreen; the route has no team project store).
 * ListDetailLambda invokes it with (sessionId, detailAction, navigateBack, onSelect, expandToggle, collapsed, composer,
 * changed); the sources show no wiring of those pane callbacks into the chat screen's own callbacks, so none is passed.
 * As on the chat route (NavRouteContent variant 1), the chat screen's navigator under NavigationLocals opens a route.
 */
public final class ChatPaneHost implements Function8 {
    public final ChatRepository chatRepository;
    public final SettingsStore settingsStore;
    public final FileCacheStore fileCache;
    public final EventBus eventBus;
    public final ReflectionDao reflectionDao;
    public final BotRepository botRepository;
    public final NavHostController navController;

    public ChatPaneHost(ChatRepository chatRepository, SettingsStore settingsStore, FileCacheStore fileCache,
            EventBus eventBus, ReflectionDao reflectionDao, BotRepository botRepository, NavHostController navController) {
        this.chatRepository = chatRepository;
        this.settingsStore = settingsStore;
        this.fileCache = fileCache;
        this.eventBus = eventBus;
        this.reflectionDao = reflectionDao;
        this.botRepository = botRepository;
        this.navController = navController;
        this.navigator = new NavigationAction(navController, 2);
    }

    public final NavigationAction navigator;

    @Override
    public final Object invoke(Object sessionId, Object detailAction, Object navigateBack, Object onSelect,
            Object expandToggle, Object collapsed, Object composer, Object changed) {
        kotlin.jvm.functions.Function2<Composer, Integer, Unit> chat = (chatComposer, chatChanged) -> {
            ChatScreenKt.ChatScreen((String) sessionId, this.chatRepository, this.settingsStore, this.fileCache,
                    this.eventBus, this.reflectionDao, this.botRepository, null, null, false, null, false, null, null,
                    null, null, null, null, null, chatComposer, 0, 0, 0);
            return Unit.INSTANCE;
        };
        Closeables.ProvideCompositionLocal(NavigationLocals.local.provides(this.navigator),
                ComposableLambdas.rememberLambda(-1712804173, chat, (Composer) composer), (Composer) composer, 56);
        return Unit.INSTANCE;
    }
}
