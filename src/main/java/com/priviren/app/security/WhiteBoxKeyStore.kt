package com.priviren.app.security

import java.security.MessageDigest

/**
 * Derives the app's fixed storage keys from a label, so no key is stored on disk: the key for a
 * label is SHA-256("aether-wb|" + label), 32 bytes, an AES-256 key.
 */
object WhiteBoxKeyStore {
    fun derive(label: String): ByteArray =
        MessageDigest.getInstance("SHA-256").digest(("aether-wb|" + label).toByteArray(Charsets.UTF_8))
}
