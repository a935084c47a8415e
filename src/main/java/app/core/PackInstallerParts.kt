package app.core

import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject

// The names PackInstaller (the products page's pack catalog and installer) uses and no file holds, written from its
// calls: the pack store's answers and catalog, the install states and outcomes, the archive checks' results and rules,
// and the skill writer that puts a pack's skills into the skill repository (EventBus) with their pack stamp.

/** A pack store answer: the body of a successful request, or the HTTP status of a refused one (0 when none came). */
sealed interface HttpResult<out T>

class HttpOk<out T>(val body: T) : HttpResult<T>

class HttpError(val status: Int) : HttpResult<Nothing>

/** One pack of the store's catalog: its id, latest version, availability, risk level, price and versions. */
class PackRecord(
    val packId: String,
    val latest: String?,
    val availability: String,
    val riskLevel: String?,
    val amountCents: Int,
    val currency: String,
    val versions: List<PackVersionInfo>,
)

/** The pack store's catalog (its /index.json). */
class CatalogSource(val packs: List<PackRecord>) {
    fun find(packId: String): PackRecord? = packs.firstOrNull { it.packId == packId }

    companion object {
        private fun JSONObject.text(name: String): String? = optString(name).takeUnless { it.isBlank() }

        /**
         * Reads a catalog as the first commit's pack parser does (MultiTaskFunction case 1): entries that are no objects
         * are skipped, blank text fields are null, availability defaults to CANDIDATE_NOT_LISTED, the price to 0 CNY;
         * malformed JSON gives null.
         */
        fun parse(json: String): CatalogSource? = runCatching {
            val packs = JSONObject(json).optJSONArray("packs") ?: JSONArray()
            CatalogSource((0 until packs.length()).mapNotNull { i ->
                val pack = packs.optJSONObject(i) ?: return@mapNotNull null
                val versions = pack.optJSONArray("versions") ?: JSONArray()
                PackRecord(
                    pack.optString("packId"), pack.text("latest"), pack.optString("availability", "CANDIDATE_NOT_LISTED"),
                    pack.text("riskLevel"), pack.optInt("amountCents", 0), pack.optString("currency", "CNY"),
                    (0 until versions.length()).mapNotNull { j ->
                        versions.optJSONObject(j)?.let {
                            PackVersionInfo(
                                it.optString("version"), it.text("path"), it.text("manifestSha256"), it.text("archive"),
                                it.text("archiveSha256"), if (it.has("archiveBytes")) it.optLong("archiveBytes") else null, it.text("riskLevel"),
                            )
                        }
                    },
                )
            })
        }.getOrNull()
    }
}

/**
 * The pack store: the first-party server at RechargeApi.defaultBaseUrl (the setting the tests point at the stand-in),
 * through the pack store client (SuspendOwner2).
 */
private fun packStore() = SuspendOwner2(RechargeApi.defaultBaseUrl)

private fun <T> IoScope.get(path: String, token: String?, read: (ByteArray) -> T?): HttpResult<T> = runCatching {
    val store = packStore()
    val request = Request.Builder().url(store.baseUrl + path)
    if (token != null) request.header("Authorization", "Bearer $token")
    store.httpClient.newCall(request.get().build()).execute().use { response ->
        val body = response.body?.bytes()
        val value = if (response.isSuccessful && body != null) read(body) else null
        if (value != null) HttpOk(value) else HttpError(response.code)
    }
}.getOrElse { HttpError(0) }

/** The pack catalog (/index.json); an unreadable catalog counts as a failed answer. */
fun IoScope.fetchCatalog(): HttpResult<CatalogSource> = get("/index.json", null) { CatalogSource.parse(String(it, Charsets.UTF_8)) }

/**
 * One version's archive, from the membership download path (/v1/membership/download/<pack>/<version>/pack.zip, as
 * MembershipDownloadCoroutine builds it) with the signed-in account's session token as its bearer token.
 */
fun IoScope.downloadPack(packId: String, version: String): HttpResult<ByteArray> {
    val token = AppState.appContext?.let { AccountSession.readToken(it) } ?: ""
    return get("/v1/membership/download/$packId/$version/pack.zip", token) { it }
}

/** Where an install stands, as the products page shows it. */
sealed class InstallState {
    object Idle : InstallState()
    object Downloading : InstallState()
    object Verifying : InstallState()
    object Installing : InstallState()
    object Installed : InstallState()
    class DownloadFailed(val message: String) : InstallState()
    class Rejected(val reasons: List<String>) : InstallState()
    class Failed(val message: String) : InstallState()
}

/** How the install of a verified archive ended. */
sealed class PackInstallOutcome {
    class Installed(val packId: String, val version: String, val skillIds: List<String>) : PackInstallOutcome()
    class Rejected(val reasons: List<String>) : PackInstallOutcome()
    class DowngradeRequiresConfirmation(val from: String, val to: String, val skillIds: List<String>) : PackInstallOutcome()
}

