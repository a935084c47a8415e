/*
 * Supplies the composable bodies for two navigation destinations, picked by variant: the first
 * shows AudioPlayerContent, the second a session's MemoryEditorContent chosen by back-stack
 * arguments. Each remembers a navigation function keyed on the nav controller instance and
 * publishes it through NavigationLocals.local. It then wraps the screen in a remembered composable
 * lambda built from the shared repositories, settings, event bus, reflection store and context.
 */
package app.core;
import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.animation.AnimatedContentScope;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.content.Context;
import android.os.BaseBundle;

import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.MutableState;

public final class NavRouteContent implements Function4 {
    /**
     * Selects the destination; only 0 and 1 render, and any other value throws when invoked.
     */
    public final int variant;
    /**
     * These Object fields are typed generically, but both variants cast them to the constructor's
     * parameter types, so they must hold exactly those.
     */
    public final Object navHostOrKeys;
    public final Object chatsOrListState;
    public final SettingsStore settings;
    public final Object projectsOrConfig;
    public final Object eventsOrDialog;
    public final Object reflectionsOrGroup;
    public final Object contextOrExpanded;

    @Override
    public final Object invoke(Object scope, Object entry, Object composerArg, Object changedArg) {
        int flags;
        Composer composer = (Composer) composerArg;
        switch (this.variant) {
            case 0:
                Outlines.checkArgs((Number) changedArg, (AnimatedContentScope) scope, "$this$composable", (NavBackStackEntry) entry, "it");
                composer.startReplaceGroup(-1359300794);
                boolean navChanged = composer.changedInstance(this.navHostOrKeys);
                Object remembered = composer.rememberedValue();
                // The navigator is rebuilt only when a different controller instance arrives or
                // nothing is remembered yet, so recompositions reuse the same function object.
                if (navChanged || remembered == AppServices3.EMPTY) {
                    // The R8 build's NavigatorLambda: RouteNavigator kind 21 opens "chat/<sessionId>" (the session picked in the list).
                    remembered = new app.chat.RouteNavigator((NavHostController) this.navHostOrKeys, 21);
                    composer.updateRememberedValue(remembered);
                }
                composer.endReplaceGroup();
                // The remembered value is cast to a one-argument function before it is provided,
                // so whatever was remembered must implement that interface.
                Closeables.ProvideCompositionLocal(NavigationLocals.local.provides((kotlin.jvm.functions.Function1) remembered), ComposableLambdas.rememberLambda(190661889, new AudioPlayerContent((NavHostController) this.navHostOrKeys, (ChatRepository) this.chatsOrListState, this.settings, (FileCacheStore) this.projectsOrConfig, (EventBus) this.eventsOrDialog, (ReflectionDao) this.reflectionsOrGroup, (Context) this.contextOrExpanded), composer), composer, 56);
                return Unit.INSTANCE;
            case 1:
                BaseBundle arguments = Outlines.checkArgsAndGetArguments((Number) changedArg, (AnimatedContentScope) scope, "$this$composable", (NavBackStackEntry) entry, "backStackEntry");
                // With no arguments or no sessionId the destination renders nothing and still
                // returns normally.
                if (arguments != null) {
                    String string = arguments.getString("sessionId");
                    if (string != null) {
                        BaseBundle sessionArguments = ((NavBackStackEntry) entry).getArguments();
                        // Only the exact string "true" enables project scope; a missing argument
                        // or "True" gives false.
                        boolean projectScoped = Intrinsics.areEqual(sessionArguments != null ? sessionArguments.getString("projectScoped") : null, "true");
                        // A group key different from variant 0's keeps the two remembered slots
                        // apart.
                        composer.startReplaceGroup(-1359246330);
                        boolean sessionNavChanged = composer.changedInstance(this.navHostOrKeys);
                        Object rememberedAction = composer.rememberedValue();
                        if (sessionNavChanged || rememberedAction == AppServices3.EMPTY) {
                            rememberedAction = new NavigationAction((NavHostController) this.navHostOrKeys, 2);
                            composer.updateRememberedValue(rememberedAction);
                        }
                        composer.endReplaceGroup();
                        // Same pattern as variant 0, with the session id and scope flag passed
                        // into MemoryEditorContent.
                        Closeables.ProvideCompositionLocal(NavigationLocals.local.provides((kotlin.jvm.functions.Function1) rememberedAction), ComposableLambdas.rememberLambda(1079913706, new MemoryEditorContent(projectScoped, string, (NavHostController) this.navHostOrKeys, (ChatRepository) this.chatsOrListState, this.settings, (FileCacheStore) this.projectsOrConfig, (EventBus) this.eventsOrDialog, (ReflectionDao) this.reflectionsOrGroup, (Context) this.contextOrExpanded, 0), composer), composer, 56);
                    }
                }
                return Unit.INSTANCE;
            // Variant 2 (the reorderable model-group row, which no file constructs) waits in NavRouteContentOther.
            default:
                throw new IllegalStateException("NavRouteContent variant " + this.variant);
        }
    }

    public NavRouteContent(NavHostController navHost, ChatRepository chatRepository3, SettingsStore settingsStore, FileCacheStore projectRepository2, EventBus eventBus, ReflectionDao reflectionDao, Context context, int i) {
        this.variant = i;
        this.navHostOrKeys = navHost;
        this.chatsOrListState = chatRepository3;
        this.settings = settingsStore;
        this.projectsOrConfig = projectRepository2;
        this.eventsOrDialog = eventBus;
        this.reflectionsOrGroup = reflectionDao;
        this.contextOrExpanded = context;
    }

}
