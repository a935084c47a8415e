/*
 * Builds a cache request from the selected keys, an optional archive name and the view model's
 * size limit, then passes it with a callback to parseFileSize and returns that result.
 */
package app.core

import com.priviren.app.data.db.AppDatabase

class FileCacheWriter(
    private val hp: BackupViewModel,
    private val source: RequestHolder,
    private val archiveName: String?,
    private val items: ArrayList<LatestDeploysCallable.InventoryItem>,
    private val keys: Set<String>,
    private val createArchive: Boolean
) {
    suspend fun invoke(): Any? {
        val cacheStore = CacheStore(hp.repository, AppDatabase.SCHEMA_CONFIG.getInstance(hp.repository))
        // This cast throws if the setting isn't a Number. Positive values become bytes using Long
        // math, e.g. 5 gives 5 * 1024 * 1024 = 5242880.
        val maxMB = (hp.maxFileSizeMB.value as Number).toInt()
        // -1 maps to a zero-byte limit, 0 to no limit
        val maxBytes: Long? = when (maxMB) {
            -1 -> 0L
            0 -> null
            else -> maxMB * 1024L * 1024L
        }
        // The archive name is dropped unless createArchive is set.
        val effectiveName = if (createArchive && archiveName != null) archiveName else null
        val request = CacheRequest(keys, effectiveName, maxBytes)
        val parseFileSize = CacheLambda(hp, source, items, 1)
        return cacheStore.parseFileSize(request, parseFileSize)
    }
}
