// Kept out of the build: kind 6 of NavRouteHandler (app/core/NavRouteHandler.java, routes of the nav graph,
// ComposeLambda9 kind 1), moved here unchanged, as its screen (SkillScreenKt.skillListScreen) is in SkillScreenKtOther,
// still out of the build; the other kinds are back in NavRouteHandler. It moves back once its screen compiles.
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
 * in h. Kind 6 has its own case here.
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
