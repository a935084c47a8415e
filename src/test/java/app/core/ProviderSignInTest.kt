/*
 * Runs ClaudeOAuthProvider's login on a worker thread and finds the browser intent that
 * Robolectric records on the application. It then checks the authorization URL against the "state"
 * and "verifier" values the provider keeps under its own keys. Next it calls the loopback callback
 * itself with a state that cannot match, and reads the failure that login returns through the
 * executor's future. The second test starts from an empty store, writes a "tokens" JSON, and
 * watches isLoggedIn change.
 */
package app.core

import android.net.Uri
import android.util.Base64
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Signing a provider in with OAuth: ClaudeOAuthProvider on its sign-in store
 * (CredentialStore) opens the browser with a PKCE (S256) authorization URL, takes the redirect on
 * its loopback callback server and refuses a callback whose state is not the one it sent; a stored
 * unexpired token reads as signed in.
 */
@RunWith(RobolectricTestRunner::class)
class ProviderSignInTest {
    @Test
    fun loginSendsPkceChallengeAndRefusesAForeignState() {
        val app = RuntimeEnvironment.getApplication()
        val provider = ClaudeOAuthProvider(app, "claude-signin-test")
        // login suspends until the callback arrives. Run on the test thread, it would block the
        // very request that ends it, so it gets a thread of its own.
        val executor = Executors.newSingleThreadExecutor()
        try {
            // runCatching makes the login's failure the future's value, so the test can inspect it
            // later. A null value means login returned normally.
            val login = executor.submit<Throwable?> { runCatching { runBlocking { provider.login(app) } }.exceptionOrNull() }
            var intent: android.content.Intent? = null
            // The intent is started from the worker thread at an unknown moment. The loop polls
            // 100 times, 50 ms apart, giving it about 5 seconds.
            for (attempt in 1..100) {
                intent = shadowOf(app).nextStartedActivity
                if (intent != null) break
                Thread.sleep(50)
            }
            assertNotNull("the browser was not opened", intent)
            val authUrl = Uri.parse(intent!!.dataString)
            assertEquals("claude.ai", authUrl.host)
            assertEquals("S256", authUrl.getQueryParameter("code_challenge_method"))
            assertEquals("http://localhost:54545/callback", authUrl.getQueryParameter("redirect_uri"))
            val state = authUrl.getQueryParameter("state")
            assertEquals(provider.getString("state"), state)
            // The challenge is the base64url SHA-256 of the verifier kept in the store.
            val verifier = provider.getString("verifier")!!
            // NO_WRAP drops the newline, NO_PADDING drops the trailing '=', and URL_SAFE uses '-'
            // and '_'. Together these give the unpadded base64url form that the S256 method sends.
            val digest = MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray())
            assertEquals(Base64.encodeToString(digest, Base64.NO_WRAP or Base64.NO_PADDING or Base64.URL_SAFE), authUrl.getQueryParameter("code_challenge"))

            // The port matches the redirect_uri checked above. Prefixing "not-" keeps the state
            // different from the one sent, whatever its value.
            val page = (URL("http://127.0.0.1:54545/callback?code=c-1&state=not-$state").openConnection() as HttpURLConnection)
                .inputStream.bufferedReader().readText()
            // The page reports completion even for a refused state, so the refusal shows only in
            // login's result.
            assertTrue(page, page.contains("Authorization complete"))
            // This waits at most 10 seconds and throws a TimeoutException if login never ends.
            val failure = login.get(10, TimeUnit.SECONDS)
            assertNotNull(failure)
            assertTrue(failure!!.message, failure.message!!.contains("state mismatch"))
        } finally {
            // shutdownNow interrupts a login still waiting when an assertion fails earlier, so the
            // thread does not outlive the test.
            executor.shutdownNow()
        }
    }

    @Test
    fun storedUnexpiredTokenReadsAsSignedIn() = runBlocking {
        val provider = ClaudeOAuthProvider(RuntimeEnvironment.getApplication(), "claude-token-test")
        assertFalse(provider.isLoggedIn())
        // expire_at is now plus 3,600,000 ms, one hour ahead, so the token counts as unexpired.
        provider.put("tokens", JSONObject().put("access_token", "at-1").put("expire_at", System.currentTimeMillis() + 3_600_000L).toString())
        assertTrue(provider.isLoggedIn())
    }
}
