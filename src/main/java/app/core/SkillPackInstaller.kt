package app.core

import com.priviren.app.AetherApp
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal object SkillPackInstaller {
    /**
     * Verify and install a `.aetherpack` byte array.
     *
     * Pipeline:
     *   0. If [kind] is `workflow`, hand the pack to the workflow repository
     *      and short-circuit. The rest of the pipeline is for skills.
     *   1. Parse the archive and SKILL.md, then refuse to overwrite a skill
     *      owned by another pack, a preset, a learned skill or any other
     *      existing skill directory.
     *   2. Call [PackTrustAnchor.verifyPack] with the existing provenance
     *      read from disk.
     *   3. On success, atomically swap the pack files into place and stamp
     *      them with a `.aetherpack.json` provenance file.
     */
    suspend fun importPack(kind: String, app: SkillManifestViewModel, bytes: ByteArray, manifest: PackManifest): VerifyResult {
        // Workflow packs skip the skill conflict checks below and return the repository's own
        // result.
        if (kind == "workflow") {
            val appCtx = app.context as? AetherApp
            val wfRepo = if (appCtx != null && appCtx.initialized) appCtx.repository() else null
            if (wfRepo == null) {
                // Fails when the context is not an AetherApp or the app is not ready yet.
                return VerifyFailure(VerifyError.INSTALL_FAILED, "工作流仓库不可用")
            }
            val trustAnchor = PackTrustAnchor(PackKeyStore.decodeKeys())
            return withContext(Dispatchers.IO) {
                wfRepo.importPack(manifest, trustAnchor, bytes)
            }
        }
        val skillsDir = app.eventBus
        val trustedKeys = PackKeyStore.decodeKeys()
        val trustAnchor = PackTrustAnchor(trustedKeys)

        val parsed = parseSkillArchive(bytes)
            ?: return VerifyFailure(VerifyError.MALFORMED, "not a usable skill pack")
        val fm = EventBus.parseFrontmatter(parsed.skillMarkdown)
            ?: return VerifyFailure(VerifyError.MALFORMED, "SKILL.md not parseable")
        val skillId = EventBus.skillId(fm.name)
        // A blank id would resolve to the skills root itself, so it is rejected here.
        if (skillId.isBlank()) return VerifyFailure(VerifyError.MALFORMED, "empty skill id")

        val root = skillsDir.rootDir()
        val existingDir = File(root, skillId)

        // Treat any entry whose `id` matches and whose `kind == BUNDLED` as preset-owned.
        val isPreset = skillsDir.skills.value
            .any { it.id == skillId && it.kind == SkillSource.BUNDLED }

        // Pack id from an existing provenance stamp; null when absent, unreadable or of another schema.
        val provFile = File(existingDir, ".aetherpack.json")
        // A missing, unreadable or malformed stamp, or one of another schema, yields null and the
        // directory is treated as unstamped.
        val existingPackId: String? = if (provFile.isFile) {
            runCatching {
                val json = JSONObject(provFile.readText(Charsets.UTF_8))
                if (json.optString("schema") != "priviren.pack.prov.1") {
                    null
                } else {
                    json.optString("packId").takeUnless { it.isBlank() }
                }
            }.getOrNull()
        } else {
            null
        }
        val hasLearnedVersions = File(existingDir, "versions").isDirectory
        val exists = existingDir.exists()

        // Order matters. A stamp from another pack blocks everything. A stamp from this same pack
        // allows reinstalling even over a preset, learned or existing directory. The remaining
        // checks apply only to unstamped directories.
        val decision = when {
            existingPackId != null && existingPackId != manifest.id -> PackConflict.CONFLICT_OTHER_PACK
            existingPackId == manifest.id -> PackConflict.ALLOW
            isPreset -> PackConflict.CONFLICT_PRESET
            hasLearnedVersions -> PackConflict.CONFLICT_LEARNED
            exists -> PackConflict.CONFLICT_EXISTING_SKILL
            else -> PackConflict.ALLOW
        }
        if (decision != PackConflict.ALLOW) {
            val reason = when (decision) {
                PackConflict.ALLOW -> ""
                PackConflict.CONFLICT_OTHER_PACK -> "conflict:other-pack"
                PackConflict.CONFLICT_PRESET -> "conflict:preset"
                PackConflict.CONFLICT_LEARNED -> "conflict:learned"
                PackConflict.CONFLICT_EXISTING_SKILL -> "conflict:existing-skill"
            }
            return VerifyFailure(VerifyError.INSTALL_FAILED, reason)
        }

        // Passes the provenance already on disk so the existing stamp for this skill can be taken
        // into account.
        val verified = trustAnchor.verifyPack(manifest, bytes, readPackProvenance(File(skillsDir.rootDir(), skillId)))
        if (verified !is VerifyOk) return verified

        val installRoot = skillsDir.rootDir()
        // Unix time in seconds.
        val installedAt = System.currentTimeMillis() / 1000
        // Write into a staging directory, move any previous copy aside, then swap the staging directory in.
        val ok = run install@{
            // Rejects ids containing '/' or ".." so the target, staging and backup paths stay
            // directly under installRoot.
            if (skillId.isBlank() || skillId.contains('/') || skillId.contains("..")) return@install false
            val archive = parseSkillArchive(bytes) ?: return@install false
            installRoot.mkdirs()
            // A random suffix keeps staging and backup names from colliding with leftovers of
            // earlier attempts.
            val suffix = UUID.randomUUID().toString().take(8)
            val target = File(installRoot, skillId)
            val staging = File(installRoot, "$skillId.tmp-$suffix")
            val backup = File(installRoot, "$skillId.old-$suffix")
            var movedOld = false
            try {
                if (!writeSkillFiles(staging, archive)) return@install false
                if (target.exists()) {
                    // If the old copy cannot be moved aside, the install aborts with the target
                    // untouched.
                    if (!target.renameTo(backup)) return@install false
                    movedOld = true
                }
                if (!staging.renameTo(target)) {
                    // Puts the previous copy back when the swap fails.
                    if (movedOld) backup.renameTo(target)
                    return@install false
                }
                // The stamp is what lets a later import of the same pack id pass the conflict
                // check.
                writePackProvenance(target, manifest, installedAt)
                if (movedOld) backup.deleteRecursively()
                staging.deleteRecursively()
                true
            } catch (e: Exception) {
                runCatching {
                    // Restores the backup only when the target slot is empty, so a copy that was
                    // already swapped in is not overwritten.
                    if (movedOld && !target.exists()) backup.renameTo(target)
                    staging.deleteRecursively()
                }
                false
            }
        }
        if (!ok) return VerifyFailure(VerifyError.INSTALL_FAILED, "")
        // The skill is recorded only after its files are in place.
        skillsDir.record(parsed.skillMarkdown, SkillSource.FILE)
        return verified
    }
}
