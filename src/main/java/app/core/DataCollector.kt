/*
 * Passes a DataSourceWrapper of provider to the collector's collect; a null collector makes run a
 * no-op.
 */
package app.core
import kotlinx.coroutines.flow.collect

class DataCollector(
    private val collector: CacheTask?,
    private val provider: Marker9
) {
    suspend fun run() {
        collector?.collect(DataSourceWrapper(provider))
    }
}
