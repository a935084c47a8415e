package app.core;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import com.priviren.app.AetherApp;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The chat route's content (chat/{sessionId}?projectScoped=, NavRouteContent variant 1, which provides its navigator
 * lambda under NavigationLocals around it), picked by kind; the route builds only kind 0. Kind 0 draws the chat screen
 * of the route's session (ChatScreenKt.ChatScreen) with the stores the route hands over and the team stores of the
 * app container, as the sessions route takes them from its context (AudioPlayerContent branch 1). The chat screen's
 * callbacks belong to its parts not yet in the build, so none is passed; the sources show no use of projectScoped or
 * of the navigation controller inside this lambda.
 */
public final class MemoryEditorContent implements Function2 {
    public final boolean projectScoped;
    public final String sessionId;
    public final NavHostController navController;
    public final ChatRepository chatRepository;
    public final SettingsStore settings;
    public final FileCacheStore fileCache;
    public final EventBus eventBus;
    public final ReflectionDao reflectionDao;
    public final Context context;
    public final int kind;

    public MemoryEditorContent(boolean projectScoped, String sessionId, NavHostController navController, ChatRepository chatRepository, SettingsStore settings, FileCacheStore fileCache, EventBus eventBus, ReflectionDao reflectionDao, Context context, int kind) {
        this.projectScoped = projectScoped;
        this.sessionId = sessionId;
        this.navController = navController;
        this.chatRepository = chatRepository;
        this.settings = settings;
        this.fileCache = fileCache;
        this.eventBus = eventBus;
        this.reflectionDao = reflectionDao;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (this.kind) {
            case 0:
                AetherApp app = (AetherApp) this.context.getApplicationContext();
                ChatScreenKt.ChatScreen(this.sessionId, this.chatRepository, this.settings, this.fileCache, this.eventBus,
                        this.reflectionDao, app.container.getTeamRepository(), app.container.getTeamProjectRepository(), null,
                        false, null, false, null, null, null, null, null, null, null, composer, 0, 0, 0);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("MemoryEditorContent kind " + this.kind);
        }
    }
}
