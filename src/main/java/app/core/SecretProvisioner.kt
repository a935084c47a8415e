/*
 * Creates a secret for a pack with an auth manager bound to the context and pack id, then stores
 * it.
 */
package app.core

import android.content.Context
import org.json.JSONException
import java.security.NoSuchAlgorithmException

/**
 * Generates a pack's secret and saves it in the settings store.
 */
public class SecretProvisioner : app.core.Closeable2 {
    @Throws(NoSuchAlgorithmException::class, JSONException::class)
    override suspend fun generateSecret(
        context: Context,
        packId: String,
        secrets: SettingsStore,
    ): String =
        XaiAuthManager(context, packId).let {
            val generatedValue = it.generate(context)
            // Saved before returning, so if saveSecret throws, the exception propagates and no
            // value is returned.
            secrets.saveSecret(packId, generatedValue)
            generatedValue
        }
}
