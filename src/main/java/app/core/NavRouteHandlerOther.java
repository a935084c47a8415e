// Kept out of the build: every kind of NavRouteHandler (app/core/NavRouteHandler.java, routes of the nav graph,
// ComposeLambda9 kind 1), moved here unchanged, as each route's screen is in a file still out of the build or in none
// (kind 0, skill_file, and the default, skill/{skillId}, are back in NavRouteHandler): 1 aether_skills_browser (SkillUiUtils.skillRepositoryScreen,
// AppUtilsSkills.kt), 2 extensions (ComposableScaffold.render, in no file), 3 extensions/skills and 4 extensions/workflows
// (AppHelpers3.ExtensionDetailScreen, AppHelpers3Other), 5 extensions/membership (AppUtils4.TopBarScreen, in no file),
// 6 skills (SkillScreenKt.skillListScreen, SkillScreenKtOther). Each kind moves back to NavRouteHandler once its screen compiles.
package app.core;

import androidx.compose.animation.AnimatedContentScope;
import androidx.navigation.NavBackStackEntry;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;

import android.os.BaseBundle;

import java.net.URLDecoder;

/**
 * Content lambda for several navigation routes. The constructor's third argument picks the branch
 * in h. Kinds 1 to 6 have their own cases here.
 */
public final class NavRouteHandlerOther implements Function4 {
    public final int kind;
    public final EventBus lambdaFactory;
    public final NavHostController skillCallback;

