/*
 * decodeKeys maps each key id to X.509-encoded bytes. Each value is passed to the JDK's EC
 * KeyFactory and must give a public key on a 256-bit field.
 */
package app.core

import java.security.KeyFactory
import java.security.interfaces.ECPublicKey
import java.security.spec.X509EncodedKeySpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** PackKeyStore: the pack-signing public keys decode from Base64 into usable P-256 keys, by key id. */
class PackKeyStoreTest {
    @Test
    fun decodesEveryKeyIdIntoAnEcPublicKey() {
        val keys = PackKeyStore.decodeKeys()
        // The ids are compared as an ordered list, so the map must keep this order as well as
        // these keys.
        assertEquals(listOf("pack:dfd4a02f93667b88", "pack:650d41e6902d8821", "ent:c7e4205c7f18c451"), keys.keys.toList())
        val factory = KeyFactory.getInstance("EC")
        for ((_, bytes) in keys) {
            val key = factory.generatePublic(X509EncodedKeySpec(bytes as ByteArray))
            assertTrue(key is ECPublicKey)
            assertEquals(256, (key as ECPublicKey).params.curve.field.fieldSize)
        }
    }
}
