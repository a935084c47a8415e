package app.core

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale

/** foundation's Image of a bitmap, as MathBlockContent calls it (BitmapInfo: an android Bitmap as an image bitmap). */
object ImageComposables {
    @JvmStatic
    @Composable
    fun image(bitmap: BitmapInfo, contentDescription: String?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) {
        Image(bitmap.bitmap.asImageBitmap(), contentDescription, modifier, contentScale = contentScale)
    }
}
