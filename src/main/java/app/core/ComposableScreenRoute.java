package app.core;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * A ComposableScreen in the form a route's content takes (scope, entry, composer, changed), as the nav graph
 * (ComposeLambda9) hands it to ComposableLambdas.instance: the Function4 that the composable lambda instance
 * casts its block to.
 */
public final class ComposableScreenRoute implements Function4 {
    public final ComposableScreen screen;

    public ComposableScreenRoute(ComposableScreen screen) {
        this.screen = screen;
    }

    @Override
    public Object invoke(Object scope, Object entry, Object composer, Object changed) {
        screen.invoke((AnimatedContentScope) scope, (NavBackStackEntry) entry, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
