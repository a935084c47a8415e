package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.format.Formatter;

import androidx.lifecycle.ViewModel;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.io.ByteStreamsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * View model of the backup and restore screens.
 */
public final class BackupViewModel extends ViewModel {
    public final Context context;
    /**
     * Progress of unpacking a picked backup (an ExtractionProgress); null while nothing is being
     * extracted.
     */
    public final MutableStateFlow extractProgress = StateFlowKt.MutableStateFlow(null);
    /** The rclone remotes a backup is delivered to (RcloneRemote); only enabled ones are used. */
    public final MutableStateFlow<List<RcloneRemote>> destinations = StateFlowKt.MutableStateFlow(new ArrayList<>());
    /** What an export is doing now (the category being scanned, the destination being uploaded to); null when idle. */
    public final MutableStateFlow<String> progress = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<Boolean> isRunning = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public final MutableStateFlow<String> errorMessage = StateFlowKt.MutableStateFlow(null);
    /** The package the last export left on the device. */
    public final MutableStateFlow<BackupFileEvent> exportedFile = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<RunResult> lastRunResult = StateFlowKt.MutableStateFlow(null);
    public final BackupHistoryRepository repository;
    public final MutableStateFlow<List<BackupRecord>> history;
    /** The running export, so that the screen can stop it. */
    public Job job;

    public BackupViewModel(Context context) {
        AppUtilsKt2.checkParameterNotNull(context, "context");
        this.context = context;
        this.repository = new BackupHistoryRepository(context);
        this.history = StateFlowKt.MutableStateFlow(this.repository.list());
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Writes the backup package of one run: each selected category folder of the app's files is
     * scanned into content-addressed blobs with a file index (BackupScanner, BlobStore), the
     * manifest ("aetherbak/1") records what each category holds, and the folder is zipped into
     * Backups/<backupId>.aetherbak. The passphrase and the encrypted flag ask for the encrypted
     * credentials part, which needs the secrets export (BackupSecrets) this build does not have.
     */
    public final BackupSummary writeFileCache(Ref.ObjectRef<BackupRecord> state, String passphrase, ArrayList<BackupLogEntry> logs, Set<String> selected, boolean encrypted) throws Exception {
        if (encrypted) {
            throw new IllegalStateException("Encrypted backups need the secrets export, which this build does not have.");
        }
        long started = System.currentTimeMillis();
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        String createdAt = iso.format(new Date(started));
        String backupId = "aether-" + new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date(started));
        File work = new File(this.context.getCacheDir(), "backup-work/" + backupId);
        FilesKt.deleteRecursively(work);
        work.mkdirs();
        String device = Build.MANUFACTURER + " " + Build.MODEL;
        BlobStore store = new BlobStore(work, null);
        LinkedHashMap<String, CategoryStat> categories = new LinkedHashMap<>();
        JsonLineWriter index = new JsonLineWriter(new File(work, "index.jsonl"));
        try {
            BackupScanner scanner = new BackupScanner(store, index, started);
            for (Category category : Category.values()) {
                if (!selected.contains(category.value) && !selected.contains(category.name())) {
                    continue;
                }
                this.progress.setValue(category.value);
                ScanStats stats = scanner.scanDirectory(new File(this.context.getFilesDir(), category.value), category.value, category, device);
                categories.put(category.value, new CategoryStat(stats.storedCount + stats.sizeOnlyCount, stats.storedBytes, false, null, stats.storedCount, null, null));
                logs.add(new BackupLogEntry(System.currentTimeMillis(), category.value + ": " + stats.storedCount + " files", false));
            }
        } finally {
            index.close();
        }
        BackupManifest manifest = new BackupManifest(createdAt, createdAt, new AppInfo("android", appVersion(false), appVersion(true)), device, backupId, categories,
                new BackupManifestLimits(null, store.skippedCount, store.skippedBytes), null, new LinkedHashMap());
        FilesKt.writeText(new File(work, BackupReader.MANIFEST_FILE), JsonConfig3.JSON.encodeToString(BackupManifest.Companion.serializer(), manifest), kotlin.text.Charsets.UTF_8);
        File outDir = new File(this.context.getFilesDir(), "Backups");
        outDir.mkdirs();
        File packageFile = new File(outDir, backupId + ".aetherbak");
        zipFolder(work, packageFile);
        FilesKt.deleteRecursively(work);
        AppLog.INSTANCE.d("BackupViewModel", "[Backup] package written: " + packageFile.getName() + " (" + packageFile.length() + " bytes)");
        return new BackupSummary(packageFile, backupId, packageFile.length(), categories, store.skippedCount, store.skippedBytes, store.skipped, System.currentTimeMillis() - started);
    }

    /** The installed version name, or its version code when build is set; "" when unknown. */
    private String appVersion(boolean build) {
        try {
            PackageInfo info = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
            String value = build ? String.valueOf(info.getLongVersionCode()) : info.versionName;
            return value != null ? value : "";
        } catch (Exception e) {
            return "";
        }
    }

    private static void zipFolder(File dir, File out) throws Exception {
        String root = dir.getCanonicalPath();
        ArrayList<File> files = new ArrayList<>();
        listFiles(dir, files);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(out))) {
            for (File file : files) {
                String name = file.getCanonicalPath().substring(root.length() + 1).replace(File.separatorChar, '/');
                zip.putNextEntry(new ZipEntry(name));
                try (InputStream input = new BufferedInputStream(new FileInputStream(file))) {
                    ByteStreamsKt.copyTo(input, zip, 8192);
                }
                zip.closeEntry();
            }
        }
    }

    private static void listFiles(File dir, ArrayList<File> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        java.util.Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory()) {
                listFiles(child, out);
            } else if (child.isFile()) {
                out.add(child);
            }
        }
    }

    /**
     * Uploads the package to each enabled destination through rclone (RcloneUploader); a failed
     * upload is reported with its reason and does not stop the others.
     */
    public final List<DeliveryResult> deliverToRecipients(BackupSummary backup, Ref.ObjectRef<BackupRecord> state, ArrayList<BackupLogEntry> logs) {
        ArrayList<DeliveryResult> results = new ArrayList<>();
        for (RcloneRemote remote : this.destinations.getValue()) {
            if (!remote.enabled) {
                continue;
            }
            this.progress.setValue(remote.name);
            try {
                RcloneUploader.uploadBackup(new RcloneUploader(), backup.packageFile, remote, backup.packageFile.getName(), bytes -> kotlin.Unit.INSTANCE);
                results.add(new DeliveryResult(remote.name, true, null));
            } catch (Exception e) {
                results.add(new DeliveryResult(remote.name, false, e.getMessage()));
            }
        }
        return results;
    }

    /** Removes the local package once every destination has it. */
    public final boolean deleteTask(BackupSummary backup) {
        return backup.packageFile.delete();
    }

    public final String formatSize(long bytes) {
        return Formatter.formatShortFileSize(this.context, bytes);
    }
}
