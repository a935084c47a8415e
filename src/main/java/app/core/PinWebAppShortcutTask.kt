/*
 * Creates a pinned launcher shortcut for a web app. The icon loads on the IO dispatcher and the
 * repository record is inserted on the caller's context; the id of the returned record names the
 * shortcut and is passed to the launched activity. Each outcome is reported by a toast, and onDone
 * runs after every outcome unless an earlier step throws.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.priviren.app.AetherApp
import com.priviren.app.R
import com.priviren.app.webapp.WebAppActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Pins a launcher shortcut for a web app opened from a session attachment:
 * loads its icon on the IO dispatcher, records the shortcut in the
 * repository, asks the launcher to pin it, reports the outcome by toast and
 * finally calls [onDone].
 */
internal suspend fun pinWebAppShortcut(
    ctx: Context,
    attachment: SessionAttachment,
    directory: String,
    file: File,
    id: String,
    onDone: () -> Unit,
    webAppSource: MutableState<WebAppSource>,
) {
    val bitmap = withContext(Dispatchers.IO) {
        loadWebAppIcon(ctx, id, webAppSource)
    }
    val app = ctx.applicationContext as AetherApp

    // When the loader returns no bitmap, the app launcher icon resource is used instead.
    val icon: IconCompat = if (bitmap != null) {
        IconCompat.createWithAdaptiveBitmap(bitmap)
    } else {
        IconCompat.createWithResource(
            ctx.resources,
            ctx.packageName,
            R.mipmap.ic_launcher,
        )
    }

    // The source string depends on the variant; for example, a template preset named ABC is stored
    // as preset:abc.
    val entity = app.container.webAppShortcutRepository.insertShortcut(
        "$directory/${file.name}",
        "session_attachment",
        attachment.id,
        id,
        when (val src = webAppSource.value) {
            is WebAppSource.Html -> "html"
            is WebAppSource.TemplateRef -> "preset:${src.preset.name.lowercase()}"
            is WebAppSource.ArtifactRef -> "file:${src.fileUri}"
        },
        attachment.id,
    )

    // Pinning is requested only when the platform ShortcutManager reports support; otherwise the
    // unsupported toast is shown and the result is false.
    val pinned = if (ctx.getSystemService(ShortcutManager::class.java)!!.isRequestPinShortcutSupported) {
        // The shortcut id comes from the stored record's id, so the shortcut is tied to the
        // repository entry.
        val shortcut = ShortcutInfoCompat.Builder(ctx, "webapp_${entity.id}")
            .setShortLabel(entity.title)
            .setLongLabel(entity.title)
            .setIcon(icon)
            .setIntent(
                Intent(ctx, WebAppActivity::class.java).apply {
                    action = "com.priviren.app.action.OPEN_WEBAPP"
                    putExtra("webapp_shortcut_id", entity.id)
                    // These flags start the web app activity in a new task and clear any existing
                    // task.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                },
            )
            .build()
        // An exception here shows the failure toast and counts as not pinned; a plain false result
        // shows no toast.
        runCatching {
            ShortcutManagerCompat.requestPinShortcut(ctx, shortcut, null)
        }.getOrElse {
            Toast.makeText(ctx, R.string.webapp_pin_failed, Toast.LENGTH_LONG).show()
            false
        }
    } else {
        Toast.makeText(ctx, R.string.webapp_pin_unsupported, Toast.LENGTH_LONG).show()
        false
    }

    if (pinned) {
        Toast.makeText(ctx, R.string.webapp_pin_success, Toast.LENGTH_SHORT).show()
    }

    onDone()
}
