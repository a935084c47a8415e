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
 * Both hold the memory repository and the navigation controller. A kind whose screen is not yet in
 * the build (both, now: they wait in RoutesBuilderOther) draws nothing.
 */
public final class RoutesBuilder implements Function4 {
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
        switch (this.kind) {
            default:
                // 0 memory and memory_file: their screens (NodeUtils.drawMemorySettingsScreen,
                // drawMemorySaveScreen) are in NodeUtilsOther.kt, still out of the build; the kinds
                // wait in RoutesBuilderOther and draw nothing until then.
                Intrinsics.checkNotNullParameter(scope, "$this$composable");
                return Unit.INSTANCE;
        }
    }
}
