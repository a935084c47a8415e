package app.core

import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import java.io.ByteArrayOutputStream
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import java.util.Base64
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A workflow pack (pack.json listing flows/<name>/workflow.json), listed in the pack catalog,
 * imported through WorkflowRepository.importPack: MigrationContainer.verifyPack checks the catalog entry's signature
 * with the trust anchor's keys and the archive's SHA-256, then WorkflowPackImporter stores every
 * workflow and records the pack's provenance, so an older version is refused afterwards. The pack
 * is signed by a key made here and trusted only by this test's anchor; the app's own pack keys
 * (PackKeyStore) refuse it.
 */
@RunWith(RobolectricTestRunner::class)
class WorkflowPackImportTest {
    private val app: AetherApp = ApplicationProvider.getApplicationContext()

    private fun zip(vararg files: Pair<String, String>): ByteArray {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            for ((name, text) in files) {
                zip.putNextEntry(ZipEntry(name))
                zip.write(text.toByteArray())
                zip.closeEntry()
            }
        }
        return out.toByteArray()
    }

    private fun sha256(bytes: ByteArray) = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

    /**
     * The pack catalog's entry for [archive] (read by AppUtils2.parsePackCatalog), signed over its
     * fields as the pack publisher signs them.
     */
    private fun header(archive: ByteArray, publishedAt: Long, key: PrivateKey): PackHeader {
        val payload = """{"archiveSha256":"${sha256(archive)}","issuedAt":$publishedAt,"kid":"pack:test","manifestSha256":"m",""" +
            """"packId":"flows-pack","publishedAt":$publishedAt,"publisher":"tester","purpose":"pack",""" +
            """"schema":"aetherds.pack.sig.1","version":"1.$publishedAt"}"""
        val signature = Signature.getInstance("SHA256withECDSA").run {
            initSign(key)
            update(payload.toByteArray())
            Base64.getEncoder().encodeToString(sign())
        }
        val catalog = """{"baseUrl":"https://packs.invalid/","packs":[{"packId":"flows-pack","versions":[{"version":"1.$publishedAt",""" +
            """"archiveSha256":"${sha256(archive)}","manifestSha256":"m","publisher":"tester","sigKid":"pack:test","purpose":"pack",""" +
            """"issuedAt":$publishedAt,"publishedAt":$publishedAt,"archiveSig":"$signature","manifest":"flows/pack.json"}]}]}"""
        val header = AppUtils2.parsePackCatalog(catalog).single() as PackHeader
        assertEquals("https://packs.invalid/flows/pack.json", header.manifestUrl)
        return header
    }

    @Test fun signedWorkflowPackStoresItsWorkflows() = runBlocking {
        val keys = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
        val archive = zip(
            "pack.json" to """{"packId":"flows-pack","version":"1.0","workflows":["flows/hello","flows/check/"]}""",
            "flows/hello/workflow.json" to """{"id":"wf-hello","name":"Hello","nodes":[{"id":"a","type":"SHELL","params":{"command":"echo hi"}}],"edges":[]}""",
            "flows/check/workflow.json" to """{"id":"wf-check","name":"Check","nodes":[{"id":"a","type":"SHELL"},{"id":"b","type":"CONDITION"}],"edges":[{"from":"a","to":"b"}]}""",
        )
        val repository = WorkflowRepository(app)

        // The app's pack keys do not hold this test's key: refused, nothing stored.
        val appAnchor = MigrationContainer(PackKeyStore.decodeKeys())
        val refused = repository.importPack(header(archive, 200, keys.private), appAnchor, archive) as VerifyFailure
        assertEquals(VerifyError.BAD_SIGNATURE, refused.error)
        assertNull(repository.findById("wf-hello"))

        val anchor = MigrationContainer(linkedMapOf<Any, Any>("pack:test" to keys.public.encoded) as java.util.LinkedHashMap<*, *>)
        assertEquals(VerifyOk.INSTANCE, repository.importPack(header(archive, 200, keys.private), anchor, archive))
        assertEquals("Hello", repository.findById("wf-hello")!!.name)
        assertEquals(listOf("a", "b"), repository.findById("wf-check")!!.nodes.map { it.id })

        // The provenance recorded by the import refuses an older version of the same pack.
        val older = repository.importPack(header(archive, 100, keys.private), anchor, archive) as VerifyFailure
        assertEquals(VerifyError.DOWNGRADE, older.error)
    }
}
