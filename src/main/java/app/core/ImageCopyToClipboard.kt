/*
 * Puts the given clip data on the system clipboard, then shows a short toast confirming the image
 * copy.
 */
package app.core

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.priviren.app.R

internal suspend fun copyImageToClipboard(
    context: Context,
    clipData: ClipData,
) {
    // "clipboard" is the same name as Context.CLIPBOARD_SERVICE, and the cast throws if the
    // service comes back as another type.
    val clipboardManager = context.getSystemService("clipboard") as ClipboardManager
    clipboardManager.setPrimaryClip(clipData)
    android.widget.Toast
        .makeText(
            context,
            context.getString(
                R.string.image_copied_toast,
            ),
            android.widget.Toast.LENGTH_SHORT,
        ).show()
}
