package app.core

import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.security.license.LazyEncryptedLicensePrefs
import com.priviren.app.security.license.License
import com.priviren.app.security.license.LicenseAudit
import com.priviren.app.security.license.LicenseFeature
import com.priviren.app.security.license.LicenseJson
import com.priviren.app.security.license.LicenseEnvelope
import com.priviren.app.security.license.LicenseInvalidReason
import com.priviren.app.security.license.LicenseManager
import com.priviren.app.security.license.LicensePrefs
import com.priviren.app.security.license.LicenseState
import com.priviren.app.security.license.LicenseStore
import com.priviren.app.security.license.LicenseVerifier
import com.priviren.app.security.license.NoopLicenseAudit
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * WorkflowRunner.startRun asks LicenseGate for the WORKFLOW feature in the licence context
 * its provider gives. Without a valid licence (no licence manager in the app, as here where the
 * production key is withheld; a manager in its trial; a manager that refused an unsigned envelope)
 * the start is refused with the reason, before any run row is written or any job launched.
 */
@RunWith(RobolectricTestRunner::class)
class WorkflowLicenceGateTest {
    private val app: AetherApp = ApplicationProvider.getApplicationContext()

    private fun refusal(provider: Thunk, definition: WorkflowDefinition, engine: WorkflowEngine): String? = runBlocking {
        try {
            WorkflowRunner.startRun(provider, definition.id, definition, engine)
            null
        } catch (e: RcloneException) {
            e.message
        }
    }

    @Test fun workflowRunIsRefusedWithoutAValidLicence() {
        val definition = WorkflowDefinition.parse(
            """{"id":"wf-gated","name":"Gated","nodes":[{"id":"a","type":"SHELL","params":{"command":"echo hi"}}],"edges":[]}""",
        )
        val engine = WorkflowEngine()
        engine.idProvider = { "run-gated" }
        engine.repository = WorkflowRepository(app)
        engine.launchContinuation = { _, _, _ -> fail("a refused run must not launch") }

        // The app's own licence provider: no licence manager could be built, so there is no context.
        val appProvider = Thunk { runCatching { app.container.licenseManager().currentContext() }.getOrNull() }
        assertEquals("workflow requires an active license", refusal(appProvider, definition, engine))

        // A manager built as production() builds it, verifying against a key whose private half nobody here holds.
        val keyBytes = PackKeyStore.decodeKeys().values.first() as ByteArray
        val verifier = LicenseVerifier(KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(keyBytes)))
        val fingerprint: () -> String = { LicenseManager.deviceFingerprint(app) }
        val now: () -> Long = { System.currentTimeMillis() }
        val manager = LicenseManager::class.java.getDeclaredConstructor(
            LicenseStore::class.java, LicenseVerifier::class.java, Function0::class.java, LicensePrefs::class.java,
            Function0::class.java, LicenseAudit::class.java,
        ).newInstance(LicenseStore(app), verifier, fingerprint, LazyEncryptedLicensePrefs(app), now, NoopLicenseAudit.INSTANCE)
        manager.clear()
        assertTrue(manager.state.value is LicenseState.Trial)
        val managerProvider = Thunk { manager.currentContext() }
        assertEquals("workflow requires an active license", refusal(managerProvider, definition, engine))

        // An unsigned envelope of a licence for this device that would grant WORKFLOW is refused.
        val license = License("lic-unsigned", LicenseManager.deviceFingerprint(app), setOf(LicenseFeature.WORKFLOW), 0L,
            LicenseManager.NEVER_EXPIRES_AT, 1)
        val payload = Base64.getUrlEncoder().withoutPadding().encodeToString(LicenseJson.INSTANCE.encode(license))
        assertEquals(
            LicenseState.Invalid(LicenseInvalidReason.SIGNATURE_INVALID),
            manager.activate(LicenseEnvelope(1, payload, "")),
        )
        assertEquals("workflow requires an active license", refusal(managerProvider, definition, engine))

        // Refused before anything was written or launched.
        assertNull(runBlocking { app.container.database.workflowRunDao().getRun("run-gated") })
        assertTrue(WorkflowRunner.runningJobs.isEmpty())
    }
}
