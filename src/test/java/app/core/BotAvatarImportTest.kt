package app.core

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A bot's avatar: the first commit's BotAvatarImporter copies the picked image into the
 * avatar store as bot_<id>.webp (the name the avatar view and the bot's deletion use) and leaves no
 * temporary file behind; a picked file that cannot be read gives false.
 */
@RunWith(RobolectricTestRunner::class)
class BotAvatarImportTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Suppress("UNCHECKED_CAST")
    private suspend fun import(uri: Uri, store: FileResolver): Any? =
        (BotAvatarImporter(context, uri, store, "b1", null) as suspend CoroutineScope.() -> Any?)(CoroutineScope(kotlin.coroutines.coroutineContext))

    @Test fun pickedImageBecomesTheBotsAvatar() = runBlocking {
        val picked = File(context.filesDir, "picked.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        val store = FileResolver(File(context.filesDir, "avatars").apply { mkdirs() })

        assertEquals(true, import(Uri.fromFile(picked), store))
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), File(store.baseDir, "bot_b1.webp").readBytes())
        assertEquals(emptyList<String>(), context.cacheDir.list()!!.filter { it.startsWith("avatar_pick_") })

        assertEquals(false, import(Uri.fromFile(File(context.filesDir, "gone.png")), store))
    }
}
