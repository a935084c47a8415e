/*
 * Composable content for two navigation destinations, chosen by kind. Kind 0 calls
 * MountUi.MountScreen. Any other kind reads mountId from the back-stack entry's arguments and
 * calls AppHelpers.StoreEditorScreen. Each branch stores its callbacks in the Composer inside
 * replace groups and rebuilds them only when a captured input has changed or the slot is still
 * AppServices3.EMPTY, so recompositions reuse the same callback instances. The ToolState and
 * NavHostController come from the constructor and are shared by every invocation.
 */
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

public final class ComposableRoute implements Function4 {
    public final int kind;
    public final ToolState viewModel;
    /**
     * Holds a NavHostController, not a back-stack entry; every remembered callback captures it.
     */
    public final NavHostController backStackEntry;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (this.kind) {
            case 0: {
                final AnimatedContentScope scope = (AnimatedContentScope)p1;
                NavBackStackEntry backStackEntry = (NavBackStackEntry)p2;
                final Composer composer = (Composer)p3;
                ComposerUtils.checkComposableArgs((Number)p4, scope, "$this$composable", backStackEntry, "it");
                composer.startReplaceGroup(-1358315588);
                Object o5 = this.backStackEntry;
                // A new ResetAction is created when the controller changed or the slot still holds
                // AppServices3.EMPTY; otherwise the stored instance is reused.
                final boolean b = composer.changed(o5);
                final Object rememberedValue3 = composer.rememberedValue();
                final Object empty = AppServices3.EMPTY;
                Object o6 = rememberedValue3;
                if (b || rememberedValue3 == empty) {
                    o6 = new ResetAction((NavHostController)o5, 26);
                    composer.updateRememberedValue(o6);
                }
                final Thunk thunk = (Thunk)o6;
                final boolean b2 = ComposerUtils.restartGroupChanged(composer, false, -1358313301, o5);
                final Object rememberedValue4 = composer.rememberedValue();
                o6 = rememberedValue4;
                // Same remember rule for the NavigationAction built with code 0.
                if (b2 || rememberedValue4 == empty) {
                    o6 = new NavigationAction((NavHostController)o5, 0);
                    composer.updateRememberedValue(o6);
                }
                final UnaryFunction unaryFunction = (UnaryFunction)o6;
                composer.endReplaceGroup();
                MountUi.MountScreen((ToolState)this.viewModel, (Thunk)thunk, (UnaryFunction)unaryFunction, composer, 0);
                return Unit.INSTANCE;
            }
            default: {
                final AnimatedContentScope scope = (AnimatedContentScope)p1;
                final NavBackStackEntry entry = (NavBackStackEntry)p2;
                final Composer composer2 = (Composer)p3;
                final BaseBundle extractBundle = ComposerUtils.extractBundle((Number)p4, scope, "$this$composable", entry, "backStackEntry");
                // Without an arguments bundle or a mountId string the destination draws nothing
                // and returns at once.
                if (extractBundle == null) {
                    return Unit.INSTANCE;
                }
                final String string = extractBundle.getString("mountId");
                if (string == null) {
                    return Unit.INSTANCE;
                }
                // Reads the Android Context from LocalContext so ActionLambda5 can capture it.
                final Context consume = (Context)composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                composer2.startReplaceGroup(-1358293060);
                final Object o7 = this.backStackEntry;
                final boolean b3 = composer2.changed(o7);
                final Object rememberedValue5 = composer2.rememberedValue();
                final Object empty = AppServices3.EMPTY;
                Object o8 = rememberedValue5;
                if (b3 || rememberedValue5 == empty) {
                    o8 = new ResetAction((NavHostController)o7, 27);
                    composer2.updateRememberedValue(o8);
                }
                final Thunk thunk2 = (Thunk)o8;
                composer2.endReplaceGroup();
                composer2.startReplaceGroup(-1358289799);
                final ToolState viewModel = this.viewModel;
                // Bitwise | rather than || makes every changed() call run, keeping the Composer's
                // slot reads in the same order on each composition.
                final boolean b4 = composer2.changed((Object)viewModel) | composer2.changed(string) | composer2.changed(o7) | composer2.changed(consume);
                Object rememberedValue6 = composer2.rememberedValue();
                if (b4 || rememberedValue6 == empty) {
                    // The callback is rebuilt whenever the view model, mountId, controller or
                    // context changes, so it never keeps a stale mountId.
                    rememberedValue6 = new ActionLambda5((ToolState)viewModel, (NavHostController)o7, consume, string, 4);
                    composer2.updateRememberedValue(rememberedValue6);
                }
                final kotlin.jvm.functions.Function0 thunk3 = (kotlin.jvm.functions.Function0)rememberedValue6;
                composer2.endReplaceGroup();
                AppHelpers.StoreEditorScreen((ToolState)this.viewModel, (String)string, (Thunk)thunk2, thunk3, composer2, 0);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * n selects the branch: 0 for the mount screen, any other value for the store editor.
     */
    public ComposableRoute(ToolState chatService, NavHostController stableState, int n) {
        this.kind = n;
        this.viewModel = chatService;
        this.backStackEntry = stableState;
    }
}
