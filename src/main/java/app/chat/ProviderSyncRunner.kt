/*
 * Passes one provider instance to the repository's sync.
 */
package app.chat

import app.core.ProviderInstance
private suspend fun ModelRepository.syncAll(info: ProviderInstance) {
    sync(info)
}
