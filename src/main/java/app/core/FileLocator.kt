package app.core

import android.content.Context
import android.os.Environment
import android.util.Log
import java.io.File
import java.net.ProxySelector
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.URI
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap

/**
 * The proot kernel's view of the guest filesystem (its log tag is "PRootKernel"): the bind-mount
 * table that maps guest folders (/var/aether/attachments, /var/aether/memory, /sdcard ...) to host
 * folders, the environment shells and terminals start with, the proot library and loader paths, and
 * the lookups that turn a guest path into the host file.
 *
 * A session sees its own folders under filesDir/aether-sessions/<session>/ (attachments, offloads,
 * workspace, browser), the global ones under filesDir/aether-global/ (memory, skills, shared,
 * mcp-servers), its team's folder at /var/aether/team when the session is bound to a team room, the
 * mounted folders at /var/aether/mounts/<name>, and external storage at /sdcard. Any other guest
 * path lies in the Alpine rootfs (filesDir/alpine-rootfs).
 */
object FileLocator {
    @JvmField
    val instance: FileLocator = this

    /** Guest folder -> host folder, as the kernel binds them; ExecutionCoordinator updates it per shell. */
    @JvmField
    val bindMounts: MutableMap<String, String> = ConcurrentHashMap()

    /** The proot bind arguments built from [bindMounts]; null after the table changes. */
    @JvmField
    @Volatile
    var cachedMountArgs: List<String>? = null

    @JvmField
    @Volatile
    var isBooted: Boolean = false

    /** Variables every shell is started with (proxy, TZ). */
    @JvmField
    val env: MutableMap<String, String> = ConcurrentHashMap()

    /** Variables a terminal session adds on top of its defaults (a sandbox provider's variables). */
    @JvmField
    val extraEnv: MutableMap<String, String> = ConcurrentHashMap()

    /** LD_LIBRARY_PATH for proot: the app's native library folder; empty before [prepare]. */
    @JvmField
    @Volatile
    var libraryPath: String = ""

    /** PROOT_LOADER: the loader shipped beside libproot.so; empty when the build has none. */
    @JvmField
    @Volatile
    var loaderPath: String = ""

    /** PROOT_LOADER_32: the 32-bit loader; empty when the build has none. */
    @JvmField
    @Volatile
    var loaderPath32: String = ""

    /** The mounted folders store whose folders appear at /var/aether/mounts/<name>; set by its owner. */
    @JvmField
    @Volatile
    var currentTools: ToolState? = null

    @Volatile
    private var appContext: Context? = null

    private const val TAG = "PRootKernel"
    private const val GUEST_ROOT = "/var/aether"
    private val SESSION_FOLDERS = listOf("attachments", "offloads", "workspace", "browser")
    private val GLOBAL_FOLDERS = listOf("memory", "skills", "shared", "mcp-servers")

    /** Records the app context and the proot library and loader paths; safe to call again. */
    @JvmStatic
    fun prepare(context: Context) {
        val app = context.applicationContext ?: context
        appContext = app
        val nativeDir = app.applicationInfo.nativeLibraryDir ?: return
        libraryPath = nativeDir
        loaderPath = File(nativeDir, "libproot-loader.so").takeIf { it.isFile }?.absolutePath ?: ""
        loaderPath32 = File(nativeDir, "libproot-loader32.so").takeIf { it.isFile }?.absolutePath ?: ""
    }

    /**
     * Prepares the kernel, binds the global folders (made first where missing, so that their binds find them) and
     * external storage, and sets the shell environment.
     */
    @JvmStatic
    @Synchronized
    fun boot(context: Context) {
        prepare(context)
        val app = appContext ?: return
        for (name in GLOBAL_FOLDERS) File(app.filesDir, "aether-global/$name").mkdirs()
        bindMounts.putAll(globalMounts(app))
        cachedMountArgs = null
        env.putAll(proxyEnv(app))
        env["TZ"] = currentTimezone()
        isBooted = true
        Log.i(TAG, "Booted with ${bindMounts.size} bind mounts")
    }

    /**
     * The proxy variables for shells: http(s)_proxy and their upper-case forms set to the system
     * proxy ("http://host:port"), or to "" when there is none so that running shells clear theirs.
     */
    @JvmStatic
    fun proxyEnv(context: Context): Map<String, String> {
        val proxy = runCatching {
            ProxySelector.getDefault()?.select(URI("https://example.com"))
                ?.firstOrNull { it.type() == Proxy.Type.HTTP }
        }.getOrNull()
        val address = proxy?.address() as? InetSocketAddress
        val value = if (address != null) "http://${address.hostString}:${address.port}" else ""
        return linkedMapOf(
            "http_proxy" to value,
            "https_proxy" to value,
            "HTTP_PROXY" to value,
            "HTTPS_PROXY" to value,
        )
    }

    /** The device's time zone id, e.g. "Europe/Berlin", for TZ. */
    @JvmStatic
    fun currentTimezone(): String = TimeZone.getDefault().id

