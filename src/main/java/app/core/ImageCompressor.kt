package app.core

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream

/**
 * Re-encodes an image as JPEG before it goes to a provider (GeminiProvider.buildRequest, a tool
 * result's image). Bytes that do not decode as an image come back as the same array, so the caller
 * keeps their own mime type.
 */
object ImageCompressor {
    @JvmStatic
    fun compressToJpeg(bytes: ByteArray): ByteArray {
        val bitmap = runCatching { BitmapFactory.decodeByteArray(bytes, 0, bytes.size) }.getOrNull() ?: return bytes
        return try {
            val out = ByteArrayOutputStream()
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out)) out.toByteArray() else bytes
        } finally {
            bitmap.recycle()
        }
    }
}