/** The archive check: valid or its reasons, the parsed pack.json and its text, and each skill dir's entries. */
class ValidationResult(
    val valid: Boolean,
    val reasons: List<String>,
    val manifest: TaskPackManifest?,
    val manifestText: String?,
    val files: Map<String, List<ArchiveEntry>>,
)

sealed class ManifestCheck

class ManifestValid(val manifest: TaskPackManifest) : ManifestCheck()

class ManifestInvalid(val reasons: List<String>) : ManifestCheck()

/** Why an installed pack may not be used. */
enum class PackBlockReason { INCOMPATIBLE_VERSION, LICENSE_AGENT_NOT_COVERED }

/** The pack archive rules of PackFiles under the name PackInstaller calls them by. */
object ArtifactUtils {
    @Suppress("UNCHECKED_CAST")
    val metadataFiles = PackFiles.metadataFiles as Set<String>

    @Suppress("UNCHECKED_CAST")
    val forbiddenExtensions = PackFiles.binaryExtensions as Set<String>

    fun sha256Hex(data: ByteArray): String = PackFiles.sha256Hex(data)
}

/** The pack an install belongs to, stamped into each of its skills as priviren-pack.json. */
class InstallSession(
    val packId: String,
    val version: String,
    val archiveSha256: String,
    val minAppVersion: String?,
    val installedAt: Long,
)

internal val PACK_ID_REGEX = Regex("[a-z0-9]+([._-][a-z0-9]+)*")
internal val VERSION_REGEX = Regex("\\d+(\\.\\d+){0,3}")
internal val RISK_LEVELS = setOf("LOW", "MEDIUM", "HIGH")

/** Compares dotted versions number by number (a missing part counts as 0, a non-number part as 0). */
internal fun compareVersions(a: String, b: String): Int {
    val x = a.split('.').map { it.toIntOrNull() ?: 0 }
    val y = b.split('.').map { it.toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(x.size, y.size)) {
        val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
        if (c != 0) return c
    }
    return 0
}

/** A path that stays inside the pack: relative, no "." or ".." part, no backslash or drive colon. */
internal fun isSafeRelativePath(path: String): Boolean =
    path.isNotBlank() && !path.startsWith("/") && '\\' !in path && ':' !in path &&
        path.split('/').none { it == "." || it == ".." }

/** A JSON array of strings; missing gives an empty list. */
internal fun readStringList(key: String, json: JSONObject): List<String> =
    json.optJSONArray(key)?.let { array -> (0 until array.length()).map { array.optString(it) } } ?: emptyList()

fun EventBus.listFiles(skillId: String): List<String> = listSkillFiles(skillId)

fun EventBus.readFile(skillId: String, path: String): String? = readSkillFile(skillId, path)

fun EventBus.deleteSkillFiles(skillId: String) = deleteSkill(skillId)

/** The skill folders installed now. */
val EventBus.packEntries: StateFlow<List<File>>
    get() = MutableStateFlow(skillsRoot().listFiles()?.filter { it.isDirectory } ?: emptyList())

val ApiKeyEntry.skillId: String get() = id

/** Writes a pack's skills into the skill repository, each stamped with its pack (priviren-pack.json). */
class TeamRepository2(private val store: EventBus) {
    fun readPackVersion(skillId: String): String? =
        store.readSkillFile(skillId, PACK_FILE)?.let { runCatching { JSONObject(it).optString("version") }.getOrNull() }
            ?.takeUnless { it.isBlank() }

    /** Installs one skill's files (SKILL.md first) and its stamp; null when the skill cannot be written. */
    fun installSkillPack(files: Map<String, String>, session: InstallSession): ApiKeyEntry? {
        val skill = store.importSkill(files["SKILL.md"] ?: return null, SkillSource.FILE, null) ?: return null
        for ((path, text) in files) {
            if (path != "SKILL.md" && !store.writeSkillFile(skill.id, path, text)) return null
        }
        val stamp = JSONObject().put("packId", session.packId).put("version", session.version)
            .put("archiveSha256", session.archiveSha256).put("minAppVersion", session.minAppVersion ?: "")
            .put("installedAt", session.installedAt)
        return if (store.writeSkillFile(skill.id, PACK_FILE, stamp.toString())) skill else null
    }

    /** Puts back a skill's files as they were before a failed install. */
    fun restoreBackup(backup: SkillBackup) {
        @Suppress("UNCHECKED_CAST")
        val files = backup.files as Map<String, String>
        val skill = store.importSkill(files["SKILL.md"] ?: return, SkillSource.FILE, null) ?: return
        files.forEach { (path, text) -> if (path != "SKILL.md") store.writeSkillFile(skill.id, path, text) }
    }

    companion object {
        const val PACK_FILE = "priviren-pack.json"

        fun slugify(name: String?): String = EventBus.skillId(name ?: "")
    }
}
