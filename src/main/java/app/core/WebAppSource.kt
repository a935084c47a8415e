package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.MutableState

/**
 * Where a pinned web app's launcher icon comes from (pinWebAppShortcut stores it as the shortcut's
 * icon_ref: "html", "preset:<name>" or "file:<uri>").
 */
sealed class WebAppSource {
    /** The web app's own page. */
    object Html : WebAppSource()

    /** A preset of the app; its enum name, lower-cased, is stored. */
    class TemplateRef(val preset: Enum<*>) : WebAppSource()

    /** An image file picked by the user. */
    class ArtifactRef(val fileUri: Uri) : WebAppSource()
}

/**
 * The launcher icon of a web app about to be pinned, or null for the app's launcher icon (the
 * caller's fallback). Only a picked image file ([WebAppSource.ArtifactRef]) gives a bitmap: it is
 * decoded from its uri; an unreadable file also gives null.
 */
internal fun loadWebAppIcon(ctx: Context, title: String, webAppSource: MutableState<WebAppSource>): Bitmap? {
    val src = webAppSource.value as? WebAppSource.ArtifactRef ?: return null
    return runCatching {
        ctx.contentResolver.openInputStream(src.fileUri)?.use { BitmapFactory.decodeStream(it) }
    }.getOrNull()
}
