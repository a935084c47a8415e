package app.core

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Copy an image to the clipboard: the image's clip lands on the system clipboard as the
 * primary clip and the user sees the "image copied" toast.
 */
@RunWith(RobolectricTestRunner::class)
class ImageCopyToClipboardTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test fun copy_putsTheImageClipOnTheClipboardAndToasts() {
        val image = Uri.parse("content://${context.packageName}.fileprovider/cache/shot.png")
        val clip = ClipData.newRawUri("image", image)

        runBlocking { copyImageToClipboard(context, clip) }

        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val copied = clipboard.primaryClip!!
        assertEquals(1, copied.itemCount)
        assertEquals(image, copied.getItemAt(0).uri)
        assertEquals("image", copied.description.label)
        assertEquals(context.getString(R.string.image_copied_toast), ShadowToast.getTextOfLatestToast())
    }
}
