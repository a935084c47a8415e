/*
 * Gives one class many unrelated roles by storing two untyped values, first and second, and a kind
 * code that the constructor picks. Each method casts first and second to the types its role needs,
 * so an instance only works for the methods that match how it was built; any other call fails with
 * a ClassCastException. The file methods map a path through a resolver function or a HashMap and
 * then pass the absolute path to the FileStore in second. The two register methods fill the
 * HashMaps of kind 9. The companion object splits text into tokens and walks a DepthNode tree
 * recursively.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.TeamBotEntity
import com.priviren.app.data.db.TeamTaskEntity
import java.io.File
import java.security.GeneralSecurityException
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import app.core.SourceReader as FileStore
import kotlinx.serialization.json.add

/**
 * Multi-purpose adapter whose behaviour depends on [kind]; [first] and [second] hold the values
 * that kind works with.
 */
class MultiAdapter : FileStore {
    /**
     * Among the methods, only the FileStore methods read kind: kind 5 uses the HashMap lookup, and
     * every other kind uses the resolver function.
     */
    val kind: Int
    val first: Any?
    var second: Any?

    constructor(first: Any?, kind: Int, second: Any?) {
        // The caller must pair kind with values whose types match the methods it will later call,
        // because nothing here checks them.
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Kind 10 resolves paths through the given function and reads the files through
     * TeamBotMapper.ONE_POLICY.
     */
    constructor(resolver: (String) -> File?) {
        kind = 10
        first = resolver
        second = TeamBotMapper.ONE_POLICY
    }

    /**
     * The JSON client (AppViewModel's account client, kind 1): OkHttp and the JSON media type (kinds 8, 9 and 12 wait in
     * MultiAdapterOther). The account server's placeholder hosts go to RechargeApi.defaultBaseUrl's server, the
     * first-party setting that the tests point at the stand-in on this machine.
     */
    constructor(kind: Int) {
        this.kind = kind
        first = okhttp3.OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            val server = okhttp3.HttpUrl.Companion.run { RechargeApi.defaultBaseUrl.toHttpUrl() }
            val url = if (request.url.host.endsWith(".example")) request.url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build() else request.url
            chain.proceed(request.newBuilder().url(url).build())
        }.build()
        second = okhttp3.MediaType.Companion.run { "application/json; charset=utf-8".toMediaType() }
    }

    constructor(files: HashMap<*, *>) {
        kind = 5
        first = files
        second = TeamBotMapper.ONE_POLICY
    }

    @Suppress("UNCHECKED_CAST")
    fun resolveFile(key: String): String? {
        // If the resolver returns null, the result is null, and callers then take their
        // empty-result branch.
        val file = (first as (String) -> Any?).invoke(key) as File?
        return file?.absolutePath
    }

    /**
     * Gives null when the key is missing, when it maps to null, or when the File is not a regular
     * file, such as a directory.
     */
    @Suppress("UNCHECKED_CAST")
    fun lookupFile(key: String): String? =
        ((first as HashMap<String, File?>)[key])?.takeIf { it.isFile }?.absolutePath

    override fun fileLength(path: String): Long {
        // A path that cannot be resolved counts as size 0; otherwise the resolved absolute path
        // goes to the FileStore in second.
        val resolved = (if (kind == 5) lookupFile(path) else resolveFile(path)) ?: return 0L
        return (second as FileStore).fileLength(resolved)
    }

    override fun readFileText(path: String): String? {
        // A path that cannot be resolved gives null, the same as a file that cannot be read.
        val resolved = (if (kind == 5) lookupFile(path) else resolveFile(path)) ?: return null
        return (second as FileStore).readFileText(resolved)
    }

    override fun readFileHeader(path: String): ByteArray? {
        val resolved = (if (kind == 5) lookupFile(path) else resolveFile(path)) ?: return null
        return (second as FileStore).readFileHeader(resolved)
    }

    override fun fileExists(path: String): Boolean {
        // A path that cannot be resolved counts as absent, without asking the FileStore in second.
        val resolved = (if (kind == 5) lookupFile(path) else resolveFile(path)) ?: return false
        return (second as FileStore).fileExists(resolved)
    }

    fun launchWithData(context: Context, uri: Uri) {
        // The Intent held in first is changed in place, so each call replaces the data URI of the
        // previous call; second may be null, meaning no start options.
        val activityIntent = first as Intent
        activityIntent.data = uri
        context.startActivity(activityIntent, second as Bundle?)
    }

    companion object {
        @JvmStatic
        fun splitTokens(text: String): Set<String> {
            // Only lowercase letters, digits, underscores and dots stay in tokens, so capitals act
            // as separators. Example: "Foo bar.baz-1" gives {"oo", "bar.baz", "1"}. Blank pieces
            // and duplicates are dropped.
            val parts = text.split(Regex("[^a-z0-9_.]+"))
            return parts.filter { it.isNotBlank() }.toSet()
        }
    }
}
