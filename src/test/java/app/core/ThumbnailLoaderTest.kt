/*
 * Writes a 20000×100 PNG into a temporary folder, decodes it by calling ThumbnailLoader's
 * invokeSuspend directly with no continuation, and checks the result's size. A path with no file
 * behind it must give null. The folder is deleted whether or not the checks pass.
 */
package app.core

import android.graphics.Bitmap
import java.io.File
import kotlin.io.path.createTempDirectory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Image thumbnails: a stored picture is decoded downsampled to at most 8192 px a side; a missing file gives none. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThumbnailLoaderTest {
    @Test
    fun decodesAStoredPictureDownsampledAndNothingForAMissingFile() {
        val dir = createTempDirectory("thumbs").toFile()
        try {
            val file = File(dir, "wide.png")
            val picture = Bitmap.createBitmap(20000, 100, Bitmap.Config.ARGB_8888)
            file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }

            // 20000 px is over the 8192 limit, and the result is a quarter of each side: 20000/4 =
            // 5000 and 100/4 = 25.
            val thumb = ThumbnailLoader(file.path, null).invokeSuspend(Unit) as Bitmap
            assertEquals(5000, thumb.width)
            assertEquals(25, thumb.height)

            assertNull(ThumbnailLoader(File(dir, "gone.png").path, null).invokeSuspend(Unit))
        } finally {
            dir.deleteRecursively()
        }
    }
}
