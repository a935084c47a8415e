/*
 * Downloads a pack archive listed in a fetched catalog, checks it, and installs its skills through
 * the store and installer helpers, publishing progress through state flows. loadCatalog should run
 * first, because installPack reads the cached catalog to find the expected archive and manifest
 * digests. installPack moves the install state through Downloading, Verifying and Installing to a
 * final state. validateArchive and parseAndValidateManifest collect every rejection reason before
 * the skills are decoded, version-checked, snapshotted and written, and the snapshots are restored
 * if any write fails. findPack and checkCompatibility rebuild an installed pack from the per-skill
 * manifest files on disk and decide whether the app version or the license blocks it.
 */
package app.core

import android.content.Context
import com.priviren.app.security.license.LicenseContext
import com.priviren.app.security.license.LicenseDecision
import com.priviren.app.security.license.LicenseFeature
import com.priviren.app.security.license.LicenseGate
import com.priviren.app.security.license.LicenseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.IOException
import java.nio.ByteBuffer
import java.util.zip.ZipInputStream

/**
 * licenseManager may be null, in which case checkCompatibility evaluates an empty license context.
 */
class PackInstaller(
    private val context: Context,
    private val store: EventBus,
    private val licenseManager: LicenseManager?,
) {
    /**
     * Performs the catalog and archive fetches; every call here is wrapped in Dispatchers.IO.
     */
    private val ioScope = IoScope()
    /**
     * Built over the same store, so the skills it writes and restores are the ones the store later
     * lists and reads.
     */
    private val installer = TeamRepository2(store)

    /** Current catalog. null = not loaded yet. */
    private val _catalog = MutableStateFlow<CatalogSource?>(null)
    /**
     * Read-only view for observers; only this class assigns the value.
     */
    val catalog = _catalog.asStateFlow()

    /** Current install status. */
    private val _installState = MutableStateFlow<InstallState>(InstallState.Idle)
    /**
     * Set at each pipeline step, and the final value is also returned from installPack.
     */
    val installState = _installState.asStateFlow()

    /** App version for compatibility checks. */
    private val appVersion: String get() = try {
        // Re-evaluated on every read. A lookup failure or a null versionName falls back to "0".
        @Suppress("DEPRECATION")
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "0"
    } catch (_: Throwable) { "0" }

    // ── Catalog load ───────────────────────────────────────────────────────

    /** Fetch the catalog. Returns null on success,
     *  error string on failure. */
    suspend fun loadCatalog(): String? {
        val result = withContext(Dispatchers.IO) {
            // Runs on the IO dispatcher so the network fetch does not block the caller's thread.
            ioScope.fetchCatalog()
        }
        // HttpOk replaces any cached catalog. HttpError leaves the previous catalog in place and
        // returns a message with the HTTP status.
        return when (result) {
            is HttpOk -> {
                _catalog.value = result.body
                null
            }
            is HttpError -> "目录加载失败（HTTP ${result.status}）"
        }
    }

    // ── Install lifecycle ──────────────────────────────────────────────────

    /**
     * Install a pack from the catalog. Full pipeline:
     *   1. Download the pack archive
     *   2. Extract the archive
     *   3. Verify digests, pack.json, paths, entries and app version
     *   4. Validate all skill content as text
     *   5. Detect downgrades
     *   6. Snapshot current state
     *   7. Install all skills, rolling back on any failure
     *   8. Update install state
     */
    suspend fun installPack(packId: String, version: String): InstallState {
        // Find the version entry in the cached catalog
        val catalogSource = _catalog.value
        // Null when no catalog is loaded or the pack or version is absent from it. The install
        // still goes ahead, and validateArchive then has no expected digests to compare.
        val versionInfo = catalogSource?.find(packId)?.versions?.find { it.version == version }

        _installState.value = InstallState.Downloading

        // Step 1: Download
        val downloadResult = withContext(Dispatchers.IO) {
            ioScope.downloadPack(packId, version)
        }
        val packBytes = when (downloadResult) {
            is HttpError -> {
                val failed = InstallState.DownloadFailed("下载失败（HTTP ${downloadResult.status}）")
                _installState.value = failed
                // Returns before extraction, with the failure also published as the current state.
                return failed
            }
            is HttpOk -> downloadResult.body
        }

        // Hashed over the raw downloaded bytes before extraction, so it is comparable with the
        // catalog's archive digest.
        val archiveDigest = sha256Hex(packBytes)

        // Step 2: Extract archive
        val entries = mutableListOf<ArchiveEntry>()
        // The whole archive is held in memory; each file entry's bytes are read in full.
        try { ZipInputStream(packBytes.inputStream()).use { zin ->
            var ze = zin.nextEntry
            while (ze != null) {
                // Directory entries carry an empty array, so later checks that skip directories
                // never see data for them.
                val data = if (!ze.isDirectory) zin.readBytes() else ByteArray(0)
                // Backslashes become forward slashes so later prefix and path checks see one
                // separator, e.g. "tools\SKILL.md" becomes "tools/SKILL.md".
                entries += ArchiveEntry(
                    ze.name.replace('\\', '/'),
                    ze.isDirectory,
                    data,
                )
                zin.closeEntry()
                ze = zin.nextEntry
            }
        } } catch (e: IOException) {
            val failed = InstallState.Failed("corrupt archive: ${e.message ?: e.javaClass.simpleName}")
            _installState.value = failed
            return failed
        }

        // Step 3: Verify
        _installState.value = InstallState.Verifying

        val validationResult = validateArchive(entries, archiveDigest, versionInfo)
        // Any single reason invalidates the archive, and all collected reasons are reported
        // together.
        if (!validationResult.valid) {
            val rejected = InstallState.Rejected(validationResult.reasons)
            _installState.value = rejected
            return rejected
        }

        // Step 4: Extract skill texts from the validated archive
        _installState.value = InstallState.Installing

        // Each check below can return@run an outcome early; step 8 maps whichever outcome results
        // to an install state.
        val outcome: PackInstallOutcome = run {
            // validateArchive returns a non-null manifest whenever valid is true, so this branch
            // only guards the type.
            val manifest = validationResult.manifest
                ?: return@run PackInstallOutcome.Rejected(listOf("no manifest"))

            // Build a map of skill dir -> Map<relative path, text>
            val skillTexts = mutableMapOf<String, Map<String, String>>()
            val skillIds = mutableListOf<String>()

            // Groups are keyed by the trimmed skill directory from the manifest and hold only file
            // entries.
            for ((skillDir, skillEntries) in validationResult.files) {
                val fileMap = mutableMapOf<String, String>()
                for (entry in skillEntries) {
                    // Turns an archive name into a path inside the skill, e.g. skillDir
                    // "tools/grep" and "tools/grep/SKILL.md" give "SKILL.md".
                    val relPath = entry.name.removePrefix("$skillDir/")
                    if (relPath.isEmpty()) continue // the skill dir itself
                    // Text-only guarantee: a null byte marks binary content
                    val bytes = entry.bytes
                    // A zero byte is legal UTF-8, so it is tested separately to keep binary files
                    // out.
                    val text = if (bytes.any { it == 0.toByte() }) {
                        null
                    } else {
                        try {
                            // The strict decoder throws on malformed bytes instead of substituting
                            // replacement characters.
                            decodeUtf8Strict(bytes)
                        } catch (_: Throwable) {
                            null
                        }
                    }
                    // The first non-text file aborts the whole pack, before anything is written.
                    if (text == null) {
                        return@run PackInstallOutcome.Rejected(listOf("non-text entry: ${entry.name}"))
                    }
                    fileMap[relPath] = text
                }
                val skillMd = fileMap["SKILL.md"]
                    ?: return@run PackInstallOutcome.Rejected(listOf("skill $skillDir has no SKILL.md"))
                // Get the skill id from the frontmatter name
                val fm = EventBus.parseFrontmatter(skillMd)
                // The skill id comes from the slugified frontmatter name, not from the directory
                // name. A missing frontmatter or a blank slug rejects the pack.
                val skillId = fm?.let { TeamRepository2.slugify(it.name) }?.takeIf { !it.isBlank() }
                    ?: return@run PackInstallOutcome.Rejected(
                        listOf("skill $skillDir has no resolvable SKILL.md (missing/invalid frontmatter)")
                    )
                // skillTexts keeps insertion order, so installation below follows the manifest's
                // skill order.
                skillTexts[skillDir] = fileMap
                skillIds.add(skillId)
            }

            // A manifest that lists only workflows passes validation but is rejected here.
            if (skillTexts.isEmpty()) {
                return@run PackInstallOutcome.Rejected(listOf("pack declares no skills"))
            }

            // Step 5: Downgrade detection
            val downgradeConflicts = mutableListOf<String>()
            // Every skill is compared against the single pack version from the manifest, using
            // that skill's own stored version.
            for (skillId in skillIds) {
                val existingVersion = installer.readPackVersion(skillId)
                if (existingVersion != null) {
                    // Only a strictly older incoming version counts as a conflict. An equal
                    // version reinstalls without a prompt.
                    if (compareVersions(manifest.version, existingVersion) < 0) {
                        downgradeConflicts.add(skillId)
                    }
                }
            }

            if (downgradeConflicts.isNotEmpty()) {
                // Require explicit confirmation for downgrades
                val currentVersion = downgradeConflicts.mapNotNull { installer.readPackVersion(it) }.firstOrNull() ?: "?"
                // No confirmation path exists in this method, so step 8 turns this outcome into a
                // Failed state showing both versions.
                return@run PackInstallOutcome.DowngradeRequiresConfirmation(
                    currentVersion,
                    manifest.version,
                    downgradeConflicts,
                )
            }

            // Step 6: Snapshot all existing skills
            val snapshots = mutableMapOf<String, SkillBackup>()
            // Snapshots are taken before any write, so rollback can rebuild each skill as it was.
            for (skillId in skillIds) {
                val files = linkedMapOf<String, String>()
                val existingFiles = store.listFiles(skillId)
                existingFiles.forEach { f ->
                    val text = store.readFile(skillId, f)
                    if (text != null) files[f] = text
                }
                // The pack manifest file is read explicitly so that it is captured even if
                // listFiles does not return it.
                val packManifest = store.readFile(skillId, "priviren-pack.json")
                if (packManifest != null) files["priviren-pack.json"] = packManifest
                // existed records whether SKILL.md was present; rollback uses it to decide whether
                // to delete the skill.
                snapshots[skillId] = SkillBackup(skillId, files.containsKey("SKILL.md"), files)
            }

            // One session, with one timestamp and the archive digest, is attached to every skill
            // in the pack.
            val session = InstallSession(
                packId = manifest.packId,
                version = manifest.version,
                archiveSha256 = archiveDigest,
                minAppVersion = manifest.minAppVersion,
                installedAt = System.currentTimeMillis(),
            )

            // Step 7: Install all skills (roll back all on failure)
            val installedSkillIds = mutableListOf<String>()
            try {
                // A null result is turned into an exception so that it reaches the same rollback
                // path as a thrown error.
                for (files in skillTexts.values) {
                    val installed = installer.installSkillPack(files, session)
                        ?: throw IllegalStateException("skill install failed")
                    installedSkillIds.add(installed.skillId)
                }
            } catch (e: Throwable) {
                // Rollback all skills
                for ((skillId, snapshot) in snapshots) {
                    // Every snapshotted skill is restored, including ones the loop had not
                    // reached, so the prior state is rebuilt wherever the loop stopped.
                    try {
                        installer.restoreBackup(snapshot)
                    } catch (_: Throwable) { }
                    // Skills that had no SKILL.md before the install have their files deleted, so
                    // no partly installed new skill remains.
                    if (!snapshot.existed) {
                        try {
                            store.deleteSkillFiles(skillId)
                        } catch (_: Throwable) { }
                    }
                }
                // The failure message, or the exception's class name, becomes the single rejection
                // reason.
                return@run PackInstallOutcome.Rejected(listOf(e.message ?: e.javaClass.simpleName))
            }

            // Lists the ids the installer reported, which may differ from the slugs computed
            // above.
            PackInstallOutcome.Installed(manifest.packId, manifest.version, installedSkillIds)
        }

        // Step 8: Update install state
        val state = when (outcome) {
            is PackInstallOutcome.Installed -> InstallState.Installed
            is PackInstallOutcome.Rejected -> InstallState.Failed(outcome.reasons.joinToString("; "))
            is PackInstallOutcome.DowngradeRequiresConfirmation ->
                InstallState.Failed("需要确认降级：${outcome.from} → ${outcome.to}")
        }
        _installState.value = state
        return state
    }

    // ── Validation ─────────────────────────────────────────────────────────

    private fun validateArchive(
        entries: List<ArchiveEntry>,
        actualArchiveSha256: String,
        versionInfo: PackVersionInfo?,
    ): ValidationResult {
        // Both digests are compared only when the catalog entry supplies them.
        val expectedArchiveSha256 = versionInfo?.archiveSha256
        // Read once, so the getter's package lookup runs a single time per validation.
        val currentAppVersion = appVersion
        val expectedManifestSha256 = versionInfo?.manifestSha256
        val reasons = mutableListOf<String>()

        // 1. Archive digest check (against the catalog entry)
        if (expectedArchiveSha256 != null && !actualArchiveSha256.equals(expectedArchiveSha256, ignoreCase = true)) {
            // Compared case-insensitively, so uppercase and lowercase hex digests both match.
            reasons += "archive digest mismatch"
        }

        if (entries.isEmpty()) {
            reasons += "empty archive"
        }

        // 2. Safe paths + no duplicates
        val seenPaths = mutableSetOf<String>()
        // Path and duplicate checks collect reasons and continue, so one response can list every
        // bad entry.
        for (entry in entries) {
            // Leading and trailing slashes are trimmed, so a directory entry "a/" and a file entry
            // "a" count as duplicates.
            val normalizedPath = entry.name.trim('/')
            // Names made only of slashes, such as "/", are skipped.
            if (normalizedPath.isEmpty()) continue
            if (!isSafeRelativePath(normalizedPath)) {
                reasons += "unsafe path: $normalizedPath"
            }
            // add returns false for a path already seen, which flags the duplicate.
            if (!seenPaths.add(normalizedPath)) {
                reasons += "duplicate entry: $normalizedPath"
            }
        }

        // 3. Locate pack.json at the top level or one directory down
        val manifestEntry = entries.firstOrNull {
            // An exact top-level "pack.json" is preferred over a nested one.
            !it.isDirectory && it.name == "pack.json"
        } ?: entries.firstOrNull {
            // Otherwise exactly one directory level is allowed, e.g. "pack/pack.json" qualifies
            // but "a/b/pack.json" does not.
            !it.isDirectory && it.name.endsWith("/pack.json") &&
                it.name.count { c -> c == '/' } == 1
        }

        // Returns early because every later check depends on the parsed manifest.
        if (manifestEntry == null) {
            reasons += "pack.json missing"
            return ValidationResult(false, reasons, null, null, emptyMap())
        }

        val manifestBytes = manifestEntry.bytes
        val manifestText = try {
            // Strict decoding rejects malformed bytes rather than parsing replacement characters.
            decodeUtf8Strict(manifestBytes)
        } catch (_: Throwable) {
            reasons += "pack.json is not valid UTF-8"
            return ValidationResult(false, reasons, null, null, emptyMap())
        }

        // Check manifest digest if provided
        if (expectedManifestSha256 != null) {
            // Hashed over the raw manifest bytes, matching how the archive digest is computed.
            val manifestDigest = sha256Hex(manifestBytes)
            if (!manifestDigest.equals(expectedManifestSha256, ignoreCase = true)) {
                reasons += "pack.json digest mismatch"
            }
        }

        // 4. Parse and validate manifest
        val m = when (val manifestResult = parseAndValidateManifest(manifestText, currentAppVersion)) {
            is ManifestValid -> manifestResult.manifest
            is ManifestInvalid -> {
                // Manifest problems are appended to the path and digest reasons already collected,
                // and the raw text is returned alongside them.
                reasons += manifestResult.reasons
                return ValidationResult(false, reasons, null, manifestText, emptyMap())
            }
        }

        // 5. Group entries by skill dir
        val skillGroups = mutableMapOf<String, List<ArchiveEntry>>()
        // Leading and trailing slashes are trimmed, e.g. "/tools/" becomes "tools", to match
        // archive names.
        val skillDirs = m.skills.map { it.trim('/') }
        for (skillDir in skillDirs) {
            if (skillDir.isEmpty()) continue
            // The trailing slash in the prefix keeps "tool" from matching "tools/x".
            val skillEntries = entries.filter { !it.isDirectory && it.name.startsWith("$skillDir/") }
            // The SKILL.md check uses the exact name directly under the skill directory, so a
            // nested "tools/sub/SKILL.md" does not satisfy it.
            if (skillEntries.isEmpty() || !skillEntries.any { it.name == "$skillDir/SKILL.md" }) {
                reasons += "skill $skillDir has no SKILL.md"
            }
            // The group is stored even when it lacks SKILL.md; the collected reason already makes
            // the result invalid.
            skillGroups[skillDir] = skillEntries
        }

        // 6. Unexpected and forbidden content check
        for (entry in entries) {
            if (entry.isDirectory) continue

            val name = entry.name
            // Outside the skill directories, only ArtifactUtils metadata files and the manifest
            // entry itself are allowed.
            if (!skillDirs.any { name.startsWith("$it/") } &&
                name !in ArtifactUtils.metadataFiles && name != manifestEntry.name
            ) {
                // Non-metadata file outside the pack structure
                reasons += "unexpected entry: $name"
            }

            // Forbidden extensions
            val ext = name.substringAfterLast('/', "").substringAfterLast('.', "").lowercase()
            // The extension comes from the last path segment, lowercased, e.g. "a/b/run.SH" gives
            // "sh". A name with no dot gives "".
            if (ext in ArtifactUtils.forbiddenExtensions) {
                reasons += "forbidden payload: $name"
            }
        }

        // The archive is valid only when no reason was collected anywhere above.
        return ValidationResult(reasons.isEmpty(), reasons, m, manifestText, skillGroups)
    }

    /** Parse pack.json and check its fields against the current app version. */
    private fun parseAndValidateManifest(manifestText: String, currentAppVersion: String): ManifestCheck {
        // Any parse failure yields null, which becomes the single reason "malformed pack.json".
        val json = try { JSONObject(manifestText) } catch (_: Throwable) { null }
        val manifest = json?.let {
            // optString returns the default for a missing key. A blank minAppVersion becomes null,
            // which skips both minAppVersion checks.
            val minAppVersion = it.optString("minAppVersion", "")
            TaskPackManifest(
                it.optString("packId", ""),
                it.optString("version", ""),
                if (minAppVersion.isBlank()) null else minAppVersion,
                it.optString("publisher", ""),
                readStringList("skills", it),
                readStringList("workflows", it),
                readStringList("dependencies", it),
                it.optString("riskLevel", "").uppercase(),
            )
        } ?: return ManifestInvalid(listOf("malformed pack.json"))

        // All problems are collected rather than stopping at the first one.
        val problems = mutableListOf<String>()
        if (!PACK_ID_REGEX.matches(manifest.packId)) {
            problems += "invalid packId: '${manifest.packId}'"
        }
        if (!VERSION_REGEX.matches(manifest.version)) {
            problems += "invalid version: '${manifest.version}'"
        }
        if (manifest.publisher.isBlank()) {
            problems += "missing publisher"
        }
        if (manifest.riskLevel !in RISK_LEVELS) {
            problems += "invalid riskLevel: '${manifest.riskLevel}'"
        }
        if (manifest.skills.isEmpty() && manifest.workflows.isEmpty()) {
            problems += "pack declares no contents"
        }
        // Paths are checked as written in the manifest, before validateArchive trims their
        // slashes.
        problems += (manifest.skills + manifest.workflows)
            .filter { !isSafeRelativePath(it) }
            .map { "unsafe path: $it" }
        val minAppVersion = manifest.minAppVersion
        if (minAppVersion != null && !VERSION_REGEX.matches(minAppVersion)) {
            problems += "invalid minAppVersion: '$minAppVersion'"
        }
        // The app must be at least minAppVersion. This runs even when the format check above has
        // already failed.
        if (minAppVersion != null && compareVersions(currentAppVersion, minAppVersion) < 0) {
            problems += "app $currentAppVersion < minAppVersion $minAppVersion"
        }
        return if (problems.isEmpty()) ManifestValid(manifest) else ManifestInvalid(problems)
    }

    // ── Pack discovery for uninstall ───────────────────────────────────────

    /** Find an installed pack by packId. Returns null if not installed. */
    fun findPack(packId: String): InstalledPack3? {
        val skills = arrayListOf<String>()
        var version: String? = null
        var minAppVersion: String? = null

        // A pack is rebuilt as the set of stored skills whose manifest file carries the requested
        // packId.
        for (key in store.packEntries.value) {
            // Skills without a manifest file, or with unparsable JSON, are skipped silently.
            val manifestText = store.readFile(key.name, "priviren-pack.json") ?: continue
            val json = try { JSONObject(manifestText) } catch (_: Throwable) { null } ?: continue
            if (json.optString("packId") == packId) {
                skills.add(key.name)
                // Version and minAppVersion come from the first matching skill that has a
                // non-blank value; later differing values are ignored.
                if (version == null) {
                    version = json.optString("version").takeIf { it.isNotBlank() }
                }
                if (minAppVersion == null) {
                    minAppVersion = json.optString("minAppVersion").takeIf { it.isNotBlank() }
                }
            }
        }

        // Returns null if no skill matched, or if none of the matching skills recorded a version.
        if (skills.isEmpty() || version == null) return null

        return InstalledPack3(packId, version, minAppVersion, skills)
    }

    // ── Compatibility ──────────────────────────────────────────────────────

    /** Check if an installed pack is compatible with the current app and license. */
    fun checkCompatibility(packId: String): PackBlockReason? {
        // A pack that is not installed yields null, the same result as an unblocked pack.
        val pack = findPack(packId) ?: return null

        // Check licence
        val ctx = licenseManager?.currentContext() ?: LicenseContext.of(emptySet())
        // The AGENT feature must be Allowed; any other decision blocks the pack below.
        val ok = LicenseGate.evaluate(ctx, LicenseFeature.AGENT) == LicenseDecision.Allowed

        // Check app version
        val currentAppVersion = appVersion
        // The version check runs first, so a pack failing both checks reports
        // INCOMPATIBLE_VERSION.
        if (pack.minAppVersion != null && pack.minAppVersion.isNotBlank() &&
            compareVersions(currentAppVersion, pack.minAppVersion) < 0) {
            return PackBlockReason.INCOMPATIBLE_VERSION
        }

        if (!ok) {
            return PackBlockReason.LICENSE_AGENT_NOT_COVERED
        }

        return null
    }

    // ── Helpers ────────────────────────────────────────────────────────────

    private fun sha256Hex(data: ByteArray): String =
        ArtifactUtils.sha256Hex(data)

    /**
     * CharsetDecoder.decode reports malformed or unmappable input by throwing
     * CharacterCodingException, which callers catch as failure.
     */
    private fun decodeUtf8Strict(data: ByteArray): String =
        Charsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(data)).toString()
}
