/*
 * Checks that the local speech model store publishes an empty installed set after init. Once the
 * folder from modelDir holds conf/mfcc.conf, calling refreshInstalled puts that model's id in
 * modelsCache. The test writes only that one file and calls refreshInstalled after writing it,
 * before reading the cache.
 */
package app.core

import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Local speech models: a model counts as installed once its folder holds conf/mfcc.conf. */
@RunWith(RobolectricTestRunner::class)
class LocalAsrModelStoreTest {
    @Test
    fun publishesTheModelsWhoseConfigIsOnDisk() {
        LocalAsrModelStore.init(ApplicationProvider.getApplicationContext())
        assertEquals(emptySet<String>(), LocalAsrModelStore.modelsCache.value)

        val model = VoskModelCatalog.DEFAULT_MODEL
        // modelDir may return null, but for the default model the test requires a folder and
        // expects it to be modelsRoot/<modelId>.
        val dir = LocalAsrModelStore.modelDir(model)!!
        assertEquals(File(LocalAsrModelStore.modelsRoot(), model.modelId), dir)
        File(dir, "conf").mkdirs()
        File(dir, "conf/mfcc.conf").writeText("--sample-frequency=16000\n")
        LocalAsrModelStore.refreshInstalled()

        assertEquals(setOf(model.modelId), LocalAsrModelStore.modelsCache.value)
        assertTrue(File(dir, "conf/mfcc.conf").isFile)
    }
}
