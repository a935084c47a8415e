package app.core

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File

/**
 * Copies this image file into the device's Pictures album through MediaStore. Returns true once
 * the copy is written; any failure (no such file, no MediaStore row, I/O error) gives false and the
 * half-written row is removed.
 */
fun File.saveImageToAlbum(context: Context): Boolean {
    if (!isFile) return false
    val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase()) ?: "image/png"
    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        put(MediaStore.MediaColumns.MIME_TYPE, mime)
        if (Build.VERSION.SDK_INT >= 29) {
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
    }
    val resolver = context.contentResolver
    val uri = try {
        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    } catch (e: Exception) {
        null
    } ?: return false
    return try {
        val out = resolver.openOutputStream(uri) ?: throw IllegalStateException("openOutputStream returned null")
        out.use { o -> inputStream().use { it.copyTo(o) } }
        true
    } catch (e: Exception) {
        runCatching { resolver.delete(uri, null, null) }
        false
    }
}
