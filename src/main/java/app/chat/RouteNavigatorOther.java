// Kept out of the build: kind 9 of RouteNavigator (opens "mirror_category/" + the category's id), moved here
// unchanged. No file constructs kind 9, and it waits for MirrorCategory (the mirror/backup category enum), which no
// file defines (NavigationActionOther waits for it too).
package app.chat;
import app.core.FileItem;
import kotlin.jvm.functions.Function1;
import androidx.navigation.NavController;
import kotlin.Unit;
import android.net.Uri;
import java.io.File;

public final class RouteNavigatorOther implements Function1 {
    public final int kind;
    public final NavController navController;

    public RouteNavigatorOther(NavController navController, int i) {
        this.kind = i;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 9: {
                MirrorCategory category = (MirrorCategory) obj;
                CoreUtils.checkNotNullParameter(category, "category");
                String route = "mirror_category/".concat(category.id);
                app.core.UiSupport.navigate(this.navController, route, null);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("RouteNavigator kind " + this.kind);
        }
    }
}
