package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Attach a camera photo: the capture action makes an empty private photo file, starts
 * IMAGE_CAPTURE through a Compose activity-result launcher with that file's FileProvider uri as the
 * output, and grants the camera app read and write access to it.
 */
@RunWith(RobolectricTestRunner::class)
class CameraCaptureTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /** FileProvider caches its roots statically; an earlier test's data folder would refuse our file. */
    @Before fun forgetEarlierRoots() {
        val cache = FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
        synchronized(cache.get(null)!!) { (cache.get(null) as MutableMap<*, *>).clear() }
    }

    @Test fun capture_startsImageCaptureIntoAPrivatePhotoFile() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var launcher: ManagedActivityResultLauncher<Intent, *>? = null
        activity.setContent {
            launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
        }
        ShadowLooper.idleMainLooper()
        assertNotNull(launcher)

        val photoUri = mutableStateOf<Any?>(null)
        val photoPath = mutableStateOf<Any?>(null)
        CameraCaptureAction(activity, photoUri, photoPath, launcher!!).invoke()

        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.action)
        @Suppress("DEPRECATION")
        val output = started.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("content", output.scheme)
        assertEquals(context.packageName + ".fileprovider", output.authority)
        val grant = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        assertEquals(grant, started.flags and grant)

        // The uri names the file the action made, and the action remembers both.
        val file = File(photoPath.value as String)
        assertTrue(file.isFile)
        assertEquals(File(activity.filesDir, "camera-photos"), file.parentFile)
        assertTrue(file.name.startsWith("photo-") && file.name.endsWith(".jpg"))
        assertEquals(output, photoUri.value)
        assertEquals(listOf("files", "camera-photos", file.name), output.pathSegments)
        assertEquals(true, AppState.cameraActive.value)
    }
}
