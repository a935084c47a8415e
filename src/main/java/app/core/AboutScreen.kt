package app.core

import android.content.Intent
import android.net.Uri
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.priviren.app.R

/**
 * The about route's screen (route "about", FDefaultDelegate kind 7). The first commit holds only its content, the
 * about header inside a SettingsScaffold (SettingsComposables2 slot 0: the app's icon, name, version and tagline);
 * the screen around it is in no file, so this one hosts that header under the screen's title, then the update row.
 */
@Composable
fun AboutScreen(navController: NavHostController) {
    val context = LocalContext.current
    SettingsWidgets.SettingsScaffold(title = stringResource(R.string.about_title), onBack = { navController.popBackStack() }) {
        SettingsComposables2(context, 0).invoke(this, currentComposer, 0)
        UpdateCheckRow()
    }
}

/**
 * The update row as the first commit's SettingsLambda2 variant 4 draws it (that class stays out): "Check for updates"
 * (Checking… while the check runs, and no tap then) starts StateLauncher kind 0 with the checking flag, the status
 * text shown under it, the failed flag and the result; after a failed check a link opens the releases page.
 */
@Composable
private fun UpdateCheckRow() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val checking = remember { mutableStateOf(false) }
    val status = remember { mutableStateOf<String?>(null) }
    val failed = remember { mutableStateOf(false) }
    val result = remember { mutableStateOf<Any?>(null) }
    SettingsWidgets.SettingsSection {
        SettingsWidgets.SettingsItem(
            title = stringResource(if (checking.value) R.string.check_update_checking else R.string.check_update_check_button),
            subtitle = status.value,
            onClick = if (checking.value) null else ({ StateLauncher(scope, checking, status, failed, context, result, 0).invoke() }),
            showDivider = false,
        )
        if (failed.value) {
            TextButton(onClick = {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://releases.example/app/releases")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }) { Text(stringResource(R.string.update_error_open_releases)) }
        }
    }
}
