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
    /** The backup packages on the server being browsed for a restore (BackupListLoader), and the one picked. */
    public final MutableStateFlow<List<String>> backupList = StateFlowKt.MutableStateFlow(new ArrayList<>());
    public final MutableStateFlow<String> selectedPackage = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<Boolean> loading = StateFlowKt.MutableStateFlow(Boolean.FALSE);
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
     * Writes the backup package of one run: each selected category folder of the app's files, and a
     * copy of the category's database (databaseOf), is scanned into content-addressed blobs with a
     * file index (BackupScanner, BlobStore), the
     * manifest ("aetherbak/1") records what each category holds, and the folder is zipped into
     * Backups/<backupId>.aetherbak. With the encrypted flag, the credentials (the providers' API
     * keys and the environment variables, BackupSecrets) go into secrets.enc, sealed with a key
     * derived from the passphrase; the manifest's encryption header (BackupEncryption) names the
     * key derivation and carries the verifier that a restore checks the passphrase against.
     */
    public final BackupSummary writeFileCache(Ref.ObjectRef<BackupRecord> state, String passphrase, ArrayList<BackupLogEntry> logs, Set<String> selected, boolean encrypted) throws Exception {
        if (encrypted && (passphrase == null || passphrase.isEmpty())) {
            throw new IllegalStateException("Enter a passphrase to encrypt the backup.");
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
                ScanStats stats = scanner.scanDirectory(categoryDir(category), category.value, category, device);
                androidx.room.RoomDatabase database = databaseOf(category);
                if (database != null) {
                    // The category's rows: a copy of its database, stored as databases/<name>.
                    File staging = new File(this.context.getCacheDir(), "backup-db/" + category.value);
                    FilesKt.deleteRecursively(staging);
                    staging.mkdirs();
                    File copy = new File(staging, database.getOpenHelper().getDatabaseName());
                    database.getOpenHelper().getWritableDatabase().execSQL("VACUUM INTO ?", new Object[]{copy.getPath()});
                    copy.setLastModified(started);
                    ScanStats rows = scanner.scanDirectory(staging, DATABASES, category, device);
                    FilesKt.deleteRecursively(staging);
                    stats.storedCount += rows.storedCount;
                    stats.storedBytes += rows.storedBytes;
                }
                categories.put(category.value, new CategoryStat(stats.storedCount + stats.sizeOnlyCount, stats.storedBytes, false, null, stats.storedCount, null, null));
                logs.add(new BackupLogEntry(System.currentTimeMillis(), category.value + ": " + stats.storedCount + " files", false));
            }
        } finally {
            index.close();
        }
        BackupEncryption encryption = null;
        if (encrypted) {
            encryption = writeSecrets(new File(work, SECRETS_FILE), passphrase);
            logs.add(new BackupLogEntry(System.currentTimeMillis(), "credentials: encrypted", false));
        }
        BackupManifest manifest = new BackupManifest(createdAt, createdAt, new AppInfo("android", appVersion(false), appVersion(true)), device, backupId, categories,
                new BackupManifestLimits(null, store.skippedCount, store.skippedBytes), encryption, new LinkedHashMap());
        FilesKt.writeText(new File(work, BackupReader.MANIFEST_FILE), JsonConfig3.JSON.encodeToString(BackupManifest.Companion.serializer(), manifest), kotlin.text.Charsets.UTF_8);
        File outDir = new File(this.context.getFilesDir(), "Backups");
        outDir.mkdirs();
        File packageFile = new File(outDir, backupId + ".aetherbak");
        zipFolder(work, packageFile);
        FilesKt.deleteRecursively(work);
        AppLog.INSTANCE.d("BackupViewModel", "[Backup] package written: " + packageFile.getName() + " (" + packageFile.length() + " bytes)");
        return new BackupSummary(packageFile, backupId, packageFile.length(), categories, store.skippedCount, store.skippedBytes, store.skipped, System.currentTimeMillis() - started);
    }

    public static final String SECRETS_FILE = "secrets.enc";
    /** The folder of a backup's index where the categories' databases stand. */
    static final String DATABASES = "databases";

    /**
     * A category's folder: the skills and the MCP servers lie with the sandbox's global folders (EventBus.skillsRoot,
     * ReflectionDao's servers.json); the others under filesDir by their value. The index names its files by the value.
     */
    private File categoryDir(Category category) {
        File global = new File(this.context.getFilesDir(), "aether-global");
        return category == Category.SKILLS ? new File(global, "skills")
                : category == Category.MCP_SERVERS ? new File(global, "mcp-servers") : new File(this.context.getFilesDir(), category.value);
    }

    /** The database that holds a category's rows: the chats in aether.db, the providers in providers.db; null for the others. */
    private androidx.room.RoomDatabase databaseOf(Category category) {
        if (category == Category.CHATS) {
            return com.priviren.app.data.db.AppDatabase.getInstance(this.context);
        }
        if (category == Category.PROVIDERS) {
            return com.priviren.app.data.db.ProviderDatabase.Companion.getInstance(this.context, SettingsStore.DB_NAME);
        }
        return null;
    }

    /**
     * Puts the rows of a backed-up database back into the live one, through Room's own connection
     * so that its observers see them: each row of each table of the copy that is missing comes back;
     * a row whose key is still there stays as it is (replacing it would delete its children through
     * their ON DELETE CASCADE), and rows made since the backup stay. The foreign keys are checked at
     * the commit, so that tables may come back in any order.
     */
    private void restoreDatabase(androidx.room.RoomDatabase database, File copy) {
        android.database.sqlite.SQLiteDatabase source = android.database.sqlite.SQLiteDatabase.openDatabase(copy.getPath(), null, android.database.sqlite.SQLiteDatabase.OPEN_READONLY);
        try {
            androidx.sqlite.db.SupportSQLiteDatabase target = database.getOpenHelper().getWritableDatabase();
            database.runInTransaction(() -> {
                target.execSQL("PRAGMA defer_foreign_keys = ON");
                try (android.database.Cursor tables = source.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name NOT IN ('android_metadata', 'room_master_table')", null)) {
                    while (tables.moveToNext()) {
                        try (android.database.Cursor rows = source.query(tables.getString(0), null, null, null, null, null, null)) {
                            while (rows.moveToNext()) {
                                android.content.ContentValues values = new android.content.ContentValues();
                                android.database.DatabaseUtils.cursorRowToContentValues(rows, values);
                                target.insert(tables.getString(0), android.database.sqlite.SQLiteDatabase.CONFLICT_IGNORE, values);
                            }
                        }
                    }
                }
            });
        } finally {
            source.close();
        }
    }

    static final String KDF_ALGORITHM = "PBKDF2WithHmacSHA256";
    static final int KDF_ITERATIONS = 120000;

    /**
     * Seals the credentials into file: the API key of each provider that has one and every
     * environment variable, as BackupSecrets JSON under AES-GCM (a 12-byte IV, then the sealed
     * bytes), with a key derived from the passphrase and a fresh salt.
     */
    private BackupEncryption writeSecrets(File file, String passphrase) throws Exception {
        AppServices services = ((com.priviren.app.AetherApp) this.context.getApplicationContext()).container;
        ArrayList<ProviderSecret> providers = new ArrayList<>();
        for (ProviderInstance provider : services.getProviderRepository().instances()) {
            String key = services.getProviderRepository().getApiKey(provider);
            if (key != null) {
                providers.add(new ProviderSecret(provider.id, provider.label, provider.providerType.name(), key, null, null, null, null));
            }
        }
        BackupSecrets secrets = new BackupSecrets(providers, new ArrayList<>(services.getEnvVarRepository().getVars().getValue()));
        byte[] salt = new byte[16];
        new java.security.SecureRandom().nextBytes(salt);
        KDF kdf = new KDF(KDF_ALGORITHM, android.util.Base64.encodeToString(salt, android.util.Base64.NO_WRAP), KDF_ITERATIONS);
        javax.crypto.spec.SecretKeySpec key = deriveKey(passphrase, kdf);
        byte[] iv = new byte[12];
        new java.security.SecureRandom().nextBytes(iv);
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, key, new javax.crypto.spec.GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal(JsonConfig3.JSON.encodeToString(BackupSecrets.Companion.serializer(), secrets).getBytes(kotlin.text.Charsets.UTF_8));
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(iv);
            out.write(sealed);
        }
        return new BackupEncryption(kdf, verifier(key));
    }

    static javax.crypto.spec.SecretKeySpec deriveKey(String passphrase, KDF kdf) throws Exception {
        byte[] salt = android.util.Base64.decode(kdf.salt, android.util.Base64.NO_WRAP);
        javax.crypto.SecretKeyFactory factory = javax.crypto.SecretKeyFactory.getInstance(kdf.algorithm);
        byte[] bytes = factory.generateSecret(new javax.crypto.spec.PBEKeySpec(passphrase.toCharArray(), salt, kdf.iterations, 256)).getEncoded();
        return new javax.crypto.spec.SecretKeySpec(bytes, "AES");
    }

    /** The verifier: HMAC-SHA256 of the scheme's name under the derived key, so a wrong passphrase is told apart before decrypting. */
    static String verifier(javax.crypto.spec.SecretKeySpec key) throws Exception {
        javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
        mac.init(new javax.crypto.spec.SecretKeySpec(key.getEncoded(), "HmacSHA256"));
        return android.util.Base64.encodeToString(mac.doFinal("aetherbak-enc/1".getBytes(kotlin.text.Charsets.UTF_8)), android.util.Base64.NO_WRAP);
    }

    /**
     * Puts a picked backup (PendingRestore, unpacked by RestoreBackupJob) back: each stored file of
     * the chosen categories is written from its blob into the app's files, over what is there, and
     * the rows of a category's database (the chats, the providers) go back into the live one; of
     * an encrypted backup, the passphrase opens the credentials, which go back to the providers
     * (those that exist here) and the environment variables. Returns the number of files written.
     */
    public final int restore(PendingRestore pending, Set<Category> selected, String passphrase) throws Exception {
        BackupEncryption encryption = pending.manifest.encryption;
        BackupSecrets secrets = null;
        if (encryption != null) {
            if (passphrase == null || passphrase.isEmpty()) {
                throw new IllegalStateException("This backup is encrypted. Enter its passphrase to restore.");
            }
            javax.crypto.spec.SecretKeySpec key = deriveKey(passphrase, encryption.kdf);
            if (!verifier(key).equals(encryption.verifier)) {
                throw new IllegalStateException("Wrong passphrase.");
            }
            byte[] data = FilesKt.readBytes(new File(pending.extractedRoot, SECRETS_FILE));
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, key, new javax.crypto.spec.GCMParameterSpec(128, data, 0, 12));
            String json = new String(cipher.doFinal(data, 12, data.length - 12), kotlin.text.Charsets.UTF_8);
            secrets = JsonConfig3.JSON.decodeFromString(BackupSecrets.Companion.serializer(), json);
        }
        int restored = 0;
        for (String line : FilesKt.readLines(new File(pending.extractedRoot, "index.jsonl"), kotlin.text.Charsets.UTF_8)) {
            if (line.trim().isEmpty()) {
                continue;
            }
            BackupIndexEntry entry = (BackupIndexEntry) JsonConfig3.JSON.decodeFromString(BackupIndexEntrySerializer.INSTANCE, line);
            Category category = entry.category == null ? null : Category.findByValue(entry.category);
            if (category == null || !selected.contains(category)) {
                continue;
            }
            String path = entry.path.startsWith(category.value + "/") ? entry.path.substring(category.value.length() + 1) : entry.path;
            File target = ArchiveUtils.resolveEntry(categoryDir(category).getCanonicalFile(), path);
            androidx.room.RoomDatabase database = databaseOf(category);
            if (database != null && entry.sha256 != null && entry.path.equals(DATABASES + "/" + database.getOpenHelper().getDatabaseName())) {
                this.progress.setValue(entry.path);
                restoreDatabase(database, new File(pending.extractedRoot, "blobs/" + entry.sha256.substring(0, 2) + "/" + entry.sha256));
                restored++;
            } else if (Boolean.TRUE.equals(entry.isDirectory)) {
                target.mkdirs();
            } else if (entry.sha256 != null) {
                this.progress.setValue(entry.path);
                target.getParentFile().mkdirs();
                FilesKt.copyTo(new File(pending.extractedRoot, "blobs/" + entry.sha256.substring(0, 2) + "/" + entry.sha256), target, true, 8192);
                restored++;
            }
        }
        if (selected.contains(Category.SKILLS)) {
            // The skill folders that came back are recorded in the skill list.
            ((com.priviren.app.AetherApp) this.context.getApplicationContext()).container.getSkillRepository().refresh();
        }
        if (selected.contains(Category.PROVIDERS)) {
            // The provider settings are read once into memory; the restored rows are read again.
            SettingsStore providers = ((com.priviren.app.AetherApp) this.context.getApplicationContext()).container.getProviderRepository();
            providers.configStore.put(providers.load());
        }
        if (secrets != null) {
            AppServices services = ((com.priviren.app.AetherApp) this.context.getApplicationContext()).container;
            for (Object item : secrets.providers) {
                ProviderSecret secret = (ProviderSecret) item;
                if (secret.apiKey != null && services.getProviderRepository().findProvider(secret.instanceId) != null) {
                    services.getProviderRepository().updateApiKey(secret.instanceId, secret.apiKey);
                }
            }
            for (Object item : secrets.envVars) {
                EnvVarSecret secret = (EnvVarSecret) item;
                services.getEnvVarRepository().set(secret.name, secret.value, "");
            }
        }
        this.progress.setValue(null);
        return restored;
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
