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
 * in h. Kinds 0 to 6 have their own cases, and any other value renders the skill detail screen.
 * The bodies of all kinds wait in NavRouteHandlerOther until their screens compile; here every
 * kind draws nothing.
 */
public final class NavRouteHandler implements Function4 {
    public final int kind;
    public final EventBus lambdaFactory;
    public final NavHostController skillCallback;

    public NavRouteHandler(EventBus lambdaFactory, final NavHostController colorScheme, final int n) {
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
                default:
                    // 0 skill_file, 1 aether_skills_browser, 2 extensions, 3 extensions/skills, 4 extensions/workflows,
                    // 5 extensions/membership, 6 skills and the others (skill/{skillId}): their screens are not yet in
                    // the build, so every kind waits in NavRouteHandlerOther and draws nothing here.
                    return Unit.INSTANCE;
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
