/*
 * Each test publishes packs on a local first-party server and runs PackInstaller.installPack
 * through the install helper. It then checks the returned InstallState and the skill repository.
 * @Before points RechargeApi at the server and stores a signed-in session token in shared
 * preferences. @After closes the server and resets the base URL, so the next test starts without
 * this setup.
 */
package app.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import firstparty.FirstPartyStandInServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * PackInstaller's checks on a downloaded archive (the pack store at the first-party stand-in, the account marked paid by
 * this test alone): a pack carrying a binary payload or a path out of its folder is rejected with nothing installed,
 * an archive cut short fails the install, and an older version of an installed pack needs a confirmation that the install
 * does not give.
 */
@RunWith(RobolectricTestRunner::class)
class PackInstallerTest {
    /**
     * This anonymous subclass makes isPaid true for every account token, so the installer is never
     * refused for payment.
     */
    private val server = object : FirstPartyStandInServer(1000, 3600) {
        override fun isPaid(accountToken: String) = true
    }
    private val app = ApplicationProvider.getApplicationContext<Context>() as AetherApp
    /**
     * The front matter names the skill "Meeting Notes". The checks below read its files under the
     * id meeting-notes.
     */
    private val skill = "---\nname: Meeting Notes\n---\n\nWrite notes."

    @Before
    fun signInAtStore() {
        RechargeApi.defaultBaseUrl = server.baseUrl()
        // commit() writes at once, so the installer can read the session token as soon as it
        // starts.
        app.getSharedPreferences("priviren_account_session", 0).edit().putString("session_token", signIn(server, "Bob").token).commit()
    }

    @After
    fun stopStore() {
        server.close()
        RechargeApi.defaultBaseUrl = "https://api.example"
    }

    private fun install(packId: String, version: String): InstallState = runBlocking {
        val installer = PackInstaller(app, app.container.skillRepository, null)
        // Before every install, the catalog is loaded and its null result is asserted.
        assertNull(installer.loadCatalog())
        installer.installPack(packId, version)
    }

    @Test fun forbiddenPayloadsAndUnsafePathsAreRejected() {
        server.publishPack("priviren.pack.tools", "1.0.0", 0, mapOf("notes/SKILL.md" to skill, "notes/run.sh" to "echo", "notes/../escape.md" to "x"))
        val state = install("priviren.pack.tools", "1.0.0") as InstallState.Rejected
        // Both reasons are in the list, so one bad entry does not stop the checks from reaching
        // the others.
        assertTrue(state.reasons.toString(), "forbidden payload: notes/run.sh" in state.reasons)
        assertTrue(state.reasons.toString(), "unsafe path: notes/../escape.md" in state.reasons)
        // The valid SKILL.md was not installed either: a rejected pack leaves nothing behind.
        assertNull(app.container.skillRepository.readSkillFile("meeting-notes", "SKILL.md"))
    }

    @Test fun aCutShortArchiveFailsTheInstall() {
        server.publishPack("priviren.pack.cut", "1.0.0", 0, mapOf("notes/SKILL.md" to skill.repeat(40)))
        @Suppress("UNCHECKED_CAST")
        val archives = FirstPartyStandInServer::class.java.getDeclaredField("archives").apply { isAccessible = true }.get(server) as MutableMap<String, ByteArray>
        // The archive is built from 40 copies of the skill text, and keeping only its first 80
        // bytes cuts it short. The install then reports a corrupt archive.
        archives["priviren.pack.cut/1.0.0"] = archives.getValue("priviren.pack.cut/1.0.0").copyOf(80)
        val state = install("priviren.pack.cut", "1.0.0") as InstallState.Failed
        assertTrue(state.message, state.message.startsWith("corrupt archive"))
    }

    @Test fun anOlderVersionNeedsConfirmation() {
        server.publishPack("priviren.pack.notes", "1.10.0", 0, mapOf("notes/SKILL.md" to skill))
        server.publishPack("priviren.pack.notes-lite", "1.9.0", 0, mapOf("notes/SKILL.md" to skill))
        // Version segments are compared as numbers, so 1.10.0 is newer than 1.9.0 even though
        // "1.9.0" sorts higher as text.
        assertEquals(InstallState.Installed, install("priviren.pack.notes", "1.10.0"))
        // This second pack has a different id but the same notes/SKILL.md, so it meets the skill
        // installed by the first pack.
        val state = install("priviren.pack.notes-lite", "1.9.0") as InstallState.Failed
        // The failure message names the installed version and the requested one.
        assertEquals("需要确认降级：1.10.0 → 1.9.0", state.message)
        // The installed manifest still records 1.10.0, so the refused install left the newer
        // version in place.
        assertTrue(app.container.skillRepository.readSkillFile("meeting-notes", "priviren-pack.json")!!.contains("\"version\":\"1.10.0\""))
    }
}
