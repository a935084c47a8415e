package com.priviren.app

import android.app.NotificationManager
import app.core.GeneratedTool
import app.core.GeneratedToolStore
import app.core.GeneratedToolsJson
import com.priviren.app.security.SecurityBootstrap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import app.core.MainActivityRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import kotlinx.coroutines.runBlocking

/** The app-side start: AetherApp runs its startup work before MainActivity shows. */
@RunWith(RobolectricTestRunner::class)
class StartAppTest {
    @get:Rule val main = MainActivityRule()
    @Test
    fun startupRunsSecurityGuardAndCreatesChannels() {
        val activity = main.track(Robolectric.buildActivity(MainActivity::class.java).setup()).get()
        val app = activity.application as AetherApp

        // The guard pass ran in onCreate: its report is kept and written under files/logs.
        val report = SecurityBootstrap.INSTANCE.lastReport
        assertNotNull(report)
        assertTrue(report!!.startsWith("=== PriviRen Security Guard ==="))
        val logs = File(app.filesDir, "logs").listFiles().orEmpty()
        assertTrue(logs.any { it.name.startsWith("guard-") && it.readText() == report })

        // The channels the alarm and task-completion notifications post to exist.
        val manager = app.getSystemService(NotificationManager::class.java)!!
        assertNotNull(manager.getNotificationChannel("aether_alarms"))
        assertNotNull(manager.getNotificationChannel("aether_task_completed"))
        assertNotNull(manager.getNotificationChannel("aether_question"))
    }

    @Test
    fun generatedToolsLoadAtStartAndSaveToTheirFile() {
        main.track(Robolectric.buildActivity(MainActivity::class.java).setup()).get()
        // The store is loaded at start on the app scope (once per process); the file it reads and
        // writes is then known.
        val deadline = System.currentTimeMillis() + 5_000
        while (GeneratedToolStore.storeFile == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals("generated_tools.json", GeneratedToolStore.storeFile!!.name)

        val tool = GeneratedTool("t1", "word_count", "Counts words", emptyList(), "wc -w", 30, false, false, 1L, 0L, 0, "", null)
        GeneratedToolStore.upsert(tool)
        GeneratedToolStore.updateEnabled("word_count", true)
        runBlocking { GeneratedToolStore.saveJob!!.join() }
        val saved = GeneratedToolsJson.parse(GeneratedToolStore.storeFile!!.readText())
        assertEquals(tool.copy(enabled = true), saved.single { it.id == "t1" })
    }
}
