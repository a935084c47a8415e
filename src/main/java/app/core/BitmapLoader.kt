/*
 * Loads a bitmap for a non-null path on the IO dispatcher and publishes it, or null when the path
 * is null, into the producer state.
 */
package app.core

import android.graphics.Bitmap
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadBitmap(
    target: ProduceStateScope<Bitmap?>,
    path: String?,
) {
    val bitmap = if (path != null) {
        withContext(Dispatchers.IO) {
            ThumbnailLoader(path, null).invokeSuspend(Unit) as Bitmap?
        }
    } else {
        null
    }
    target.value = bitmap
}
