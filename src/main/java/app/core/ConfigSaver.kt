/*
 * Suspending save that writes one key and value under a scope through the owning view model's
 * repository.
 */
package app.core
import kotlinx.coroutines.flow.update

internal class ConfigSaver(
    private val owner: SessionListViewModel,
    private val itemKey: String,
    private val newValue: String,
    private val scope: String,
) {
    suspend fun save() {
        owner.repository.update(itemKey, newValue, scope)
    }
}
