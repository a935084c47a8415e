package app.core

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

/**
 * Shown over the root on the process's first composition. On the app's very first launch it
 * shows a welcome page whose button finishes it; after that it finishes at once. Finishing calls
 * [onFinish] (the main screen shows) and then [onDismiss] (this overlay goes away).
 */
object OnboardingScreen {
    private const val PREFS = "ui_prefs"
    private const val KEY_DONE = "onboarding_done"

    @JvmStatic
    @Composable
    fun show(
        onDismiss: () -> Unit,
        modifier: Modifier?,
        onFinish: () -> Unit,
        replay: Boolean,
        onSkip: (() -> Unit)?,
    ) {
        val context = LocalContext.current
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val finish = {
            prefs.edit().putBoolean(KEY_DONE, true).apply()
            onFinish()
            onDismiss()
        }
        if (!replay && prefs.getBoolean(KEY_DONE, false)) {
            LaunchedEffect(Unit) { finish() }
            return
        }
        Surface((modifier ?: Modifier).fillMaxSize(), color = MaterialTheme.colorScheme.background) {
            Column(
                Modifier.fillMaxSize().padding(32.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(context.applicationInfo.loadLabel(context.packageManager).toString(), style = MaterialTheme.typography.headlineMedium)
                Button(onClick = { onSkip?.invoke(); finish() }) { Text("OK") }
            }
        }
    }
}
