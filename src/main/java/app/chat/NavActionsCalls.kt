// R8-merged helper class: each member calls the library function it stands for.
// The Java sources navigate as NavActions.navigate(navController, route, navOptions): R8's copy of
// NavController.navigate(route, navOptions, navigatorExtras) with the extras left at their default.
package app.chat

import androidx.navigation.NavController
import androidx.navigation.NavOptions

class NavActions private constructor() {
    companion object {
        /** NavController.navigate(route, navOptions). */
        @JvmStatic
        fun navigate(navController: NavController, route: String, navOptions: NavOptions?) = navController.navigate(route, navOptions)
    }
}
