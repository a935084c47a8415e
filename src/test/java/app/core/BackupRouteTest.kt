/*
 * Exercises the backup screen end to end in the started app, using a Robolectric activity and a
 * Compose rule with no activity of its own. Each test reaches the screen through openBackup, which
 * starts MainActivity, taps the settings Backup row and waits for "Start backup". A finished
 * backup is a single zip in filesDir/Backups. The tests open its entries directly or hand it back
 * through the activity shadow's picker result to drive a restore. Restore tests remove or change
 * app data after the backup and check what returns. Destination tests expect rclone's refusal text
 * and check that the local copy survives.
 */
package app.core

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.priviren.app.AetherApp
import com.priviren.app.data.model.ImageEndpointMode
import java.io.File
import java.util.zip.ZipFile
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Backup and restore from the backup screen (FDefaultDelegate kinds 23, 24), opened by the settings root's
 * Backup row.
 */
@RunWith(RobolectricTestRunner::class)
class BackupRouteTest {
    /**
     * The compose rule is empty, so it drives whatever activity main.start(compose) launches.
     * Without that call there is no UI to find.
     */
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Returns the activity so tests can reach its application container and navController.
     */
    private fun openBackup(): com.priviren.app.MainActivity {
        val activity = main.start(compose)
        SettingsRouteTest.openPage(compose, "Backup")
        // The 5 s wait for "Start backup" keeps later clicks from running before the screen's
        // content is drawn.
        compose.waitUntil(5000) { compose.onAllNodes(hasText("Start backup")).fetchSemanticsNodes().isNotEmpty() }
        return activity
    }

    /**
     * Matches by substring, because status lines such as "Restored: 2" carry more than the awaited
     * text. The 15 s limit covers backup and restore work finishing after the click.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(15000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * The secret set below must end up in the package without its plain value appearing in the
     * secrets entry.
     */
    @Test fun anEncryptedBackupIsWrittenListedAndDetailed() {
        val activity = openBackup()
        val app = activity.application as AetherApp
        app.container.envVarRepository.set("TOKEN", "s3cret-value")
        File(app.filesDir, "aether-global/skills/writer/SKILL.md").apply { parentFile!!.mkdirs(); writeText("# Writer") }

        compose.onNodeWithText("Encrypt backup").performClick()
        compose.onNodeWithText("Passphrase").performTextInput("horse battery")
        // "horse batter" differs from "horse battery" by one letter, so the mismatch warning must
        // show. The "y" typed next makes both fields equal.
        compose.onNodeWithText("Repeat passphrase").performTextInput("horse batter")
        compose.onNodeWithText("Passphrases do not match").assertExists()
        compose.onNodeWithText("Repeat passphrase").performTextInput("y")
        compose.onNodeWithText("Start backup").performScrollTo().performClick()
        waitForText("SUCCEEDED")

        // single() fails on zero or several files, so the test expects exactly one package from
        // this run.
        val pkg = File(app.filesDir, "Backups").listFiles()!!.single()
        ZipFile(pkg).use { zip ->
            val manifest = zip.getInputStream(zip.getEntry("manifest.json")).reader().readText()
            assertTrue(manifest.contains("aetherbak-enc/1"))
            val secrets = zip.getInputStream(zip.getEntry(BackupViewModel.SECRETS_FILE)).readBytes()
            // ISO_8859_1 maps every byte to one character, so the search runs over raw encrypted
            // bytes without any decoding failure.
            assertFalse(String(secrets, java.nio.charset.StandardCharsets.ISO_8859_1).contains("s3cret-value"))
            assertTrue(zip.getEntry("index.jsonl") != null)
        }

        // The history list shows the package name without its .zip extension, and tapping the row
        // opens the detail route checked next.
        compose.onNodeWithText(pkg.nameWithoutExtension).performScrollTo().performClick()
        compose.waitUntil(5000) { activity.navController?.currentDestination?.route == "backup_history_detail/{recordId}" }
        compose.onNodeWithText(pkg.name).assertExists()
        compose.onNodeWithText("Yes").assertExists()
        compose.onNodeWithText("credentials: encrypted").assertExists()
    }

