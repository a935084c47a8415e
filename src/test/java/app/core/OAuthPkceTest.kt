/*
 * createPkce is called first, and its verifier, challenge and state are checked for length and
 * alphabet. The challenge is then recomputed with the JDK's SHA-256 and URL-safe Base64 and
 * compared. The same pair goes into buildAuthorizationUrl, and the test decodes the query back
 * into a map to read each parameter.
 */
package app.core

import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The provider sign-in's PKCE pair (OAuthPkce): a 64-character verifier from the unreserved alphabet, its S256
 * challenge, a separate state, and the authorization URL that carries them (LambdaDispatch 22
 * encodes each query pair).
 */
class OAuthPkceTest {
    /**
     * These are PKCE's unreserved characters. matches requires every character of the string to be
     * in the set.
     */
    private val unreserved = Regex("[A-Za-z0-9._~-]+")

    @Test
    fun pairIsVerifierWithItsS256ChallengeAndAState() {
        val pkce = OAuthPkce.createPkce()
        assertEquals(64, pkce.verifier.length)
        assertTrue(unreserved.matches(pkce.verifier))
        val digest = MessageDigest.getInstance("SHA-256").digest(pkce.verifier.toByteArray(Charsets.UTF_8))
        assertEquals(Base64.getUrlEncoder().withoutPadding().encodeToString(digest), pkce.challenge)
        // The SHA-256 digest is 32 bytes, which is 256 bits. Unpadded Base64 uses 6 bits per
        // character, and 256 / 6 rounded up gives 43 characters.
        assertEquals(43, pkce.challenge.length)
        assertEquals(24, pkce.state.length)
        assertTrue(unreserved.matches(pkce.state))
        // A second call gives a different verifier, so the verifier is not a fixed value.
        assertNotEquals(pkce.verifier, OAuthPkce.createPkce().verifier)
    }

    @Test
    fun authorizationUrlCarriesChallengeStateAndTrimmedScope() {
        val pkce = OAuthPkce.createPkce()
        // The endpoint already has a query (tenant=a), so the parameters must be joined with '&'.
        // The empty resource should be left out and the padded scope trimmed.
        val url = OAuthPkce.buildAuthorizationUrl(
            "https://auth.example.test/authorize?tenant=a", "client id", "http://127.0.0.1:5173/callback",
            pkce, "", "  openid profile  ",
        )
        assertTrue(url.startsWith("https://auth.example.test/authorize?tenant=a&response_type=code&"))
        // Each pair is split at its first '=' and URL-decoded, so the map holds the values the way
        // the server would read them.
        val query = url.substringAfter("tenant=a&").split('&').associate {
            it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        assertEquals("client id", query["client_id"])
        // The raw URL encodes the space as %20, not '+'.
        assertTrue(url.contains("client_id=client%20id"))
        assertEquals(pkce.challenge, query["code_challenge"])
        assertEquals("S256", query["code_challenge_method"])
        assertEquals(pkce.state, query["state"])
        assertEquals("openid profile", query["scope"])
        assertNull(query["resource"])
        // Without a '?' in the endpoint the query starts with one.
        assertTrue(OAuthPkce.buildAuthorizationUrl("https://a.test/auth", "c", "r", pkce, null, null).startsWith("https://a.test/auth?response_type=code"))
    }
}
