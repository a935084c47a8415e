package app.core

import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Local speech-model install (ModelDownloader.installModel): the archive is fetched from a small
 * local stand-in of the model host, which zips, under the archive's top folder, the files the URL's
 * query names (each holding its own path), then extracted into the models folder.
 */
@RunWith(RobolectricTestRunner::class)
class ModelDownloaderTest {
    private lateinit var server: HttpServer

    @Before fun startHost() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val top = exchange.requestURI.path.substringAfterLast('/').removeSuffix(".zip")
            val files = exchange.requestURI.query.orEmpty().substringAfter("files=").split(',').filter { it.isNotEmpty() }
            val bytes = ByteArrayOutputStream().also { out ->
                ZipOutputStream(out).use { zip ->
                    for (f in files) {
                        zip.putNextEntry(ZipEntry("$top/$f"))
                        zip.write(f.toByteArray())
                        zip.closeEntry()
                    }
                }
            }.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After fun stopHost() = server.stop(0)

    /** A catalog model with its download pointed at the stand-in. */
    private fun model(m: LocalSpeechModel, files: String) = LocalSpeechModel(
        m.modelId, m.displayName, m.language, m.languageTag, m.zipFileName,
        "http://127.0.0.1:${server.address.port}/models/${m.zipFileName}?files=$files", m.approxBytes,
    )

    @Test
    fun installsAModelAndRefusesAnArchiveWithoutItsConfig() = runBlocking<Unit> {
        LocalAsrModelStore.init(ApplicationProvider.getApplicationContext())
        val good = model(VoskModelCatalog.DEFAULT_MODEL, "conf/mfcc.conf,am/final.mdl")
        ModelDownloader.installModel(good)
        assertEquals(ReadyState2(good.modelId), ModelDownloader.events.value)
        val dir = LocalAsrModelStore.modelDir(good)!!
        assertEquals("conf/mfcc.conf", File(dir, "conf/mfcc.conf").readText())
        assertEquals("am/final.mdl", File(dir, "am/final.mdl").readText())
        assertTrue(good.modelId in LocalAsrModelStore.modelsCache.value as Set<*>)

        // An archive that unpacks without conf/mfcc.conf fails as an extraction error and leaves nothing behind.
        val broken = model(VoskModelCatalog.CHINESE_MODEL, "am/final.mdl")
        ModelDownloader.installModel(broken)
        assertEquals(FailedModel(broken.modelId, ErrorKind.EXTRACT), ModelDownloader.events.value)
        assertFalse(LocalAsrModelStore.modelDir(broken)!!.exists())
        assertFalse(broken.modelId in LocalAsrModelStore.modelsCache.value as Set<*>)
    }

    @Test
    fun preloadInstallsTheModelInTheBackground() = runBlocking<Unit> {
        // Only the Chinese model may ship in the app's assets; the others are downloaded.
        val m = model(VoskModelCatalog.DEFAULT_MODEL, "conf/mfcc.conf")
        @Suppress("UNCHECKED_CAST")
        (AsrModelPreloader(m, false, ApplicationProvider.getApplicationContext(), null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit).invoke(this)
        ModelDownloader.callback!!.join()
        assertEquals(ReadyState2(m.modelId), ModelDownloader.events.value)
        assertTrue(File(LocalAsrModelStore.modelDir(m)!!, "conf/mfcc.conf").isFile)
    }

    @Test
    fun catalogPathDropsTheArchiveRootNamedAfterTheModelId() {
        val m = VoskModelCatalog.DEFAULT_MODEL
        assertEquals("am/final.mdl", VoskModelCatalog.sanitizeModelPath("${m.modelId}/am/final.mdl", m))
    }
}
