/*
 * Shows one short text message near the bottom of the screen. Any caller sets message, and render
 * draws it in an inverse-colored surface 96 dp above the bottom edge. A keyed effect then clears
 * it after 2.5 seconds.
 */
package app.core

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/** Draws the in-app toast over the main screen while [message] holds one; it clears itself after a while. */
object ToastHost {
    @JvmField
    val message: MutableState<String?> = mutableStateOf(null)

    @JvmStatic
    @Composable
    fun render(modifier: Modifier?) {
        val text = message.value ?: return
        // Keyed on the text, so a different message cancels the old timer and starts a fresh 2500
        // ms. The check leaves the state alone if it holds another message once the delay ends.
        LaunchedEffect(text) {
            delay(2500L)
            if (message.value == text) message.value = null
        }
        Box((modifier ?: Modifier).fillMaxSize().padding(bottom = 96.dp), contentAlignment = Alignment.BottomCenter) {
            Surface(color = MaterialTheme.colorScheme.inverseSurface, shape = MaterialTheme.shapes.medium) {
                Text(text, Modifier.padding(horizontal = 16.dp, vertical = 10.dp), color = MaterialTheme.colorScheme.inverseOnSurface)
            }
        }
    }
}
