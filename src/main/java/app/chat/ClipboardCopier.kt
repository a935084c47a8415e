/*
 * Puts the given clip on the system clipboard as its primary clip, then shows the given text as a
 * short toast.
 */
package app.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

suspend fun copy(context: Context, clip: ClipData, toast: String) {
    (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(clip)
    Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
}