    @Test fun aPickedBackupIsRestoredWithItsPassphrase() {
        val activity = openBackup()
        val app = activity.application as AetherApp
        val skill = File(app.filesDir, "aether-global/skills/writer/SKILL.md").apply { parentFile!!.mkdirs(); writeText("---\nname: Writer\ndescription: Writes things.\n---\n# Writer") }
        val servers = File(app.filesDir, "aether-global/mcp-servers/servers.json").apply { parentFile!!.mkdirs(); writeText("{\"mcpServers\":{}}") }
        app.container.envVarRepository.set("TOKEN", "s3cret-value")
        // Builds the package directly through BackupViewModel, with a passphrase and only the
        // "skills" and "mcp_servers" categories, so no UI backup run is needed.
        val vm = BackupViewModel(app)
        val record = Ref.ObjectRef<BackupRecord>()
        val pkg = vm.writeFileCache(record, "horse battery", ArrayList(), setOf("skills", "mcp_servers"), true).packageFile
        // Removing the skill, the server list and the secret after the backup means only the
        // restore can bring them back.
        skill.delete()
        servers.delete()
        app.container.envVarRepository.remove("TOKEN")

        compose.onNodeWithText("Choose file").performScrollTo().performClick()
        compose.waitForIdle()
        // The captured picker intent is answered with the package's file URI, as if the user had
        // picked it.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pkg)))
        waitForText("Encrypted")

        // The first attempt uses a wrong passphrase, so the restore must fail and write nothing.
        compose.onNode(hasText("Passphrase")).performTextInput("wrong")
        compose.onNode(hasText("Restore") and hasClickAction()).performClick()
        waitForText("Wrong passphrase.")
        assertFalse(skill.exists())

        // Replacement rather than input, so "wrong" is overwritten instead of extended.
        compose.onNode(hasText("Passphrase")).performTextReplacement("horse battery")
        compose.onNode(hasText("Restore") and hasClickAction()).performClick()
        waitForText("Restored: 2")
        assertTrue(skill.readText().endsWith("# Writer"))
        assertEquals("{\"mcpServers\":{}}", servers.readText())
        // The skill that came back is in the skill list.
        assertEquals("writer", app.container.skillRepository.skills.value.single().id)
        // The removed secret is back, so the restore decrypted and applied the secrets entry.
        assertEquals("s3cret-value", app.container.envVarRepository.snapshot()["TOKEN"])
    }

