package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.priviren.app.R

/**
 * The about route's screen (route "about", FDefaultDelegate kind 7). The first commit holds only its content, the
 * about header inside a SettingsScaffold (SettingsComposables2 slot 0: the app's icon, name, version and tagline);
 * the screen around it is in no file, so this one hosts that header under the screen's title.
 */
@Composable
fun AboutScreen(navController: NavHostController) {
    val context = LocalContext.current
    SettingsWidgets.SettingsScaffold(title = stringResource(R.string.about_title), onBack = { navController.popBackStack() }) {
        SettingsComposables2(context, 0).invoke(this, currentComposer, 0)
    }
}
