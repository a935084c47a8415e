/*
 * Stores memory entries as one JSON array file under a media root, and writes media blobs to date-
 * and session-keyed paths below the same root. loadEntries parses the array leniently and skips
 * items it cannot read. saveEntries builds on it: it checks that the existing file parses, merges
 * old and new entries by memoryId, then writes a temp file and renames it over the store.
 * saveMedia and saveMediaStream build paths the same way, from a random UUID, today's date, the
 * session id, and an extension taken from the original name or else the MIME type. The only
 * instance state is the media root, fixed at construction.
 */
package app.core;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;

/**
 * Persists structured memories to the device.
 *
 *  - Structured entries: JSON array at files/media/structured/entries.json
 *  - Media: binary files under files/media/YYYY/MM/DD/sessionId/...
 *    The returned [MediaRef] path is relative to files/media/.
 */
public final class MemoryStore {
    /**
     * Root under which the structured store and every media path resolve; MediaRef paths are
     * relative to it.
     */
    public final File mediaDir;

    public MemoryStore(@NotNull Context context) {
        // Places the root in a "media" directory inside the app's private files directory.
        this.mediaDir = new File(context.getFilesDir(), "media");
    }

    public MemoryStore(@NotNull File mediaDir) {
        this.mediaDir = mediaDir;
    }

    /**
     * Every read and write of the store goes through this path, <root>/structured/entries.json.
     */
    public File entriesFile() {
        return new File(new File(mediaDir, "structured"), "entries.json");
    }

    @NotNull
    public List<MemoryEntry> loadEntries() {
        // A missing file, an unreadable file and text that is not a JSON array all give an empty
        // list, so callers cannot tell these cases apart.
        if (!entriesFile().exists()) return Collections.emptyList();
        String text;
        try {
            text = FileUtils.readText(entriesFile(), Charsets.UTF_8);
        } catch (Throwable e) {
            text = null;
        }
        if (text == null) return Collections.emptyList();
        JSONArray arr;
        try {
            arr = new JSONArray(text);
        } catch (Throwable e) {
            arr = null;
        }
        if (arr == null) return Collections.emptyList();
        List<MemoryEntry> out = new ArrayList<>(arr.length());
        for (int i = 0; i < arr.length(); i++) {
            // optJSONObject returns null for array items that are not objects, so those items are
            // skipped.
            JSONObject obj = arr.optJSONObject(i);
            if (obj == null) continue;
            MemoryEntry entry;
            try {
                // A missing required field or an unknown enum name makes parseEntry throw; only
                // that entry is dropped and the rest still load.
                entry = parseEntry(obj);
            } catch (Throwable e) {
                entry = null;
            }
            if (entry != null) out.add(entry);
        }
        return out;
    }

