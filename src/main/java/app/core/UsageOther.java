// Kind 2 of Usage (app/core/Usage.java, the nav graph's dispatcher of the provider and model routes): the recharge
// route, RechargeScreenKt.RechargeScreen with a back action and the account page. It waits for RechargeScreenKt
// (excluded: its payment classes are in no file) and FDefaultDelegate.rememberAction (excluded with the other route
// dispatchers). It belongs to Usage and moves back there, unchanged, once RechargeScreenKt compiles; until then Usage
// draws nothing for kind 2.
package app.core;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class UsageOther implements Function4 {
    public final int kind;
    public final SettingsStore providerRepository;
    public final NavHostController navController;

    public UsageOther(SettingsStore providerRepository, NavHostController navController, int kind) {
        this.kind = kind;
        this.providerRepository = providerRepository;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object scopeObject, Object entryObject, Object composerObject, Object changedObject) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeObject;
        NavBackStackEntry entry = (NavBackStackEntry) entryObject;
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        Intrinsics.checkNotNullParameter(entry, "it");
        NavHostController nav = this.navController;
        switch (this.kind) {
            case 2: {
                // Back, and the account page for signing in before a top-up.
                Thunk onBack = (Thunk) FDefaultDelegate.rememberAction(composer, nav, new ProviderAction(nav, 4));
                Thunk onOpenAccount = (Thunk) FDefaultDelegate.rememberAction(composer, nav, new ProviderAction(nav, 5));
                RechargeScreenKt.RechargeScreen(this.providerRepository, onBack, onOpenAccount, composer, 0);
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
