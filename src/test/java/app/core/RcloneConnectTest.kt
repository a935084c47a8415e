package app.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Connecting a new backup destination: RcloneConnectJob runs ConfigCreateCoroutine, which
 * records the form's secret for the add step and asks rclone's config/create for the remote. The
 * first commit's rclone is a stub build that refuses every call, so the connect ends with its error,
 * busy cleared and the done callback not run.
 */
@RunWith(RobolectricTestRunner::class)
class RcloneConnectTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun connectReportsTheRcloneErrorAndKeepsTheSecret() {
        val registry = ProviderRegistry(context)
        registry.busy.value = true
        var done = false
        val form = mapOf("url" to "https://127.0.0.1:8443/dav", "user" to "me", "pass" to "s3cret")

        runBlocking { RcloneConnectJob(registry, false, Thunk { done = true; Unit }, form, "webdav", "nas", "/aether/") }

        assertEquals("rclone stub build: rebuild deps/build_rclone_android.sh", registry.errorMessage.value)
        assertEquals("s3cret", registry.secret)
        assertFalse(registry.busy.value)
        assertFalse(registry.connecting.value)
        assertNull(registry.resultState.value)
        assertFalse(done)
    }
}
