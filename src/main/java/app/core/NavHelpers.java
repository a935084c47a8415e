// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class NavHelpers {
    private NavHelpers() {}
    public static void navigate(androidx.navigation.NavController controller, String route, androidx.navigation.NavOptions options) { controller.navigate(route, options); }
}
