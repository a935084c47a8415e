package app.core

import android.content.Context
import android.net.Uri
import java.util.zip.ZipInputStream

/**
 * Imports the files of a picked zip archive, for the provider settings' import (SwitchLambda kind 24,
 * written from that caller): every file entry whose extension is in [supportedExtensions] is read as
 * UTF-8 text and handed to onFile, which answers true when it imported it; then onSummary gets the
 * number of files imported and the number skipped (all other files, unsupported or refused).
 * onExtractFailed runs when the archive cannot be read, onNoSupported when it holds no supported file.
 * Failing to open the Uri is left to the caller.
 */
object ZipImporter {
    /** The extension of the provider export (ProviderActionTask kind 9 writes `<label>.json`). */
    @JvmField val supportedExtensions: Set<String> = setOf("json")

    @JvmStatic
    fun importZip(
        context: Context,
        uri: Uri,
        onFile: (String) -> Any?,
        onExtractFailed: () -> Any?,
        onNoSupported: () -> Any?,
        onSummary: (Int, Int) -> Any?,
    ) {
        val input = context.contentResolver.openInputStream(uri) ?: run { onExtractFailed(); return }
        val texts = ArrayList<String>()
        var otherFiles = 0
        try {
            ZipInputStream(input).use { zip ->
                var entry = zip.nextEntry
                while (entry != null) {
                    if (!entry.isDirectory) {
                        val extension = entry.name.substringAfterLast('/').substringAfterLast('.', "").lowercase()
                        if (extension in supportedExtensions) texts.add(zip.readBytes().toString(Charsets.UTF_8)) else otherFiles++
                    }
                    entry = zip.nextEntry
                }
            }
        } catch (e: Exception) {
            onExtractFailed()
            return
        }
        if (texts.isEmpty()) {
            onNoSupported()
            return
        }
        val imported = texts.count { onFile(it) == true }
        onSummary(imported, texts.size - imported + otherFiles)
    }
}