    /** Merge the new entries into the existing store. Returns true if the store file was replaced. */
    public boolean saveEntries(@NotNull ArrayList<MemoryEntry> entries) {
        try {
            // Merge by memoryId (later entries win)
            LinkedHashMap<String, MemoryEntry> merged = new LinkedHashMap<>();
            // Loading first means a missing store merges as empty. An unreadable or malformed
            // store is left as it is and nothing is saved.
            try {
                // The parsed result is discarded. This check stops a corrupt store from being
                // overwritten, since loadEntries would read it as an empty list and the merge
                // would then replace it.
                if (entriesFile().exists()) new JSONArray(FileUtils.readText(entriesFile(), Charsets.UTF_8));
            } catch (Throwable e) {
                return false;
            }
            // LinkedHashMap keeps first-insertion order, so a replaced entry keeps its old
            // position. For example, stored [A,B] plus new [B',C] gives [A,B',C], and a later
            // duplicate in the new list beats an earlier one.
            for (MemoryEntry e : loadEntries()) merged.put(e.memoryId, e);
            for (MemoryEntry e : entries) merged.put(e.memoryId, e);

            File dir = entriesFile().getParentFile();
            if (dir == null) return false;
            // If the directory cannot be created, false is returned and nothing is written.
            if (!dir.exists() && !dir.mkdirs()) return false;
            JSONArray arr = new JSONArray();
            for (MemoryEntry e : CollectionsKt.toList(merged.values())) {
                // Keys match what parseEntry reads, and enums are stored by name() so they
                // round-trip through valueOf. In org.json, putting a null value removes the key,
                // so a null revisionOf or lineageRoot is absent from the file and parses back to
                // null.
                JSONObject o = new JSONObject()
                        .put("memoryId", e.memoryId)
                        .put("type", e.type.name())
                        .put("subject", e.subject)
                        .put("content", e.content)
                        .put("provenance", new JSONArray(e.provenance))
                        .put("freshness", e.freshness.name())
                        .put("revision", e.revision)
                        .put("revisionOf", e.revisionOf)
                        .put("lineageRoot", e.lineageRoot)
                        .put("status", e.status.name())
                        .put("createdAt", e.createdAt);
                arr.put(o);
            }
            // Write to a temp file, then replace the store with it.
            boolean saved;
            try {
                // The temp file sits in the same directory as the store, so the rename stays
                // within one directory.
                File tmp = new File(dir, "entries.json.tmp");
                FileUtils.writeText(tmp, arr.toString());
                // The old store is deleted first because File.renameTo can fail when the target
                // already exists, depending on the platform.
                if (entriesFile().exists()) entriesFile().delete();
                // If the rename returns false, the temp file stays in place and the method reports
                // false.
                saved = tmp.renameTo(entriesFile());
            } catch (Throwable e) {
                saved = false;
            }
            return saved;
        } catch (JSONException e) {
            // A JSONException from building the array is rethrown unchecked, while I/O and
            // directory failures are reported as false.
            throw sneakyThrow(e);
        }
    }

