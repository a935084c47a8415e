package app.core

import java.io.ByteArrayInputStream
import java.io.File
import java.util.zip.ZipInputStream

/*
 * The pack archive and provenance helpers the pack importers call (WorkflowPackImporter; the same
 * names in SkillPackInstaller): the first commit holds the provenance file's reading and writing as
 * SettingsWidgets.readInstalledPackProvenance / writePackProvenance (`.aetherpack.json`, schema
 * priviren.pack.prov.1), and these call them.
 */

/** The provenance recorded in this pack directory by an earlier install, or null when there is none. */
fun File.readPackProvenance(): PackProvenance? = SettingsWidgets.readInstalledPackProvenance(this)

/** Records in this pack directory that [pack] was installed at [installedAt] (epoch seconds). */
fun File.writeProvenance(pack: PackHeader, installedAt: Long): Boolean =
    SettingsWidgets.writePackProvenance(this, pack, installedAt)

/**
 * The file entries of a zip archive, by entry name; null when the bytes are not a readable zip
 * archive or hold no file.
 */
fun unzipEntries(bytes: ByteArray): Map<String, ByteArray>? = runCatching {
    val entries = LinkedHashMap<String, ByteArray>()
    ZipInputStream(ByteArrayInputStream(bytes)).use { zip ->
        while (true) {
            val entry = zip.nextEntry ?: break
            if (!entry.isDirectory) entries[entry.name] = zip.readBytes()
        }
    }
    entries.takeIf { it.isNotEmpty() }
}.getOrNull()
