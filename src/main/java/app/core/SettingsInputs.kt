package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The profile's (SettingsComposable variant 0) small progress ring and its avatar placeholder. */
object SettingsInputs {
    @JvmStatic
    @Composable
    fun spinner(modifier: Modifier = Modifier, color: Long = 0L, strokeWidth: Float = 4f, trackColor: Long = 0L, strokeCap: Int = 0) {
        CircularProgressIndicator(modifier, color = if (color == 0L) MaterialTheme.colorScheme.primary else Color(color.toULong()), strokeWidth = strokeWidth.dp)
    }

    /** A round plain fill of [size] dp where no avatar image is shown. */
    @JvmStatic
    @Composable
    fun placeholder(size: Int) {
        Box(Modifier.size(size.dp).clip(CircleShape).background(MaterialTheme.colorScheme.secondaryContainer))
    }
}
