package app.core

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Image preview: the loader publishes the picture's bitmap, or for a file that is no image no size and the
 * decode error. (Under Robolectric BitmapFactory.decodeFile reports no bounds, so the size of a real picture is not checked.)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImagePreviewLoaderTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun preview(file: File): Triple<Any?, Any?, Any?> {
        val bounds = mutableStateOf<Any?>(null)
        val bitmap = mutableStateOf<Any?>(null)
        val error = mutableStateOf<Any?>(null)
        val item = FileItem(file, file.name, false, false, file.length(), file.lastModified())
        ImagePreviewLoader(item, context, bounds, bitmap, error, null).invokeSuspend(Unit)
        return Triple(bounds.value, bitmap.value, error.value)
    }

    @Test fun showsThePictureOrTheDecodeError() {
        val png = File(context.cacheDir, "shot.png")
        png.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val (_, bitmap, error) = preview(png)
        assertEquals(40, (bitmap as Bitmap).width)
        assertNull(error)

        val text = File(context.cacheDir, "notes.png").apply { writeText("not an image") }
        val (noSize, noBitmap, decodeError) = preview(text)
        assertNull(noSize)
        assertNull(noBitmap)
        assertEquals(context.getString(R.string.filepreview_image_decode_error), decodeError)
    }
}
