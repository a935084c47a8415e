package app.core

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The package mirrors of the sandbox, in no file of the first commit and written from MirrorManager, MirrorEntry and
 * NavigationActionOther (kind 10 opens "mirror_category/" + category.id).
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
    fun of(category: MirrorCategory): List<MirrorEntry> = entries.filter { it.category == category }
}

/** One mirror's speed test: its time in ms, or the error that stopped it (MirrorManager.measureLatency). */
class LatencyResult(@JvmField val mirror: MirrorEntry, @JvmField val latency: Int?, @JvmField val error: String?)

/** A map that keeps its [maxSize] most recently used entries. */
class SizedCache(private val maxSize: Int) : LinkedHashMap<Any?, Any?>(16, 0.75f, true) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any?, Any?>?): Boolean = size > maxSize
}

/**
 * MirrorManager.startSpeedTest's run: probes every mirror in turn (the progress goes to the scale), keeps each
 * category's results fastest first in categoryStates, and selects the fastest reachable mirror of a category that has
 * none selected yet.
 */
class SpeedTestRunner(private val context: Context) : suspend (CoroutineScope) -> Unit {
    constructor(context: Context, completion: Continuation<*>?) : this(context)

    override suspend fun invoke(scope: CoroutineScope) {
        MirrorManager.setRunning(true)
        MirrorManager.setScale(0f)
        @Suppress("UNCHECKED_CAST") val states = MirrorManager.categoryStates as MutableMap<Any?, Any?>
        @Suppress("UNCHECKED_CAST") val selected = MirrorManager.selectedMirrors as MutableMap<Any?, Any?>
        states.clear()
        try {
            val mirrors = MirrorRegistry.entries
            val results = mirrors.mapIndexed { index, mirror ->
                MirrorManager.measureLatency(mirror).also { MirrorManager.setScale((index + 1f) / mirrors.size) }
            }
            for ((category, list) in results.groupBy { it.mirror.category }) {
                val sorted = list.sortedWith(compareBy(nullsLast()) { it.latency })
                states[category] = sorted
                val fastest = sorted.firstOrNull { it.latency != null }
                if (selected[category] == null && fastest != null) {
                    selected[category] = fastest.mirror.id
                    MirrorManager.saveSelection(context, category)
                }
            }
        } finally {
            MirrorManager.setRunning(false)
        }
    }
}
