package app.core;

import androidx.navigation.NavBackStackEntry;
import androidx.compose.animation.AnimatedContentScope;

import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;

import android.content.Context;
import android.os.BaseBundle;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;

/**
 * Content for a navigation destination. Kind 0 shows the mount screen. Any other kind shows the
 * store editor for the "mountId" argument.
 * The bodies of both kinds wait in ComposableRouteOther until their screens compile; here every
 * kind throws.
 */
public final class ComposableRoute implements Function4 {
    public final int kind;
    public final ToolState viewModel;
    public final NavHostController backStackEntry;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (this.kind) {
            default:
                // 0 mounted_folders and the others (mounted_folders_detail): their screens are not yet in the
                // build, so every kind waits in ComposableRouteOther.
                throw new IllegalStateException("ComposableRoute kind " + this.kind);
        }
    }

    public ComposableRoute(ToolState chatService, NavHostController stableState, int n) {
        this.kind = n;
        this.viewModel = chatService;
        this.backStackEntry = stableState;
    }
}
