/*
 * Tests that connector credentials saved through ConnectorCredentialStore and
 * ConnectorCredentialRepository reach connector_credentials sealed, and are handed back only for
 * the connector's registered origin. TestKeyStoreProvider is installed under the AndroidKeyStore
 * name so ConnectorCipher can create and find AES keys on the JVM. Its Store and Generator share
 * one static map of keys by alias, so a key made through KeyGenerator is what KeyStore lookups and
 * deletions see. That map lives for the whole JVM, across tests. Each test inserts a connectors
 * row first, then builds the store or repository with an origin lookup that answers only for "c1".
 */
package app.core

import android.security.keystore.KeyGenParameterSpec
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Connector credentials: the first commit's ConnectorCredentialStore (OAuth client and
 * tokens) and ConnectorCredentialRepository (static bearer tokens) keep a connector's secrets in
 * connector_credentials, sealed per connector and field by ConnectorCipher, and hand a token only
 * to the connector's own origin.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectorCredentialStoreTest {
    /**
     * Nulling AppDatabase.INSTANCE after each test makes this getInstance call build a new
     * database for the next test instance.
     */
    private val db = AppDatabase.getInstance(ApplicationProvider.getApplicationContext())
    private val origin = Origin("https", "mcp.example", 443)

    /**
     * Registers the provider only when none of that name is present, because installed providers
     * outlast a single test.
     */
    @Before fun keystore() { if (Security.getProvider(TestKeyStoreProvider.NAME) == null) Security.addProvider(TestKeyStoreProvider()) }

    @After fun close() { AppDatabase.INSTANCE = null }

    /** A credential row belongs to a registered connector (foreign key to connectors). */
    private fun registerConnector(authMode: String) = db.openHelper.writableDatabase.execSQL(
        "INSERT INTO connectors (id, name, route, endpoint_url, auth_mode, status, protocol_version, toolset_hash, tool_count, created_at, updated_at, origin) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)",
        arrayOf<Any>("c1", "Docs", "remote", "https://mcp.example/mcp", authMode, "connected", "2025-06-18", "h", 0, 1L, 1L, "user"),
    )

    /**
     * Saves an OAuth client, checks it is sealed and reads it back. Then stores tokens and checks
     * the status change and the origin binding of the access token.
     */
    @Test fun credentialsAreSealedStoredAndReadBack() = runBlocking {
        registerConnector("oauth")
        // The origin lookup returns the registered origin for "c1" and null for any other id.
        val store = ConnectorCredentialStore(db.connectorCredentialDao(), ConnectorCipher(), { id: String -> if (id == "c1") origin else null })
        val server = OAuthAuthorizationServer("https://auth.example", "https://auth.example/authorize", "https://auth.example/token", null, listOf("read"))
        // Stores the client id and secret along with the scope "read" and the resource URL, which
        // loadOAuthClient later returns.
        store.saveCredentials("c1", OAuthClientRegistration("client-1", "secret-1"), server, "read", "https://mcp.example/mcp")

        val row = db.connectorCredentialDao().get("c1")!!
        assertEquals("oauth", row.authMode)
        // Only proves that the plaintext secret does not appear in the sealed bytes read as UTF-8.
        assertFalse(String(row.clientSecretEnc!!, Charsets.UTF_8).contains("secret-1"))
        assertNull(store.loadAccessToken("c1", origin)) // no token before the exchange
        val repository = ConnectorCredentialRepository(db.connectorCredentialDao(), ConnectorCipher(), { id: String -> if (id == "c1") origin else null })
        assertEquals(CredentialState.NEEDS_AUTH, repository.getCredentialStatus("c1").state) // registered, not signed in yet
        // The token endpoint of the server saved above comes back beside the decrypted secret.
        assertEquals(
            OAuthRegistrationMaterial("client-1", "secret-1", "https://auth.example/token", "https://mcp.example/mcp"),
            store.loadOAuthClient("c1"),
        )

        // The expiry 1_000L is stored unchanged in the row's expiresAt, as the last assertion
        // checks.
        store.updateTokens("c1", OAuthTokens("access-1", "refresh-1", 1_000L))
        assertEquals("access-1", store.loadAccessToken("c1", origin)!!.value)
        assertEquals(CredentialStatus(CredentialState.ACTIVE, AuthMode.OAUTH), repository.getCredentialStatus("c1"))
        // Same scheme and port but another host, so no token is handed out.
        assertNull(store.loadAccessToken("c1", Origin("https", "other.example", 443)))
        // Refresh credentials are read without an origin argument.
        assertEquals("refresh-1", store.loadRefreshCredentials("c1")!!.refreshToken)
        assertEquals(1_000L, db.connectorCredentialDao().get("c1")!!.expiresAt)
    }

    /** A static bearer token: ConnectorCredentialRepository stores it sealed, reports it active, hands it to its origin only, and deletes it with its key. */
    @Test fun bearerTokenIsStoredResolvedAndDeleted() = runBlocking {
        registerConnector("bearer")
        val repository = ConnectorCredentialRepository(db.connectorCredentialDao(), ConnectorCipher(), { id: String -> if (id == "c1") origin else null })
        // With a bearer row and no credential saved, the status is NONE, while the OAuth row above
        // reported NEEDS_AUTH.
        assertEquals(CredentialStatus.NONE, repository.getCredentialStatus("c1"))
        repository.saveCredential("c1", origin, "token-1")

        assertEquals(CredentialStatus(CredentialState.ACTIVE, AuthMode.BEARER), repository.getCredentialStatus("c1"))
        assertEquals("token-1", repository.resolveBearerToken("c1", origin)!!.value)
        assertNull(repository.resolveBearerToken("c1", Origin("https", "other.example", 443)))

        repository.deleteCredential("c1")
        assertEquals(CredentialStatus.NONE, repository.getCredentialStatus("c1"))
        // A new ConnectorCipher must derive the same alias for "c1" for this check to mean
        // anything.
        assertFalse(TestKeyStoreProvider.keys.containsKey(ConnectorCipher().keyAlias("c1")))
    }
}

