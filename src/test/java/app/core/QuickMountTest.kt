package app.core

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Mounted folders, the second add path: the quick-mount sheet's confirm callback (PickerCallbacks kind 0)
 * closes the sheet and launches MountAddJob2, which mounts the typed path under the typed name; the mounted-folders
 * store then lists it.
 */
@RunWith(RobolectricTestRunner::class)
class QuickMountTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test fun aTypedPathIsMountedUnderItsName() {
        val store = ToolState(context)
        val sheetOpen = mutableStateOf(true)
        val allFilesAccess = mutableStateOf(true)
        val error = mutableStateOf<String?>(null)
        val path = context.filesDir.absolutePath + "/Music"

        runBlocking {
            // As MountUi's quick-mount sheet builds it; the launched job is a child of this scope.
            PickerCallbacks(this, sheetOpen, context, store, allFilesAccess, error).invoke("music", path)
        }

        assertEquals(false, sheetOpen.value)
        assertNull(error.value)
        val entry = store.currentFolders().single()
        assertEquals("music", entry.name)
        assertEquals(path, entry.path)
        assertEquals(false, entry.readOnly)
    }
}
