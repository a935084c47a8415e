/*
 * Passes key to Crypto.decryptLocal on the IO dispatcher and stores the result in valueState.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ValueLoader(private val key: String) {

    suspend fun load(valueState: DelegatingMutableState) {
        valueState.value = withContext(Dispatchers.IO) { Crypto.decryptLocal(key) }
    }
}
