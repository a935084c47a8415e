package app.core

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.priviren.app.data.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Artifact versions keep the file bodies they replace: the blob store writes one body per room
 * and content, counts its references in the app database's team_artifact_blobs table, and deletes
 * the body with its last reference.
 */
@RunWith(RobolectricTestRunner::class)
class ArtifactBlobStoreTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = AppDatabase.getInstance(context)

    @After fun close() { AppDatabase.INSTANCE = null }

    @Test fun storesSharedBodiesUntilTheLastReference() = runBlocking {
        val store = ArtifactBlobStore(ArtifactBlobDataSource(db), { context.filesDir }, { 42L })
        val body = "report v1\n".toByteArray()
        val first = store.store("room1", body)
        val second = store.store("room1", body)
        assertEquals(first.sha256, second.sha256)
        assertEquals(64, first.sha256.length)
        assertEquals(2, second.refs)
        assertArrayEquals(body, store.load("room1", first.sha256))
        assertFalse(store.contains("room2", first.sha256))

        store.remove("room1", first.sha256)
        assertTrue(store.contains("room1", first.sha256))
        store.remove("room1", first.sha256)
        assertFalse(store.contains("room1", first.sha256))
        assertNull(store.load("room1", first.sha256))
    }
}