    @JvmStatic
    fun timezone(): String = currentTimezone()

    /**
     * The host file of a guest path as the given session sees it; null when the path is not
     * absolute. Without a session the lookup is [resolveGlobal]'s.
     */
    @JvmStatic
    fun resolveInSession(context: Context, sessionId: String?, path: String): File? {
        val app = context.applicationContext ?: context
        if (appContext == null) appContext = app
        if (sessionId == null) return resolveGlobal(path)
        return locateIn(sessionMounts(app, sessionId), rootfsOf(app), path)
    }

    @JvmStatic
    fun resolve(context: Context, sessionId: String?, path: String): File? = resolveInSession(context, sessionId, path)

    @JvmStatic
    fun resolveFile(context: Context, sessionId: String?, path: String): File? = resolveInSession(context, sessionId, path)

    @JvmStatic
    fun resolveSessionPath(context: Context, sessionId: String?, path: String): File? = resolveInSession(context, sessionId, path)

    /**
     * The host file of a guest path with no session: through the kernel's current bind table over
     * the global folders; null when the path is not absolute or no app context is known yet.
     */
    @JvmStatic
    fun resolveGlobal(path: String): File? {
        val app = appContext ?: AppState.appContext?.applicationContext
        val mounts = LinkedHashMap<String, String>()
        if (app != null) mounts.putAll(globalMounts(app))
        mounts.putAll(bindMounts)
        return locateIn(mounts, app?.let { rootfsOf(it) }, path)
    }

    @JvmStatic
    fun resolve(path: String): File? = resolveGlobal(path)

    @JvmStatic
    fun locate(path: String): File? = resolveGlobal(path)

    @JvmStatic
    fun resolvePath(path: String): File? = resolveGlobal(path)

    @JvmStatic
    fun defaultFile(path: String): File? = resolveGlobal(path)

    /** True when the guest path lies in a mounted folder the user left read-only. */
    @JvmStatic
    fun isSharedStoragePath(path: String): Boolean {
        val guest = normalize(path) ?: return false
        val prefix = "$GUEST_ROOT/mounts/"
        if (!guest.startsWith(prefix)) return false
        val name = guest.removePrefix(prefix).substringBefore('/')
        val folders = currentTools?.currentFolders() ?: return false
        return folders.any { it.name == name && it.readOnly }
    }

    // The session's table, as ExecutionCoordinator binds it for the session's shell.
    private fun sessionMounts(context: Context, sessionId: String): Map<String, String> {
        val files = context.filesDir
        val map = LinkedHashMap<String, String>()
        val sessionDir = File(files, "aether-sessions/$sessionId")
        for (name in SESSION_FOLDERS) map["$GUEST_ROOT/$name"] = File(sessionDir, name).absolutePath
        map.putAll(globalMounts(context))
        val room = TeamRoomStore.getRoomForSession(sessionId)
        if (!room.isNullOrBlank()) map["$GUEST_ROOT/team"] = TeamRoomStore.getTeamDir(files, room).absolutePath
        return map
    }

    private fun globalMounts(context: Context): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        val global = File(context.filesDir, "aether-global")
        for (name in GLOBAL_FOLDERS) map["$GUEST_ROOT/$name"] = File(global, name).absolutePath
        currentTools?.currentFolders()?.forEach { map["$GUEST_ROOT/mounts/${it.name}"] = it.path }
        val sdcard = runCatching { Environment.getExternalStorageDirectory()?.absolutePath }.getOrNull()
        if (!sdcard.isNullOrBlank()) map["/sdcard"] = sdcard
        return map
    }

    private fun rootfsOf(context: Context): File = File(context.filesDir, "alpine-rootfs")

    // The longest bound guest folder that holds the path wins; other paths lie in the rootfs.
    private fun locateIn(mounts: Map<String, String>, rootfs: File?, path: String): File? {
        val guest = normalize(path) ?: return null
        var best: String? = null
        for (mount in mounts.keys) {
            if ((guest == mount || guest.startsWith("$mount/")) && (best == null || mount.length > best.length)) best = mount
        }
        if (best != null) {
            val rest = guest.removePrefix(best).trimStart('/')
            val host = File(mounts.getValue(best))
            return if (rest.isEmpty()) host else File(host, rest)
        }
        return rootfs?.let { if (guest == "/") it else File(it, guest.trimStart('/')) }
    }

    // An absolute guest path with "." and empty segments dropped and ".." applied (never above "/").
    private fun normalize(path: String): String? {
        val trimmed = path.trim()
        if (!trimmed.startsWith("/")) return null
        val parts = ArrayList<String>()
        for (segment in trimmed.split('/')) {
            when (segment) {
                "", "." -> {}
                ".." -> if (parts.isNotEmpty()) parts.removeAt(parts.size - 1)
                else -> parts.add(segment)
            }
        }
        return "/" + parts.joinToString("/")
    }
}
