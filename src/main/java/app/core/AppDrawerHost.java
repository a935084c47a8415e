package app.core;

import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.Composer;

/**
 * The root's call of AppHelpers4.AppDrawer (MainScreen): the drawer around [content], the nav host, as its
 * ComposableLambdaImpl slot (a type Kotlin code cannot name).
 */
public final class AppDrawerHost {
    private AppDrawerHost() {}

    public static void draw(DrawerState drawerState, UnaryFunction onNavigate, Object content, Composer composer) {
        AppHelpers4.AppDrawer(drawerState, onNavigate, ActionParser.composableLambda(-1417893460, content, composer), composer, 0);
    }
}
