package app.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.security.license.LazyEncryptedLicensePrefs
import com.priviren.app.security.license.License
import com.priviren.app.security.license.LicenseAudit
import com.priviren.app.security.license.LicenseEnvelope
import com.priviren.app.security.license.LicenseFeature
import com.priviren.app.security.license.LicenseInvalidReason
import com.priviren.app.security.license.LicenseJson
import com.priviren.app.security.license.LicenseManager
import com.priviren.app.security.license.LicensePrefs
import com.priviren.app.security.license.LicenseState
import com.priviren.app.security.license.LicenseStore
import com.priviren.app.security.license.LicenseVerifier
import com.priviren.app.security.license.NoopLicenseAudit
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Licence activation (LicenseActivator over LicenseManager): the production licence key is
 * withheld from these sources, so LicenseManager.production refuses to build; a manager built as
 * production() builds it, but verifying against a public key of the app whose private half nobody
 * here holds (the first pack-signing key), refuses an unsigned, a tampered and a future-version
 * envelope, and the licence status and diagnostics say why; before that the status is the trial.
 */
@RunWith(RobolectricTestRunner::class)
class LicenseActivationRefusalTest {
    private fun activate(manager: LicenseManager, envelope: LicenseEnvelope): Any? {
        val job = LicenseActivator(manager, envelope, null)
        val boxed = job.invoke(CoroutineScope(EmptyCoroutineContext), Continuation<Any?>(EmptyCoroutineContext) { })
        return (boxed as Result<*>).getOrThrow()
    }

    @Test
    fun unsignedOrTamperedEnvelopeIsRefusedAndStatusSaysWhy() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertThrows(Throwable::class.java) { LicenseManager.production(context) }
        val keyBytes = PackKeyStore.decodeKeys().values.first() as ByteArray
        val verifier = LicenseVerifier(KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(keyBytes)))
        val fingerprint: () -> String = { LicenseManager.deviceFingerprint(context) }
        val now: () -> Long = { System.currentTimeMillis() }
        // The constructor is internal to the app module; build the manager the way production() does.
        val manager = LicenseManager::class.java.getDeclaredConstructor(
            LicenseStore::class.java, LicenseVerifier::class.java, Function0::class.java, LicensePrefs::class.java,
            Function0::class.java, LicenseAudit::class.java,
        ).newInstance(LicenseStore(context), verifier, fingerprint, LazyEncryptedLicensePrefs(context), now, NoopLicenseAudit.INSTANCE)
        manager.clear()
        assertEquals(LicenseState.Trial(7), manager.state.value)

        val license = License("lic-test", LicenseManager.deviceFingerprint(context), setOf(LicenseFeature.AGENT), 0L,
            LicenseManager.NEVER_EXPIRES_AT, 1)
        val url = Base64.getUrlEncoder().withoutPadding()
        val payload = url.encodeToString(LicenseJson.INSTANCE.encode(license))

        val unsigned = LicenseEnvelope(1, payload, "")
        assertEquals(LicenseState.Invalid(LicenseInvalidReason.SIGNATURE_INVALID), activate(manager, unsigned))
        assertEquals(LicenseState.Invalid(LicenseInvalidReason.SIGNATURE_INVALID), manager.state.value)

        // A signature-shaped blob over other bytes: the payload was altered after signing.
        val tampered = LicenseEnvelope(1, payload, url.encodeToString(ByteArray(72) { (it * 7).toByte() }))
        assertEquals(LicenseState.Invalid(LicenseInvalidReason.SIGNATURE_INVALID), activate(manager, tampered))

        val broken = LicenseEnvelope(1, "not base64!", "")
        assertEquals(LicenseState.Invalid(LicenseInvalidReason.MALFORMED), activate(manager, broken))

        val future = LicenseEnvelope(2, payload, "")
        assertEquals(LicenseState.Invalid(LicenseInvalidReason.UNSUPPORTED_VERSION), activate(manager, future))
        val diagnostics = manager.buildDiagnostics("test", "35", "robolectric")
        assertEquals("UNSUPPORTED_VERSION", diagnostics.getString("invalidReason"))
    }
}