    public NavRouteHandlerOther(EventBus lambdaFactory, final NavHostController colorScheme, final int n) {
        this.kind = n;
        this.lambdaFactory = lambdaFactory;
        this.skillCallback = colorScheme;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        // A checked exception from URLDecoder.decode is passed through rethrow unchanged, not
        // wrapped.
        try {
            switch (this.kind) {
                case 1: {
                    AnimatedContentScope scope = (AnimatedContentScope) p0;
                    NavBackStackEntry entry = (NavBackStackEntry) p1;
                    Composer composer = (Composer) p2;
                    // This route reads no arguments, so it only verifies the composable
                    // parameters.
                    Outlines.checkArgs((Number) p3, scope, "$this$composable", entry, "it");
                    EventBus lambdaFactory = this.lambdaFactory;
                    if (lambdaFactory != null) {
                        composer.startReplaceGroup(-1357527300);
                        NavHostController skillCallback = this.skillCallback;
                        boolean changed = composer.changedInstance(skillCallback);
                        Object val = composer.rememberedValue();
                        if (changed || val == ThemeDefaults2.defaultSpacing) {
                            val = new PermissionNavAction(skillCallback, 1);
                            composer.updateRememberedValue(val);
                        }
                        Thunk onBack = (Thunk) val;
                        composer.endReplaceGroup();
                        SkillUiUtils.skillRepositoryScreen(lambdaFactory, onBack, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    AnimatedContentScope scope = (AnimatedContentScope) p0;
                    NavBackStackEntry entry = (NavBackStackEntry) p1;
                    Composer composer = (Composer) p2;
                    Outlines.checkArgs((Number) p3, scope, "$this$composable", entry, "it");
                    composer.startReplaceGroup(-1357649712);
                    NavHostController skillCallback = this.skillCallback;
                    boolean changed = composer.changedInstance(skillCallback);
                    Object val2 = composer.rememberedValue();
                    // The sentinel is read once and compared for all four callbacks. Each callback
                    // after the first gets its change flag from nextGroupChanged with its own key.
                    Object sDefaultSpacing = ThemeDefaults2.defaultSpacing;
                    if (changed || val2 == sDefaultSpacing) {
                        // NavigationAction2 variants 0 to 3 are built in this order and passed to
                        // render in the same order. Swapping them swaps the actions.
                        val2 = new NavigationAction2(skillCallback, 0);
                        composer.updateRememberedValue(val2);
                    }
                    Thunk action0 = (Thunk) val2;
                    boolean changed1 = ComposerUtils.nextGroupChanged(composer, false, -1357646868, skillCallback);
                    Object val3 = composer.rememberedValue();
                    if (changed1 || val3 == sDefaultSpacing) {
                        val3 = new NavigationAction2(skillCallback, 1);
                        composer.updateRememberedValue(val3);
                    }
                    Thunk action1 = (Thunk) val3;
                    boolean changed2 = ComposerUtils.nextGroupChanged(composer, false, -1357644049, skillCallback);
                    Object val4 = composer.rememberedValue();
                    if (changed2 || val4 == sDefaultSpacing) {
                        val4 = new NavigationAction2(skillCallback, 2);
                        composer.updateRememberedValue(val4);
                    }
                    Thunk action2 = (Thunk) val4;
                    boolean changed3 = ComposerUtils.nextGroupChanged(composer, false, -1357641444, skillCallback);
                    Object val5 = composer.rememberedValue();
                    if (changed3 || val5 == sDefaultSpacing) {
                        val5 = new NavigationAction2(skillCallback, 3);
                        composer.updateRememberedValue(val5);
                    }
                    Thunk action3 = (Thunk) val5;
                    composer.endReplaceGroup();
                    ComposableScaffold.render(this.lambdaFactory, action0, action1, action2, action3, composer, 0);
                    return Unit.INSTANCE;
                }
                case 3: {
                    AnimatedContentScope scope = (AnimatedContentScope) p0;
                    NavBackStackEntry entry = (NavBackStackEntry) p1;
                    Composer composer = (Composer) p2;
                    Outlines.checkArgs((Number) p3, scope, "$this$composable", entry, "it");
                    composer.startReplaceGroup(-1357631044);
                    NavHostController skillCallback = this.skillCallback;
                    boolean changed = composer.changedInstance(skillCallback);
                    Object val6 = composer.rememberedValue();
                    if (changed || val6 == ThemeDefaults2.defaultSpacing) {
                        val6 = new NavigationAction2(skillCallback, 4);
                        composer.updateRememberedValue(val6);
                    }
                    Thunk onBack = (Thunk) val6;
                    composer.endReplaceGroup();
                    // "skill" selects the extension kind. Unlike cases 0, 1, 6 and the default,
                    // this case passes lambdaFactory without a null check.
                    AppHelpers3.ExtensionDetailScreen("skill", this.lambdaFactory, onBack, composer, 6);
                    return Unit.INSTANCE;
                }
                case 4: {
                    AnimatedContentScope scope = (AnimatedContentScope) p0;
                    NavBackStackEntry entry = (NavBackStackEntry) p1;
                    Composer composer = (Composer) p2;
                    Outlines.checkArgs((Number) p3, scope, "$this$composable", entry, "it");
                    composer.startReplaceGroup(-1357620452);
                    NavHostController skillCallback = this.skillCallback;
                    boolean changed = composer.changedInstance(skillCallback);
                    Object val7 = composer.rememberedValue();
                    if (changed || val7 == ThemeDefaults2.defaultSpacing) {
                        val7 = new NavigationAction2(skillCallback, 5);
                        composer.updateRememberedValue(val7);
                    }
                    Thunk onBack = (Thunk) val7;
                    composer.endReplaceGroup();
                    // Same screen as case 3, with "workflow" as the kind and the same flag value
                    // 6.
                    AppHelpers3.ExtensionDetailScreen("workflow", this.lambdaFactory, onBack, composer, 6);
                    return Unit.INSTANCE;
                }
                case 5: {
                    AnimatedContentScope scope = (AnimatedContentScope) p0;
                    NavBackStackEntry entry = (NavBackStackEntry) p1;
                    Composer composer = (Composer) p2;
                    Outlines.checkArgs((Number) p3, scope, "$this$composable", entry, "it");
                    composer.startReplaceGroup(-1357612100);
                    NavHostController skillCallback = this.skillCallback;
                    boolean changed = composer.changedInstance(skillCallback);
                    Object val8 = composer.rememberedValue();
                    if (changed || val8 == ThemeDefaults2.defaultSpacing) {
                        val8 = new NavigationAction2(skillCallback, 6);
                        composer.updateRememberedValue(val8);
                    }
                    Thunk onBack = (Thunk) val8;
                    composer.endReplaceGroup();
                    AppUtils4.TopBarScreen(this.lambdaFactory, onBack, composer, 0);
                    return Unit.INSTANCE;
                }
                case 6: {
                    AnimatedContentScope scope = (AnimatedContentScope) p0;
                    NavBackStackEntry entry = (NavBackStackEntry) p1;
                    Composer composer = (Composer) p2;
                    Outlines.checkArgs((Number) p3, scope, "$this$composable", entry, "it");
                    // Nothing renders when lambdaFactory is null.
                    EventBus rememberedValue4 = this.lambdaFactory;
                    if (rememberedValue4 != null) {
                        composer.startReplaceGroup(-1357603588);
                        NavHostController skillCallback = this.skillCallback;
                        boolean changed = composer.changedInstance(skillCallback);
                        Object val9 = composer.rememberedValue();
                        Object sDefaultSpacing = ThemeDefaults2.defaultSpacing;
                        if (changed || val9 == sDefaultSpacing) {
                            val9 = new NavigationAction2(skillCallback, 7);
                            composer.updateRememberedValue(val9);
                        }
                        Thunk action0 = (Thunk) val9;
                        boolean changed1 = ComposerUtils.nextGroupChanged(composer, false, -1357601218, skillCallback);
                        Object val10 = composer.rememberedValue();
                        if (changed1 || val10 == sDefaultSpacing) {
                            // The middle callback is a NavigationAction (variant 13) used as a
                            // UnaryFunction, not a Thunk.
                            val10 = new NavigationAction(skillCallback, 13);
                            composer.updateRememberedValue(val10);
                        }
                        UnaryFunction action1 = (UnaryFunction) val10;
                        boolean changed2 = ComposerUtils.nextGroupChanged(composer, false, -1357597580, skillCallback);
                        Object val11 = composer.rememberedValue();
                        if (changed2 || val11 == sDefaultSpacing) {
                            val11 = new NavigationAction2(skillCallback, 8);
                            composer.updateRememberedValue(val11);
                        }
                        Thunk action2 = (Thunk) val11;
                        composer.endReplaceGroup();
                        SkillScreenKt.skillListScreen(rememberedValue4, action0, action1, action2, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows any Throwable from the branches unchanged, including checked ones.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as those declared by URLDecoder) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
