package app.core

import java.io.File
import org.json.JSONObject

/**
 * Verifies a workflow pack archive against [packRef] and, once it passes, reads the
 * `pack.json` manifest and every listed `workflow.json`, validates them and saves each
 * workflow through [repository]. Afterwards the pack's provenance is written.
 */
class WorkflowPackImporter(
    private val repository: WorkflowRepository,
    private val packRef: PackHeader,
    private val importer: MigrationContainer,
    private val archiveBytes: ByteArray,
) {

    /**
     * Returns the verification result unchanged when verification fails or the pack was
     * imported, and a [VerifyFailure] when the archive or its workflows are not valid.
     */
    suspend fun run(): VerifyResult {
        // Each pack has its own directory keyed by id; provenance from an earlier import is read
        // first so verifyPack can compare against it.
        val dir = File(repository.context.filesDir, "aether-global/workflow-packs/${packRef.packId}")
        val oldProvenance = dir.readPackProvenance()

        // Verification runs before anything is unzipped or parsed, so an archive that fails it is
        // never read.
        val result = importer.verifyPack(packRef, archiveBytes, oldProvenance)
        if (result !is VerifyOk) return result

        // From here on, a verified archive that cannot be read or validated is reported as
        // MALFORMED.
        val entries = unzipEntries(archiveBytes) ?: return VerifyFailure(
            VerifyError.MALFORMED,
            "not a readable pack archive",
        )
        // A missing or unparseable pack.json gives a null manifest, which fails the check below.
        val manifest = entries["pack.json"]?.let { readManifest(it) }
        val workflows = manifest?.let { readWorkflows(entries, it.workflows) }
        if (workflows == null) {
            return VerifyFailure(VerifyError.MALFORMED, "workflow pack is not valid")
        }
        // Every workflow has already been parsed and validated, so an invalid pack saves none of
        // them.
        for (workflow in workflows) {
            repository.saveDefinition(workflow)
        }
        // Record the pack's provenance with the import time in epoch seconds.
        dir.writeProvenance(packRef, System.currentTimeMillis() / 1000)
        // The original VerifyOk is returned unchanged after a successful import.
        return result
    }

    /** Parses the manifest; null when it is unreadable, lacks an id or version, or lists a blank workflow. */
    private fun readManifest(bytes: ByteArray): Manifest? {
        val text = runCatching { String(bytes, Charsets.UTF_8) }.getOrNull() ?: return null
        val json = runCatching { JSONObject(text) }.getOrNull() ?: return null
        val packId = json.optString("packId")
        val version = json.optString("version")
        if (packId.isBlank() || version.isBlank()) return null
        // A manifest without a workflows array still parses, but readWorkflows rejects the empty
        // list.
        val array = json.optJSONArray("workflows") ?: return Manifest(packId, version, emptyList())
        // Blank entries are dropped and the counts are compared, so one blank entry rejects the
        // whole manifest: ["a", "", "b"] keeps 2 of 3.
        val workflows = (0 until array.length()).map { array.optString(it) }.filter { it.isNotBlank() }
        return if (workflows.size == array.length()) Manifest(packId, version, workflows) else null
    }

    /**
     * Reads and validates the workflow of every listed directory; null when one is missing or
     * invalid, when there are none, or when two share an id.
     */
    private fun readWorkflows(entries: Map<String, ByteArray>, paths: List<String>): List<WorkflowDefinition>? {
        val definitions = ArrayList<WorkflowDefinition>()
        for (path in paths) {
            // Both "flows/a" and "flows/a/" resolve to "flows/a/workflow.json".
            val defPath = if (path.endsWith("/")) "${path}workflow.json" else "$path/workflow.json"
            val defBytes = entries[defPath] ?: return null
            // A parse exception becomes null and rejects the pack instead of propagating.
            val definition = runCatching<WorkflowDefinition> {
                WorkflowDefinition.parse(String(defBytes, Charsets.UTF_8))
            }.getOrNull() ?: return null
            if (validateWorkflow(definition) != null) return null
            definitions.add(definition)
        }
        if (definitions.isEmpty()) return null
        // Two workflows with the same id reject the pack, even when they come from different
        // directories.
        if (definitions.map { it.id }.toSet().size != definitions.size) return null
        return definitions
    }

    /** Returns the reason a workflow's structure is invalid, or null when it is valid. */
    private fun validateWorkflow(wf: WorkflowDefinition): String? {
        val id = wf.id
        if (id.isBlank()) return "workflow id is empty"
        if (wf.nodes.isEmpty()) return "workflow $id has no nodes"
        val nodeIds = wf.nodes.map { it.id }
        if (nodeIds.any { it.isBlank() }) return "workflow $id has a node with an empty id"
        // Node ids must be unique so each edge endpoint matches exactly one node.
        if (nodeIds.size != nodeIds.toSet().size) return "workflow $id repeats a node id"
        for (edge in wf.edges) {
            // Both endpoints must be existing nodes, and an edge may not connect a node to itself.
            if (edge.from !in nodeIds || edge.to !in nodeIds) return "workflow $id has an edge to an unknown node"
            if (edge.from == edge.to) return "workflow $id has a self-loop"
        }
        return null
    }
}
