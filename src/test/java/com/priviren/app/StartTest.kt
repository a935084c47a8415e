/*
 * Launches MainActivity through Robolectric with native graphics, so the window can be drawn into
 * a bitmap. One test seeds a chat session before launch, steps past the onboarding when its OK
 * button shows, and waits for the seeded title and the "sessions" route. The other test starts the
 * activity with a VIEW intent for the providers settings URI and waits for the "providers" route.
 * screenshot saves a PNG and prints the texts gathered by texts.
 */
package com.priviren.app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.core.MainActivityRule
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.ChatSessionEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the program as its host does: Robolectric launches MainActivity under AetherApp, whose root composable shows
 * the onboarding on a first launch and then the nav graph's start route, the sessions screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun launchesMainActivityUnderAetherAppAndShowsTheSessions() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The session is inserted before launch, so it is already stored when the sessions screen
        // first loads.
        runBlocking { AppDatabase.getInstance(context).chatDao().insertSession(ChatSessionEntity(id = "s1", title = "Trip planning", modelId = "m", createdAt = 1, updatedAt = 10)) }
        val activity = main.track(Robolectric.buildActivity(MainActivity::class.java).setup()).get()
        assertTrue(activity.application is AetherApp)
        compose.waitForIdle()
        screenshot(activity, "start")
        passOnboarding()
        // Waits up to 10 seconds for the seeded title, which shows that the session list was read
        // from the database.
        compose.waitUntil(10000) { compose.onAllNodes(hasText("Trip planning")).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(activity.navController?.currentDestination?.route == "sessions")
        screenshot(activity, "sessions")
    }

    private fun screenshot(activity: MainActivity, name: String) {
        val root = activity.window.decorView
        // Each size is raised to at least 1, because Bitmap.createBitmap rejects a width or height
        // of zero, which a view that has not been laid out can report.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The relative path resolves against the test JVM's working directory.
        val png = File("target/screenshots/$name.png").absoluteFile
        // Creates the directory first, so the first run can write the file.
        png.parentFile.mkdirs()
        // PNG is lossless, so the quality value of 100 has no effect.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $png")
        println("texts on the screen: " + texts())
    }

    @Test
    fun providersLinkLandsOnTheProvidersRoute() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("aether://settings/providers"))
        val activity = main.start(compose, link)
        compose.waitUntil(10000) { activity.navController?.currentDestination?.route == "providers" }
    }

    /** The onboarding shows once per process, on the first launch; its OK finishes it. */
    private fun passOnboarding() {
        compose.waitForIdle()
        // Clicks OK only when it is present, so this step works whether or not the onboarding
        // shows in this process.
        if (compose.onAllNodes(hasText("OK")).fetchSemanticsNodes().isNotEmpty()) compose.onNodeWithText("OK").performClick()
    }

    /**
     * Walks every semantics tree level by level. generateSequence starts with the root and maps
     * each level to its children, and ifEmpty returns null to end the sequence. For example, a
     * root with children c1 and c2, where c1 has child g, gives the levels [root], [c1, c2], [g],
     * and then stops. Each node's Text entries are then collected.
     */
    private fun texts(): List<String> = compose.onAllNodes(isRoot()).fetchSemanticsNodes().flatMap { node ->
        generateSequence(listOf(node)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }.toList()
    }
}
