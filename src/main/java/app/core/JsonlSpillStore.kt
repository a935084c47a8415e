/*
 * Appends each record as one JSON line and forces it to disk, then rotates once the live file
 * passes maxBytes. Rotation deletes the old rollover file, returns its records as dropped, and
 * renames the live file into its place. append, clear and rotateIfNeeded are synchronized on the
 * instance, so appends and rotations never interleave.
 */
package app.core

import java.io.File
import java.io.FileOutputStream
import kotlinx.serialization.json.Json

/**
 * Tiny durable JSONL ledger store. Two files are kept:
 *  - the live file
 *  - its `.1.jsonl` rollover file
 *
 * Each file is capped at ~2MB. On overflow we drop oldest with a warning.
 */
class JsonlSpillStore(
    val file: File,
    val log: (String) -> Unit,
) {
    /**
     * 2 MiB, or 2,097,152 bytes: the size limit checked for the live file and the byte budget used
     * when trimming.
     */
    private val maxBytes = 2L * 1024 * 1024

    /**
     * Unknown keys are ignored on decode, and fields left at their default values are omitted on
     * encode.
     */
    @JvmField internal val json = Json { ignoreUnknownKeys = true; encodeDefaults = false }

    @Synchronized
    fun append(record: UsageLedgerRecord): SpillResult = try {
        val line = json.encodeToString(UsageLedgerRecord.Companion.serializer(), record) + "\n"
        FileOutputStream(file, true).use { out ->
            out.write(line.toByteArray(Charsets.UTF_8))
            out.flush()
            // Syncing the descriptor pushes the line to storage before rotation runs.
            out.fd.sync()
        }
        // append returns the rotation result, which carries any records that rotation dropped.
        rotateIfNeeded()
    } catch (e: Exception) {
        log("spill-append-failed error=${e.javaClass.simpleName}:${e.message}")
        SpillResult(success = false)
    }

    @Synchronized
    fun clear() {
        runCatching { if (file.exists()) file.delete() }
            .onFailure { log("spill-clear-failed error=${it.javaClass.simpleName}") }
        runCatching { if (rolloverFile().exists()) rolloverFile().delete() }
    }

    fun rolloverFile(): File = File(file.parentFile, file.name.replace(".jsonl", ".1.jsonl"))

    /**
     * An unreadable file yields no records, and blank or undecodable lines are skipped.
     */
    private fun readRecords(f: File): List<UsageLedgerRecord> =
        runCatching { f.readLines() }.getOrElse { emptyList() }.mapNotNull { line ->
            line.trim().takeIf { it.isNotEmpty() }?.let {
                runCatching { json.decodeFromString(UsageLedgerRecord.Companion.serializer(), it) }.getOrNull()
            }
        }

    @Synchronized
    fun rotateIfNeeded(): SpillResult {
        if (!file.exists() || file.length() <= maxBytes) return SpillResult(success = true)
        val dropped = mutableListOf<UsageLedgerRecord>()
        // If rollover file already exists and is too big, trim it to its newest entries
        if (rolloverFile().exists() && rolloverFile().length() > maxBytes) {
            dropped.addAll(trimAndRead(rolloverFile()))
        }
        try {
            if (rolloverFile().exists()) {
                // Leftover rollover records count as dropped only if the delete succeeds.
                val rest = readRecords(rolloverFile())
                if (rolloverFile().delete()) {
                    dropped.addAll(rest)
                    log("spill-dropped-oldest n=${rest.size}")
                }
            }
            // A successful rename leaves no live file, and the next append creates a new one.
            if (!file.renameTo(rolloverFile())) {
                // Fallback: trim current file to last `maxBytes` bytes
                dropped.addAll(trimAndRead(file))
            }
        } catch (e: Exception) {
            log("spill-rotate-failed error=${e.javaClass.simpleName}:${e.message}")
        }
        // Success stays true even when a rotation step threw.
        return SpillResult(dropped = dropped, success = true)
    }

    @Suppress("NestedBlockDepth")
    fun trimAndRead(file: File): List<UsageLedgerRecord> {
        val all = runCatching { file.readLines() }.getOrElse {
            log("spill-trim-read-failed error=${it.javaClass.simpleName}")
            return emptyList()
        }
        val kept = ArrayDeque<String>()
        var bytes = 0L
        // Walks the lines newest-first, counting each line's UTF-8 bytes plus one for its newline;
        // with 1,000-byte lines, 2,095 fit, since 2,096 would need 2,098,096 bytes.
        for (line in all.asReversed()) {
            val size = line.toByteArray(Charsets.UTF_8).size.toLong() + 1
            if (bytes + size > maxBytes) break
            kept.addFirst(line)
            bytes += size
        }
        val keptSet = kept.toSet()
        // Lines are matched by content, so a dropped line identical to a kept one is not reported.
        val dropped = all.filter { it !in keptSet }
        if (dropped.isEmpty()) return emptyList()
        // If the rewrite fails, nothing is reported as dropped.
        runCatching { file.writeText(kept.joinToString("\n", postfix = if (kept.isEmpty()) "" else "\n")) }
            .onFailure { log("spill-trim-write-failed error=${it.javaClass.simpleName}:${it.message}") }
            .onFailure { return emptyList() }
        val records = dropped.mapNotNull { line ->
            line.trim().takeIf { it.isNotEmpty() }?.let {
                runCatching { json.decodeFromString(UsageLedgerRecord.Companion.serializer(), it) }.getOrNull()
            }
        }
        log("spill-dropped-oldest n=${records.size}")
        return records
    }
}
