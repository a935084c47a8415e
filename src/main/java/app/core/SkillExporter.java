/*
 * Coroutine that packs one skill's files into a zip inside a fresh cache folder and returns that
 * File, or null when the export can't be made. It looks up the skill's display name and checks its
 * folder and file list. It then clears staging folders at least a day old, creates a folder with a
 * unique name, and writes one zip entry per regular file. Finally, it keeps the zip only if it is
 * non-empty. Every failure is logged and ends in null, and no path suspends.
 */
package app.core;

import android.content.Context;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.io.ByteStreamsKt;
import kotlin.coroutines.Continuation;

public final class SkillExporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ApiKeyEntry skill;
    public final EventBus repository;

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new SkillExporter(this.repository, this.skill, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Returns whatever invokeSuspend produces: the zip File or null.
        return ((SkillExporter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public SkillExporter(EventBus skillRepository, ApiKeyEntry apiKeyEntry, Continuation continuation2) {
        super(2, continuation2);
        this.repository = skillRepository;
        this.skill = apiKeyEntry;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(obj);
        ApiKeyEntry apiKeyEntry = this.skill;
        EventBus skillRepository = this.repository;
        // The id comes from the skill entry passed in; checkNotNullParameter throws if it is null.
        String skillId = apiKeyEntry.id;
        AppUtilsKt2.checkNotNullParameter(skillId, "skillId");
        // Linear search of the repository's skill list for the first entry with the same id. If
        // none matches, match stays null and the zip name falls back to the id.
        Iterator it = ((Iterable) skillRepository.skills.getValue()).iterator();
        Object next = null;
        Object match = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            next = it.next();
            if (AppUtilsKt2.objectsEqual(((ApiKeyEntry) next).id, skillId)) {
                match = next;
                break;
            }
        }
        ApiKeyEntry apiKeyEntry2 = (ApiKeyEntry) match;
        // The skill's files live in a folder named by its id under skillsRoot; without that
        // folder, nothing is exported.
        File skillDir = new File(skillRepository.skillsRoot(), skillId);
        if (!skillDir.isDirectory()) {
            Log.w("SkillRepository", "exportSkillToZip: no directory for ".concat(skillId));
            return null;
        }
        // Each listed path is resolved against skillDir, and an empty list ends the export before
        // any staging folder is made.
        List<String> listSkillFiles = skillRepository.listSkillFiles(skillId);
        if (listSkillFiles.isEmpty()) {
            Log.w("SkillRepository", "exportSkillToZip: " + skillId + " has no files to export");
            return null;
        }
        Context context = skillRepository.context;
        // Remove export folders that are at least a day old.
        File shareDir = new File(context.getCacheDir(), "share");
        long now = System.currentTimeMillis();
        // listFiles returns null when the share folder doesn't exist yet, and then the sweep is
        // skipped.
        File[] files = shareDir.listFiles();
        if (files != null) {
            for (File staleDir : files) {
                if (staleDir.isDirectory()) {
                    String name = staleDir.getName();
                    if (StringUtils2.startsWith(name, "skill-export-", false)
                            && now - staleDir.lastModified() >= 86400000L) {
                        Object deleteResult;
                        try {
                            // A failed delete is caught and only logged, so one stuck folder
                            // doesn't stop the sweep or the export.
                            deleteResult = FileHelpers.deleteRecursively(staleDir);
                        } catch (Throwable e) {
                            deleteResult = ComposeSupport.toFailure(e);
                        }
                        if (Results.exceptionOrNull(deleteResult) != null) {
                            MiscHelpers.logConcat("sweepStaleExports: could not delete ", staleDir.getName(),
                                    "SkillRepository");
                        }
                    }
                }
            }
        }
        File shareRoot = new File(context.getCacheDir(), "share");
        // A random UUID gives each export its own folder, so two exports of the same skill don't
        // write to the same zip path.
        String stagingName = "skill-export-" + UUID.randomUUID();
        File newExportStagingDir = new File(shareRoot, stagingName);
        // mkdirs returns false when the folder already exists, so isDirectory lets the export go
        // on in that case.
        if (newExportStagingDir.mkdirs() || newExportStagingDir.isDirectory()) {
            String baseName;
            // The skill's name is used when the lookup found an entry with a non-null name;
            // otherwise the id is used.
            if (apiKeyEntry2 == null || (baseName = apiKeyEntry2.name) == null) {
                baseName = skillId;
            }
            // Path separators and colons are replaced so the name is a safe file name.
            String sanitize = CharSequences.trim(StringUtils2.replaceChar(StringUtils2.replaceChar(
                    StringUtils2.replaceChar(baseName, '/', '-'), ':', '-'), '\\', '-')).toString();
            // For example, a name of spaces only trims to empty and becomes "skill", giving
            // "skill.zip".
            if (sanitize.length() == 0) {
                sanitize = "skill";
            }
            File file = new File(newExportStagingDir, sanitize.concat(".zip"));
            try {
                // Both the output and each input are buffered with 8192 bytes.
                ZipOutputStream zipOutputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(file), 8192));
                try {
                    Iterator it2 = listSkillFiles.iterator();
                    while (it2.hasNext()) {
                        String str = (String) it2.next();
                        File file2 = new File(skillDir, str);
                        // Listed paths that aren't regular files are skipped silently. The log
                        // line below still reports the full list size.
                        if (file2.isFile()) {
                            // Zip entry names always use '/' as the separator, whatever the
                            // platform separator is.
                            String entryName = StringUtils2.replaceChar(str, File.separatorChar, '/');
                            zipOutputStream.putNextEntry(new ZipEntry(entryName));
                            BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file2), 8192);
                            try {
                                ByteStreamsKt.copyTo(bufferedInputStream, zipOutputStream, 8192);
                            } catch (Throwable copyError) {
                                // The input is closed before the copy error is rethrown, so the
                                // file handle is released on failure.
                                UiHelpers.closeWithException(bufferedInputStream, copyError);
                                throw copyError;
                            }
                            UiHelpers.closeWithException(bufferedInputStream, null);
                            // Each entry is closed only after its whole file is copied.
                            zipOutputStream.closeEntry();
                        }
                    }
                } catch (Throwable zipError) {
                    UiHelpers.closeWithException(zipOutputStream, zipError);
                    throw zipError;
                }
                // The zip stream is closed before the size check, because closing writes the zip's
                // closing records to disk.
                UiHelpers.closeWithException(zipOutputStream, null);
                // The file is kept only if it exists as a regular file with at least one byte;
                // otherwise it is deleted and null is returned.
                if (file.isFile() && file.length() > 0) {
                    Log.i("SkillRepository", "exportSkillToZip: " + skillId + " -> " + file.getName() + " (" + file.length() + " bytes, " + listSkillFiles.size() + " files)");
                    return file;
                }
                Log.w("SkillRepository", "exportSkillToZip: produced an empty zip for " + skillId);
                file.delete();
                return null;
            } catch (Exception e) {
                Concat.logAll("exportSkillToZip failed for ", skillId, ": ", e.getMessage(), "SkillRepository");
                try {
                    file.delete();
                    return null;
                } catch (Throwable deleteError) {
                    // A failure while deleting is turned into a failure value and dropped, so the
                    // method still returns null.
                    ComposeSupport.toFailure(deleteError);
                    return null;
                }
            }
        } else {
            // No zip is attempted when the staging folder can't be created.
            Log.w("SkillRepository", "exportSkillToZip: could not create " + newExportStagingDir);
            return null;
        }
    }
}
