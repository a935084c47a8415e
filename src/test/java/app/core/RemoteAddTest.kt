/*
 * Each add runs the coroutine body directly through invokeSuspend, so a refused name surfaces as a
 * thrown UserFacingException. One ProviderRegistry carries both the secret to store and the
 * registry whose remotes flow, secret store and getAll are checked.
 */
package app.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Adding a backup destination: RemoteAddCoroutine trims and checks the name, refuses a name
 * already taken, keeps the remote's secret under its name in the secret store, and appends the
 * remote to the stored destinations.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteAddTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Builds a webdav remote with the given name, then runs the coroutine body once, synchronously
     * and with a null continuation; the name and path passed in are the only parts that differ
     * between calls.
     */
    private fun add(registry: ProviderRegistry, name: String, path: String) =
        RemoteAddCoroutine(null, ConnectResult(RcloneRemote(name, "webdav", mapOf("url" to "http://127.0.0.1:8080/dav", "user" to "me"), "", 0L, false, true)), registry, path)
            .invokeSuspend(Unit)

    @Test
    fun remoteIsStoredWithItsSecretAndNamesAreChecked() {
        val registry = ProviderRegistry(context)
        // Whatever registry.secret holds when the add runs is stored under the remote's name, so
        // "s3cret" is read back under the key "nas".
        registry.secret = "s3cret"
        // The padded "  nas " checks trimming: the remote is stored as "nas".
        add(registry, "  nas ", "/aether/backups/")

        val added = registry.registry.remotes.value.single()
        assertEquals("nas", added.name)
        assertEquals("webdav", added.backend)
        assertEquals("/aether/backups/", added.path)
        assertEquals(mapOf("url" to "http://127.0.0.1:8080/dav", "user" to "me"), added.params)
        assertTrue(added.enabled)
        assertTrue(added.allowInsecureTLS)
        assertTrue(added.createdAt > 0)
        assertEquals("s3cret", (registry.registry.secrets.value as android.content.SharedPreferences).getString("nas", null))
        // A second ProviderRegistry on the same context reads back the same list, so the add wrote
        // the remote to storage and not only to the flow.
        assertEquals(listOf(added), ProviderRegistry(context).registry.getAll())

        val taken = assertThrows(UserFacingException::class.java) { add(registry, "nas", "/other/") }
        assertEquals("A destination named \"nas\" already exists.", taken.message)
        val badName = assertThrows(UserFacingException::class.java) { add(registry, "my nas", "/") }
        assertEquals("Choose a name using letters, numbers, - or _.", badName.message)

        // With no secret set, the add still succeeds and "office-2" is appended after "nas", in
        // the order the remotes were added.
        registry.secret = null
        add(registry, "office-2", "/")
        assertEquals(listOf("nas", "office-2"), registry.registry.getAll().map { it.name })
    }
}