    /**
     * Persist a binary media blob. The extension is taken from the original name
     * when it has a short alphanumeric one, otherwise from the MIME type.
     */
    @NotNull
    public MediaRef saveMedia(@NotNull String mimeType, @NotNull String sessionId,
                              @Nullable String originalUri, @NotNull byte[] bytes) {
        String memoryId = UUID.randomUUID().toString();
        // Locale.US keeps the digits ASCII, and the device time zone decides the day. The three
        // slash-separated parts become three directory levels.
        String date = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date());
        String ext = extractExtension(originalUri);
        if (ext == null) ext = extensionFor(mimeType);
        // For sessionId "s1" and original name "photo.JPG" this gives
        // "<year>/<month>/<day>/s1/<uuid>.jpg". sessionId is used as given, so any slash in it
        // adds directory levels.
        String relativePath = date + "/" + sessionId + "/" + memoryId + "." + ext;
        File target = new File(mediaDir, relativePath);
        File parentDir = target.getParentFile();
        if (parentDir != null) parentDir.mkdirs();
        FileUtils.writeBytes(target, bytes);
        // The ref carries the relative path and the new UUID, which doubles as the media's
        // memoryId.
        return new MediaRef(memoryId, relativePath, mimeType, originalUri);
    }

    /**
     * Persist a binary media blob from a stream the caller has already opened.
     * Returns the [MediaRef] on success or null if the copy fails (in which case
     * any partial file is removed).
     */
    @Nullable
    public MediaRef saveMediaStream(@NotNull FileInputStream in, @NotNull String mimeType,
                                    @NotNull String sessionId, @Nullable String originalUri) {
        String memoryId = UUID.randomUUID().toString();
        String date = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date());
        String ext = extractExtension(originalUri);
        if (ext == null) ext = extensionFor(mimeType);
        String relativePath = date + "/" + sessionId + "/" + memoryId + "." + ext;
        File target = new File(mediaDir, relativePath);
        File parentDir = target.getParentFile();
        if (parentDir != null) parentDir.mkdirs();
        // On success the partial-file cleanup below is skipped. The caller's stream is neither
        // closed nor reset here.
        if (saveMediaStreamInto(target, in)) {
            return new MediaRef(memoryId, relativePath, mimeType, originalUri);
        }
        try {
            // This runs only after a failed open, copy or close.
            target.delete();
        } catch (Throwable e) {
            // Removing the partial file is best effort.
        }
        return null;
    }

    /**
     * Returns true only if the target opens, the copy in 8 KiB chunks completes and the close
     * succeeds. A copy error closes the output with that cause and rethrows, and the outer catch
     * turns it into false.
     */
    private boolean saveMediaStreamInto(@NotNull File target, @NotNull FileInputStream in) {
        try {
            FileOutputStream out = new FileOutputStream(target);
            try {
                ByteStreamsKt.copyTo(in, out, 8 * 1024);
            } catch (Throwable e) {
                UiHelpers.closeWithException(out, e);
                throw e;
            }
            UiHelpers.closeWithException(out, null);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Nullable
    private static String extractExtension(@Nullable String originalPath) {
        if (originalPath == null) return null;
        // A path with no dot yields the default "", which fails the length check below.
        String name = StringUtils.substringAfterLast('.', originalPath, "");
        // Consider it a real extension only when it's 1..10 alphanumeric chars after the last dot.
        return isShortAlnum(name) ? name.toLowerCase(Locale.ROOT) : null;
    }

    private static boolean isShortAlnum(String s) {
        // Accepts lengths 1 through 10. For example, "a.png" gives "png", while "file.backup-old"
        // gives "backup-old", which fails on '-'. isLetterOrDigit also accepts non-ASCII letters
        // and digits.
        if (s.length() < 1 || s.length() >= 11) return false;
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isLetterOrDigit(s.charAt(i))) return false;
        }
        return true;
    }

    @NotNull
    public static String extensionFor(@NotNull String mimeType) {
        // The first match wins. For example, "image/jpeg" gives "jpg", "application/pdf" gives
        // "pdf", and an unmatched type such as "audio/mpeg" falls through to "bin".
        if (StringUtils.contains(mimeType, "jpeg", false) || StringUtils.contains(mimeType, "jpg", false)) return "jpg";
        if (StringUtils.contains(mimeType, "png", false)) return "png";
        if (StringUtils.contains(mimeType, "gif", false)) return "gif";
        if (StringUtils.contains(mimeType, "webp", false)) return "webp";
        if (StringUtils.contains(mimeType, "pdf", false)) return "pdf";
        return "bin";
    }

    @NotNull
    public static MemoryEntry parseEntry(@NotNull JSONObject o) throws JSONException {
        // Missing provenance becomes an empty list, and each non-string item becomes its optString
        // form.
        JSONArray prov = o.optJSONArray("provenance");
        List<String> provenance = Collections.emptyList();
        if (prov != null) {
            List<String> tmp = new ArrayList<>();
            for (int i = 0; i < prov.length(); i++) tmp.add(prov.optString(i));
            provenance = tmp;
        }
        // memoryId, type, subject and content are required: getString throws JSONException when
        // one is absent, and valueOf throws IllegalArgumentException for an unknown name. The
        // remaining fields default to freshness UNKNOWN, revision 1, status ACTIVE and createdAt
        // 0, and a blank revisionOf or lineageRoot becomes null.
        return new MemoryEntry(
                o.getString("memoryId"),
                MemoryCategory.valueOf(o.getString("type")),
                o.getString("subject"),
                o.getString("content"),
                provenance,
                Freshness.valueOf(o.optString("freshness", "UNKNOWN")),
                o.optInt("revision", 1),
                StringUtils.isBlank(o.optString("revisionOf", "")) ? null : o.optString("revisionOf", ""),
                StringUtils.isBlank(o.optString("lineageRoot", "")) ? null : o.optString("lineageRoot", ""),
                EntryStatus.valueOf(o.optString("status", "ACTIVE")),
                o.optLong("createdAt", 0L)
        );
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception is thrown unchanged. The
        // RuntimeException return type lets callers write "throw sneakyThrow(e)" so the compiler
        // sees the branch end.
        throw (T) thrown;
    }
}