    /**
     * An unencrypted backup, so the picked package shows "Created" rather than "Encrypted" before
     * the restore.
     */
    @Test fun theChatsAndProvidersComeBackFromAPickedBackup() {
        val activity = openBackup()
        val app = activity.application as AetherApp
        val chats = app.container.chatRepository
        val session = kotlinx.coroutines.runBlocking { chats.createSession("chat", "Trip plans", false) }
        val kept = kotlinx.coroutines.runBlocking { chats.createSession("chat", "Kept", false) }
        val store = app.container.providerRepository
        // Waits up to 5 s for the provider store's initial load job before saving into it.
        kotlinx.coroutines.runBlocking { kotlinx.coroutines.withTimeout(5000) { store.loading.join() } }
        store.saveProvider(ProviderInstance("p1", "Home server", ProviderKind.anthropic, ProviderType.apiKey, true, 1L, "http://localhost:1/", false, null, false,
            ImageEndpointMode.auto, null, false, false, null))
        val provider = store.findProvider("p1")!!
        compose.onNodeWithText("Start backup").performScrollTo().performClick()
        waitForText("SUCCEEDED")
        val pkg = File(app.filesDir, "Backups").listFiles()!!.single()
        kotlinx.coroutines.runBlocking {
            chats.dao.deleteSession(session.id)
            // A session still there keeps the messages written since the backup.
            chats.insertMessage(kept.id, "user", ChatViewModel.textParts("written after the backup"))
        }
        app.container.providerRepository.deleteInstance(provider.id)
        // Confirms the deletion, so the title check after the restore proves the session came
        // back.
        assertEquals(null, kotlinx.coroutines.runBlocking { chats.dao.getSession(session.id) })

        compose.onNodeWithText("Choose file").performScrollTo().performClick()
        compose.waitForIdle()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pkg)))
        waitForText("Created")
        compose.onNode(hasText("Restore") and hasClickAction()).performClick()
        waitForText("Restored:")
        assertEquals("Trip plans", kotlinx.coroutines.runBlocking { chats.dao.getSession(session.id) }!!.title)
        // The count of 1 is the message added after the backup, which held no messages for this
        // session. The restore kept the newer message.
        assertEquals(1, kotlinx.coroutines.runBlocking { chats.getMessages(kept.id) }.size)
        assertEquals(provider.label, app.container.providerRepository.findProvider(provider.id)!!.label)
    }

    /**
     * Adding a WebDAV destination must fail with rclone's error and leave the stored remote list
     * empty.
     */
    @Test fun aNewDestinationEndsInTheStubRclonesError() {
        val activity = openBackup()
        compose.onNodeWithText("Manage destinations").performScrollTo().performClick()
        compose.waitUntil(5000) { activity.navController?.currentDestination?.route == "backup_destinations" }
        compose.onNodeWithText("No destinations yet").assertExists()
        compose.onNodeWithText("Add destination").performClick()
        compose.onNode(hasText("Name")).performTextInput("nas")
        compose.onNode(hasText("Server address")).performTextInput("https://127.0.0.1:8443/dav")
        compose.onNode(hasText("Password (optional)")).performTextInput("s3cret")
        compose.onNodeWithText("Connect").performClick()
        waitForText("rclone stub build")
        // The dialog stays open with the error, and no remote was added.
        compose.onNodeWithText("Connect").assertExists()
        // A fresh RcloneRemoteStore is refreshed here, so the check reads what was persisted
        // rather than the screen's state.
        assertTrue(com.priviren.app.backup.remote.RcloneRemoteStore(activity).apply { refresh() }.remotes.value.isEmpty())
    }

    @Test fun aBackupToAStoredDestinationKeepsTheLocalCopyWhenRcloneRefuses() {
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        // The remote is saved before openBackup, so the backup run already sees it as a
        // destination.
        com.priviren.app.backup.remote.RcloneRemoteStore(context).save(listOf(RcloneRemote("nas", "webdav", mapOf("url" to "https://127.0.0.1:8443/dav"), "/aether/", 1L, true, false)))
        val activity = openBackup()
        compose.onNodeWithText("Start backup").performScrollTo().performClick()
        waitForText("Saved locally, but delivery failed for: nas")
        val record = BackupHistoryRepository(activity).list().single()
        // Failed delivery downgrades the record to COMPLETED_WITH_ISSUES rather than failing it,
        // and the next line checks the zip is still on disk.
        assertEquals(ExportStatus.COMPLETED_WITH_ISSUES, record.status)
        assertTrue(File(activity.filesDir, "Backups/" + record.packageName).isFile)

        compose.onNodeWithText("Manage destinations").performScrollTo().performClick()
        // The destination row reads as the remote's type and path joined by " · ".
        compose.waitUntil(5000) { compose.onAllNodes(hasText("webdav · /aether/")).fetchSemanticsNodes().isNotEmpty() }
        // Its folder and the backups on it are listed through rclone, which refuses.
        compose.onNodeWithText("nas").performClick()
        compose.waitUntil(5000) { activity.navController?.currentDestination?.route == "backup_destination_browse/{remoteName}" }
        waitForText("rclone stub build")
        // Two back presses, on the UI thread where the dispatcher must run, leave the browse page
        // and the destinations list to return to the backup screen.
        repeat(2) { compose.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }; compose.waitForIdle() }
        // The restore side lists the same stored remote, and browsing it also ends in rclone's
        // error.
        compose.onNodeWithText("Choose server").performScrollTo().performClick()
        compose.waitUntil(5000) { activity.navController?.currentDestination?.route == "restore_servers" }
        compose.onNodeWithText("nas").performClick()
        compose.waitUntil(5000) { activity.navController?.currentDestination?.route == "restore_browse/{remoteName}" }
        waitForText("rclone stub build")
    }
}
