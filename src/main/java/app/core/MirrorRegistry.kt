package app.core

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/*
 * The package mirrors of the sandbox, in no file of the first commit and written from MirrorManager, MirrorEntry and
 * NavigationAction (kind 10 opens "mirror_category/" + category.id).
 */

/**
 * A kind of package mirror (MirrorManager's category): [id] keys the preferences and the route, [dirName] is the
 * rootfs file MirrorManager.applyMirror writes (apk's repositories, pip's config, npm's config, by ordinal).
 */
enum class MirrorCategory(@JvmField val id: String, @JvmField val dirName: String, @JvmField val label: String) {
    APK("apk", "etc/apk/repositories", "Alpine packages (apk)"),
    PIP("pip", "etc/pip.conf", "Python packages (pip)"),
    NPM("npm", "root/.npmrc", "Node packages (npm)"),
}

/** The known mirrors of each category; the official one of each comes first. */
object MirrorRegistry {
    @JvmField
    val entries: List<MirrorEntry> = listOf(
        mirror("alpine-official", "Alpine CDN", "https://dl-cdn.alpinelinux.org/alpine/", MirrorCategory.APK, "Global", true),
        mirror("alpine-tuna", "Tsinghua TUNA", "https://mirrors.tuna.tsinghua.edu.cn/alpine/", MirrorCategory.APK, "CN", false),
        mirror("alpine-ustc", "USTC", "https://mirrors.ustc.edu.cn/alpine/", MirrorCategory.APK, "CN", false),
        mirror("alpine-aliyun", "Aliyun", "https://mirrors.aliyun.com/alpine/", MirrorCategory.APK, "CN", false),
        mirror("pip-official", "PyPI", "https://pypi.org/simple/", MirrorCategory.PIP, "Global", true),
        mirror("pip-tuna", "Tsinghua TUNA", "https://pypi.tuna.tsinghua.edu.cn/simple/", MirrorCategory.PIP, "CN", false),
        mirror("pip-aliyun", "Aliyun", "https://mirrors.aliyun.com/pypi/simple/", MirrorCategory.PIP, "CN", false),
        mirror("npm-official", "npm registry", "https://registry.npmjs.org/", MirrorCategory.NPM, "Global", true),
        mirror("npm-npmmirror", "npmmirror", "https://registry.npmmirror.com/", MirrorCategory.NPM, "CN", false),
    )

    // The speed test probes the base URL itself.
    private fun mirror(id: String, name: String, baseUrl: String, category: MirrorCategory, region: String, official: Boolean) =
        MirrorEntry(id, name, baseUrl, baseUrl, category, region, official)

    @JvmStatic
    fun findById(id: String): MirrorEntry? = entries.firstOrNull { it.id == id }

    @JvmStatic
    fun mirrorsOf(category: MirrorCategory): List<MirrorEntry> = entries.filter { it.category == category }
}

/** One mirror's speed test: its time in ms, or the error that stopped it (MirrorManager.measureLatency). */
class LatencyResult(@JvmField val mirror: MirrorEntry, @JvmField val latency: Int?, @JvmField val error: String?)

/** ParallelProgressLoader's names for the registry and a result. */
typealias MirrorCatalog = MirrorRegistry
typealias MirrorResult = LatencyResult

/** One mirror's probe, as ParallelProgressLoader runs it. */
fun mirrorProbe(mirror: MirrorEntry): LatencyResult = MirrorManager.measureLatency(mirror)

/**
 * MirrorManager.cache, the order of speed results (kind 8, the one built): the fastest first, the ones without a time
 * last.
 */
class SizedCache(private val kind: Int) : Comparator<LatencyResult> {
    override fun compare(a: LatencyResult, b: LatencyResult): Int = compareValues(a.latency ?: Int.MAX_VALUE, b.latency ?: Int.MAX_VALUE)
}

/** A category page's speed test (ProviderActionTask stage 2): the state reset (ClearStateJob), then the category's probes. */
class MirrorCategoryJob(private val context: Context, private val category: MirrorCategory) : suspend (CoroutineScope) -> Unit {
    constructor(context: Context, category: MirrorCategory, completion: Continuation<*>?) : this(context, category)

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) { ClearStateJob(2, null).invoke(this, null) }
        scope.parallelProgressLoader(category)
    }
}

/**
 * MirrorManager.startSpeedTest's run over every category: the state reset (ClearStateJob), all mirrors probed at once
 * with the progress on the scale (ValueUpdateAction), then each category's results in order and the fastest mirror of a
 * category with none selected yet (StateRestorer).
 */
class SpeedTestRunner(private val context: Context) : suspend (CoroutineScope) -> Unit {
    constructor(context: Context, completion: Continuation<*>?) : this(context)

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) { ClearStateJob(2, null).invoke(this, null) }
        val mirrors = MirrorRegistry.entries
        val results = mirrors.map { mirror -> scope.async { mirrorProbe(mirror) } }.mapIndexed { index, probe ->
            probe.await().also { withContext(Dispatchers.Main) { ValueUpdateAction((index + 1f) / mirrors.size, null).invoke(this, null) } }
        }
        val byCategory = LinkedHashMap<Any?, Any?>()
        for (category in MirrorCategory.entries) byCategory[category] = results.filter { it.mirror.category == category }.sortedWith(MirrorManager.cache)
        withContext(Dispatchers.Main) { StateRestorer(byCategory, context, null).invoke(this, null) }
    }
}
