/*
 * Supplies the content for two navigation destinations, taking an animated scope, a back stack
 * entry, a composer and flags. Kind 0 shows SettingsWidgets.StorageScreen with three callbacks.
 * Any other kind reads sessionId from the entry's arguments and shows
 * SettingsWidgets.SessionListScreen, or nothing when the arguments or that value are absent. Every
 * callback is built from the stored NavHostController and remembered inside one replace group. A
 * callback is rebuilt when changedInstance or Outlines.nextGroupChanged reports a change, or when
 * nothing is stored yet. Each screen gets the DAO from ChatRepository.getDao.
 */
package app.core;

import android.os.BaseBundle;

import androidx.compose.animation.AnimatedContentScope;
import app.core.MM;
import androidx.navigation.NavHostController;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function4;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;

public final class SessionRouteContent implements Function4 {
    /**
     * Selects the destination in invoke: 0 for the storage screen, every other value for the
     * session route.
     */
    public final int kind;
    public final ChatRepository viewModel;
    public final NavHostController onAction;

    public SessionRouteContent(ChatRepository viewModel, NavHostController onAction, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object scopeObject, Object entryObject, Object composerObject, Object flagsObject) {
        AnimatedContentScope scope;
        switch(this.kind) {
            default: {
                scope = (AnimatedContentScope)scopeObject;
                NavBackStackEntry entry = (NavBackStackEntry)entryObject;
                Composer composer = (Composer)composerObject;
                BaseBundle arguments = Outlines.checkArgsAndGetArguments((Number)flagsObject, scope, "$this$composable", entry, "backStackEntry");
                // A null bundle or a missing sessionId skips the whole block, so no replace group
                // is started and the method just returns Unit.
                if(arguments != null) {
                    String sessionId = arguments.getString("sessionId");
                    if(sessionId != null) {
                        ChatRepository viewModel = this.viewModel;
                        composer.startReplaceGroup(-1357909316);
                        NavHostController onAction = this.onAction;
                        boolean changed = composer.changedInstance(onAction);
                        Object backAction = composer.rememberedValue();
                        Object empty = MM.a;
                        if(changed || backAction == empty) {
                            backAction = new ProviderAction(onAction, 23);
                            composer.updateRememberedValue(backAction);
                        }
                        Function0 onBack = (Function0)backAction;
                        // Outlines.nextGroupChanged gets the composer, a group key and the
                        // controller; its result plays the part that changedInstance plays for the
                        // first callback.
                        boolean changed1 = Outlines.nextGroupChanged(composer, false, -1357905894, onAction);
                        Object navigateAction = composer.rememberedValue();
                        if(changed1 || navigateAction == empty) {
                            navigateAction = new NavigationAction(onAction, 9);
                            composer.updateRememberedValue(navigateAction);
                        }
                        Function1 onNavigate = (Function1)navigateAction;
                        composer.endReplaceGroup();
                        // getDao is called on every composition rather than remembered, so the
                        // screen receives whatever the repository returns at that time.
                        SettingsWidgets.SessionListScreen(sessionId, viewModel.getDao(), onBack, onNavigate, composer, 0);
                    }
                }
                return Unit.INSTANCE;
            }
            case 0: {
                scope = (AnimatedContentScope)scopeObject;
                NavBackStackEntry entry = (NavBackStackEntry)entryObject;
                Composer composer = (Composer)composerObject;
                // This route only checks its arguments and reads nothing from the back stack
                // entry.
                Outlines.checkArgs((Number)flagsObject, scope, "$this$composable", entry, "it");
                ChatRepository viewModel1 = this.viewModel;
                composer.startReplaceGroup(-1357933124);
                NavHostController onAction = this.onAction;
                boolean changed = composer.changedInstance(onAction);
                Object firstAction = composer.rememberedValue();
                Object empty = MM.a;
                if(changed || firstAction == empty) {
                    // ProviderAction is built with 21 here and 22 below; both wrap the same
                    // controller.
                    firstAction = new ProviderAction(onAction, 21);
                    composer.updateRememberedValue(firstAction);
                }
                Function0 onFirst = (Function0)firstAction;
                boolean changed1 = Outlines.nextGroupChanged(composer, false, -1357930864, onAction);
                Object secondAction = composer.rememberedValue();
                if(changed1 || secondAction == empty) {
                    secondAction = new ProviderAction(onAction, 22);
                    composer.updateRememberedValue(secondAction);
                }
                Function0 onSecond = (Function0)secondAction;
                boolean changed2 = Outlines.nextGroupChanged(composer, false, -1357927889, onAction);
                Object navigateAction = composer.rememberedValue();
                if(changed2 || navigateAction == empty) {
                    navigateAction = new NavigationAction(onAction, 8);
                    composer.updateRememberedValue(navigateAction);
                }
                Function1 onNavigate = (Function1)navigateAction;
                composer.endReplaceGroup();
                // StorageScreen receives the callbacks in creation order: the two ProviderAction
                // lambdas, then the NavigationAction.
                SettingsWidgets.StorageScreen(viewModel1.getDao(), onFirst, onSecond, onNavigate, composer, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