/** Stands in for the device's AndroidKeyStore (absent on the JVM): AES keys kept in memory by alias. */
class TestKeyStoreProvider : Provider(NAME, "1.0", "in-memory AndroidKeyStore for tests") {
    /**
     * JCA builds these engines by reflection from the class names, so Store and Generator need
     * public no-argument constructors.
     */
    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", Generator::class.java.name)
    }

    companion object {
        const val NAME = "AndroidKeyStore"
        /**
         * Synchronized because the keystore and the key generator may be reached from different
         * threads.
         */
        val keys: MutableMap<String, SecretKey> = Collections.synchronizedMap(HashMap())
    }

    /**
     * Holds only secret-key entries. Certificate queries answer null, and load and store do
     * nothing, so a KeyStore load with a null stream succeeds and nothing is persisted.
     */
    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        /**
         * A key that is not a SecretKey fails here with ClassCastException.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key as SecretKey }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * Enumerates a copy of the aliases, so later changes to the map do not disturb an open
         * enumeration.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class Generator : KeyGeneratorSpi() {
        private var alias: String? = null
        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        /**
         * Any spec other than KeyGenParameterSpec throws ClassCastException. Only its alias is
         * kept.
         */
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) { alias = (params as KeyGenParameterSpec).keystoreAlias }
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        override fun engineGenerateKey(): SecretKey {
            // 32 random bytes give an AES-256 key.
            val key = SecretKeySpec(ByteArray(32).also { SecureRandom().nextBytes(it) }, "AES")
            // Generating before a spec init fails on the null alias. Reusing an alias replaces the
            // earlier key.
            keys[alias!!] = key
            return key
        }
    }
}
