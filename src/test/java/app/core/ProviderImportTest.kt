/*
 * Builds provider export JSON in memory and packs two exports plus a non-JSON file into a zip. A
 * third export is written as a plain file, and both files are fed through SwitchLambda kind 24 as
 * FileProvider content URIs. The zip import must report two imported and one skipped. Afterwards
 * the provider store must hold all three providers with their decoded keys, models, display-name
 * overrides and base URL. The store's initial load is awaited first, so the imports run against a
 * store that has finished loading.
 */
package app.core

import android.util.Base64
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Import into the provider settings: the picked file's callback, SwitchLambda kind 24, imports
 * a zip of provider exports (ZipImporter, one toast with the counts) and a plain provider export into the
 * container's provider store, with their models and API keys.
 */
@RunWith(RobolectricTestRunner::class)
class ProviderImportTest {
    private val app: AetherApp = ApplicationProvider.getApplicationContext()

    /** A provider export in the shape ProviderActionTask kind 9 writes. */
    private fun export(label: String, model: String, key: String) = """{"providerType": "openAI", "label": "$label", "credentialType": "apiKey",
        "models": [{"modelId": "$model", "displayName": "$model", "isHidden": false, "contextWindow": 8000, "overrides": {"displayName": "Mine"}}],
        "apiKey": "${Base64.encodeToString(key.toByteArray(), Base64.NO_WRAP)}", "customBaseURL": "http://127.0.0.1:1/v1", "appendV1Suffix": false}"""

    private fun uriOf(file: File) = FileProvider.getUriForFile(app, app.packageName + ".fileprovider", file)

    @Test fun importsAZipOfExportsAndAPlainExport() {
        // Clears FileProvider's static cache by reflection, so an entry cached by an earlier test
        // cannot change how these cache-dir files map to URIs.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        val store = app.container.providerRepository
        // Fails the test if the store's loading job has not finished within 5 seconds.
        runBlocking { withTimeout(5000) { store.loading.join() } }
        val zip = File(app.cacheDir, "providers.zip")
        // The entries are a nested a/One.json, a top-level Two.json and readme.txt, which is not
        // an export and is the one counted as skipped.
        ZipOutputStream(zip.outputStream()).use { out ->
            listOf("a/One.json" to export("One", "m-one", "key-1"), "Two.json" to export("Two", "m-two", "key-2"), "readme.txt" to "hi").forEach { (name, text) ->
                out.putNextEntry(ZipEntry(name)); out.write(text.toByteArray()); out.closeEntry()
            }
        }
        val plain = File(app.cacheDir, "Three.json").apply { writeText(export("Three", "m-three", "key-3")) }

        SwitchLambda(app, 24, store).invoke(uriOf(zip))
        // The toast is read right after the zip import, before the plain import can post one of
        // its own.
        assertEquals("Imported 2 files, skipped 1", ShadowToast.getTextOfLatestToast())
        SwitchLambda(app, 24, store).invoke(uriOf(plain))

        // single() needs exactly one provider per label, so a duplicated import would fail here.
        val imported = listOf("One", "Two", "Three").map { label -> store.instances().single { it.label == label } }
        // Getting key-1 to key-3 back shows that each export's base64 apiKey field is decoded on
        // import.
        assertEquals(listOf("key-1", "key-2", "key-3"), imported.map { store.getApiKey(it) })
        assertEquals(listOf("m-one", "m-two", "m-three"), imported.map { instance -> store.models().single { it.providerInstanceId == instance.id }.model.id })
        assertEquals("Mine", store.models().first { it.model.id == "m-one" }.overrides.displayName)
        // Every export sets appendV1Suffix false, and the plain import must keep that value.
        assertEquals(false, imported[2].appendV1Suffix)
        // A fresh SettingsStore reloads from storage, so this checks that the base URL was saved
        // and is not only held in memory.
        assertEquals("http://127.0.0.1:1/v1", SettingsStore(app).load().instances.map { it as ProviderInstance }.single { it.label == "Three" }.customBaseURL)
    }
}
