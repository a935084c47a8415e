/*
 * Draws the memory list page and the single memory file page of the navigation graph. invoke casts
 * its four generic arguments to the animated scope, the back-stack entry and the composer, then
 * branches on kind. Each branch builds its navigation callbacks through
 * FDefaultDelegate.rememberAction, passing nav with them, and hands them, with the shared
 * memoryRepository, to a NodeUtils drawing function. The file branch takes its file name and scope
 * from the entry's arguments and draws nothing when they are absent.
 */
package app.core;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * Content of the two memory routes of the nav graph (ComposeLambda9 kind 1): kind 0 "memory"
 * lists the memory files, any other kind "memory_file/{fileName}/{isGlobal}" edits one file.
 * Both hold the memory repository and the navigation controller; the screens are NodeUtils'.
 */
public final class RoutesBuilder implements Function4 {
    /**
     * Chooses the page: 0 draws the list and every other value draws the file page. It is fixed at
     * construction.
     */
    public final int kind;
    public final FileCacheStore memoryRepository;
    public final NavHostController navController;

    public RoutesBuilder(FileCacheStore memoryRepository, NavHostController navController, int kind) {
        this.kind = kind;
        this.memoryRepository = memoryRepository;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object scopeObject, Object entryObject, Object composerObject, Object changedObject) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeObject;
        NavBackStackEntry entry = (NavBackStackEntry) entryObject;
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        NavHostController nav = this.navController;
        // The scope and entry null checks run inside each branch, so a null argument throws before
        // any action is remembered or anything is drawn.
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(scope, "$this$composable");
                Intrinsics.checkNotNullParameter(entry, "it");
                Thunk onBack = (Thunk) FDefaultDelegate.rememberAction(composer, nav, new PermissionNavAction(nav, 18));
                // Opens memory_file/<fileName>/<isGlobal>.
                Function2 onOpenMemory = (Function2) FDefaultDelegate.rememberAction(composer, nav, new StorageKeyBuilder(nav, 0));
                NodeUtils.drawMemorySettingsScreen(this.memoryRepository, onBack, onOpenMemory, composer, 0);
                return Unit.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter(scope, "$this$composable");
                Intrinsics.checkNotNullParameter(entry, "backStackEntry");
                // Without arguments or a file name nothing is drawn.
                Bundle arguments = entry.getArguments();
                if (arguments == null) {
                    return Unit.INSTANCE;
                }
                String fileName = arguments.getString("fileName");
                if (fileName == null) {
                    return Unit.INSTANCE;
                }
                // isGlobal is the "true"/"false" the list screen put in the route.
                Object isGlobal = arguments.get("isGlobal");
                // An argument declared as a boolean arrives as a Boolean. Otherwise its text is
                // parsed without regard to case, so "true" or "TRUE" gives true, while "false",
                // any other text or a missing value (String.valueOf gives "null") gives false.
                boolean global = isGlobal instanceof Boolean ? ((Boolean) isGlobal).booleanValue() : Boolean.parseBoolean(String.valueOf(isGlobal));
                Thunk onBack = (Thunk) FDefaultDelegate.rememberAction(composer, nav, new PermissionNavAction(nav, 21));
                NodeUtils.drawMemorySaveScreen(fileName, global, this.memoryRepository, onBack, composer, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
