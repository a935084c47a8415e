/*
 * Saves the file's image to the photo album on the IO dispatcher, then shows a success or failure
 * toast based on the returned flag.
 */
package app.core

import android.content.Context
import com.priviren.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveImageToAlbumTask(
    private val context: Context,
    private val paths: FileItem,
) {
    suspend fun run() {
        val saved = withContext(Dispatchers.IO) {
            paths.file.saveImageToAlbum(context)
        }
        FormatUtils.showToast(context,
            if (saved) R.string.image_saved_to_album_toast else R.string.image_save_failed_toast,
            context,
            0,
        )
    }
}
