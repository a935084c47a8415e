package app.core

import android.app.Activity
import android.content.Context
import android.os.PowerManager
import android.provider.Settings
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavHostController
import com.priviren.app.R

/**
 * The background route (FDefaultDelegate kind 6; the screen is in no file): whether the system lets the app run
 * unrestricted in the background (battery optimisation ignored), read again on each resume; while it does not, a tap
 * asks for it through the first commit's request action, LambdaDispatcher2 tag 8 (AppHelpers4's system dialog).
 * The floating bubble's switch (backgroundOverlayEnabled in appearance_prefs, which AetherApp.onAppHidden reads) is the
 * first commit's LambdaDispatch2 kind 3 over the background settings source (DatabaseRecordSource): turned on while
 * drawing over other apps is not allowed (read again on each resume), it opens that permission's system page.
 */
@Composable
fun BackgroundScreen(navController: NavHostController) {
    val context = LocalContext.current
    val ignoring = remember { mutableStateOf(isIgnoringBatteryOptimizations(context)) }
    val canDrawOverlays = remember { mutableStateOf(Settings.canDrawOverlays(context)) }
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        ignoring.value = isIgnoringBatteryOptimizations(context)
        canDrawOverlays.value = Settings.canDrawOverlays(context)
    }
    val request = remember(context) { LambdaDispatcher2(context as? Activity, 8, ignoring) }
    val settings = remember(context) {
        DatabaseRecordSource().also {
            val prefs = context.getSharedPreferences("appearance_prefs", Context.MODE_PRIVATE)
            it.prefs = prefs
            it.flow = mutableStateOf(prefs.getBoolean("backgroundOverlayEnabled", false))
        }
    }
    val overlaySwitch = remember(context) { LambdaDispatch2(context, canDrawOverlays, settings, 3) }
    SettingsWidgets.SettingsScaffold(title = stringResource(R.string.bg_section_header), onBack = { navController.popBackStack() }) {
        SettingsWidgets.SettingsSection(footer = stringResource(R.string.bg_section_footer)) {
            SettingsWidgets.SettingsItem(
                title = stringResource(R.string.bg_battery_optimisation),
                subtitle = stringResource(if (ignoring.value) R.string.bg_battery_unrestricted else R.string.bg_battery_restricted),
                onClick = if (ignoring.value) null else ({ request.invoke() }),
            )
            @Suppress("UNCHECKED_CAST")
            SettingsWidgets.SettingsSwitchItem(
                title = stringResource(R.string.bg_overlay_title),
                subtitle = stringResource(R.string.bg_overlay_subtitle),
                checked = (settings.flow as MutableState<Boolean>).value,
                onCheckedChange = { overlaySwitch.invoke(it) },
                showDivider = false,
            )
        }
    }
}

private fun isIgnoringBatteryOptimizations(context: Context): Boolean =
    (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(context.packageName)
