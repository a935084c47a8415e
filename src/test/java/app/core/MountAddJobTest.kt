package app.core

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Mounted folders: the job the folder picker launches mounts the picked tree URI into
 * the sandbox's mounted folders (ToolState) and clears the pending pick; a mount the store refuses
 * shows the "could not add" error.
 */
@RunWith(RobolectricTestRunner::class)
class MountAddJobTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test fun aPickedFolderIsMountedAndARefusedOneShowsTheError() = runBlocking {
        val store = ToolState(context)
        val picked = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AMusic")
        val error = mutableStateOf<String?>(null)
        val pending = mutableStateOf<Uri?>(picked)

        // As the picker launches it: a suspend block run in a coroutine scope.
        MountAddJob(store, picked, "music", false, context, error, pending, null).invoke(this)
        assertNull(error.value)
        assertNull(pending.value)
        val entry = store.currentFolders().single { it.name == "music" }
        assertEquals(true, entry.path.endsWith("/Music"))
        assertEquals(true, entry.readOnly)

        // The same name again is refused by the store.
        pending.value = picked
        MountAddJob(store, picked, "music", true, context, error, pending).invoke(this)
        assertEquals("Could not add folder", error.value)
        assertNull(pending.value)
        assertEquals(1, store.currentFolders().count { it.name == "music" })
    }
}
