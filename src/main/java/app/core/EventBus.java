package app.core;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlin.io.ByteStreamsKt;
import kotlin.io.FilesKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The skill repository (the Kotlin sources call it SkillRepository). Each skill is a folder under
 * filesDir/aether-global/skills (the sandbox's /var/aether/skills) named by the skill id, holding a
 * SKILL.md with front matter, and a row of the skills table in skills.db (AppDatabaseHelper's skill
 * schema, which also holds the per-session overrides and the verifier tables read through
 * verifierCatalog and verifierRegistry).
 */
public final class EventBus {
    private static final String TAG = "SkillRepository";

    public final Context context;
    public final AppDatabaseHelper helper;
    public final VerifierIndexDao verifierCatalog;
    public final VerifierGenerationDao verifierRegistry;
    private final MutableStateFlow<List<ApiKeyEntry>> skillsState;
    /** The installed skills, ordered by name. */
    public final StateFlow<List<ApiKeyEntry>> skills;

    public EventBus(Context context) {
        AppUtilsKt2.checkParameterNotNull(context, "context");
        this.context = context;
        // Version 5: onUpgrade adds source_url (2), use_count (3), the verifier index (4) and the
        // verifier generation log (5).
        this.helper = new AppDatabaseHelper(context, "skills.db", null, 5, 2);
        this.verifierCatalog = new VerifierIndexDao(this);
        this.verifierRegistry = new VerifierGenerationDao(this);
        this.skillsState = StateFlowKt.MutableStateFlow(Collections.<ApiKeyEntry>emptyList());
        this.skills = skillsState;
        refresh();
    }

    public final SQLiteDatabase getDatabase() {
        return helper.db();
    }

    public final File skillsRoot() {
        return new File(context.getFilesDir(), "aether-global/skills");
    }

    /**
     * Parses the front matter of a SKILL.md: the text must open with a `---` line and close it with
     * another, and name a skill. Returns null otherwise.
     */
    public static ParsedSkill parseFrontmatter(String markdown) {
        if (markdown == null) {
            return null;
        }
        String text = markdown.replace("\r\n", "\n");
        if (text.startsWith("\uFEFF")) {
            text = text.substring(1);
        }
        if (!text.startsWith("---\n")) {
            return null;
        }
        int end = text.indexOf("\n---", 3);
        if (end < 0) {
            return null;
        }
        String name = null;
        String description = "";
        String version = "1.0.0";
        // An empty front matter ("---" right after "---") names no skill.
        String header = end > 4 ? text.substring(4, end) : "";
        for (String line : header.split("\n")) {
            int colon = line.indexOf(':');
            if (colon <= 0) {
                continue;
            }
            String key = line.substring(0, colon).trim();
            String value = unquote(line.substring(colon + 1).trim());
            if (key.equals("name")) {
                name = value;
            } else if (key.equals("description")) {
                description = value;
            } else if (key.equals("version") && !value.isEmpty()) {
                version = value;
            }
        }
        if (name == null || name.trim().isEmpty()) {
            return null;
        }
        int bodyStart = text.indexOf('\n', end + 4);
        String body = bodyStart < 0 ? "" : text.substring(bodyStart + 1);
        return new ParsedSkill(name.trim(), description, version, body.replaceFirst("^\n+", ""));
    }

    private static String unquote(String value) {
        if (value.length() >= 2 && ((value.startsWith("\"") && value.endsWith("\"")) || (value.startsWith("'") && value.endsWith("'")))) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    /** The folder and row id for a skill name: lowercased, runs of other characters become '-'. */
    public static String skillId(String name) {
        String slug = name.trim().toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9\\u4e00-\\u9fff]+", "-");
        return slug.replaceAll("^-+|-+$", "");
    }

    /** Imports the SKILL.md found at a URL. Returns null when the text is no skill. */
    public final ApiKeyEntry importSkill(String url) throws java.io.IOException {
        URLConnection connection = new java.net.URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        String text;
        InputStream in = connection.getInputStream();
        try {
            text = new String(ByteStreamsKt.readBytes(in), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
        return importSkill(text, SkillSource.URL, url);
    }

    /**
     * Installs one SKILL.md: writes it into the skill's folder and records its row. A skill that is
     * already installed keeps its enabled flag and install time. Returns null when the text has no
     * usable front matter.
     */
    public final ApiKeyEntry importSkill(String content, SkillSource source, String sourceUrl) {
        ParsedSkill fm = parseFrontmatter(content);
        if (fm == null) {
            return null;
        }
        String id = skillId(fm.name);
        if (id.isEmpty()) {
            return null;
        }
        File dir = new File(skillsRoot(), id);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Log.w(TAG, "importSkill: could not create " + dir);
            return null;
        }
        FilesKt.writeText(new File(dir, "SKILL.md"), content, StandardCharsets.UTF_8);
        record(id, fm, source, sourceUrl);
        reload();
        for (ApiKeyEntry skill : skills.getValue()) {
            if (skill.id.equals(id)) {
                return skill;
            }
        }
        return null;
    }

    /**
     * importSkill(content) with its defaults, as ImportTask calls it for pasted text (mask 6: source and sourceUrl
     * left out): the source is FILE, the skills table's default, with no URL.
     */
    public static ApiKeyEntry fetchSkill$default(EventBus repository, String content, Object unused, int mask) {
        return repository.importSkill(content, SkillSource.FILE, null);
    }

    /**
     * Installs a skill from a zip archive whose SKILL.md sits at the root or one directory deep;
     * the files beside it (under that directory) become the skill's folder. Returns null when no
     * such SKILL.md is found, it has no usable front matter, or an entry path leaves the folder.
     */
    public final ApiKeyEntry importArchive(InputStream input) throws java.io.IOException {
        Map<String, byte[]> entries = new TreeMap<>();
        ZipInputStream zip = new ZipInputStream(input);
        for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
            if (!entry.isDirectory()) {
                entries.put(entry.getName().replace('\\', '/'), ByteStreamsKt.readBytes(zip));
            }
        }
        String prefix = null;
        if (entries.containsKey("SKILL.md")) {
            prefix = "";
        } else {
            for (String name : entries.keySet()) {
                if (name.endsWith("/SKILL.md") && name.indexOf('/') == name.length() - "/SKILL.md".length()) {
                    prefix = name.substring(0, name.length() - "SKILL.md".length());
                    break;
                }
            }
        }
        if (prefix == null) {
            return null;
        }
        String markdown = new String(entries.get(prefix + "SKILL.md"), StandardCharsets.UTF_8);
        ParsedSkill fm = parseFrontmatter(markdown);
        if (fm == null) {
            return null;
        }
        String id = skillId(fm.name);
        if (id.isEmpty()) {
            return null;
        }
        Map<String, byte[]> files = new TreeMap<>();
        for (Map.Entry<String, byte[]> entry : entries.entrySet()) {
            String name = entry.getKey();
            if (!name.startsWith(prefix)) {
                continue;
            }
            String relative = name.substring(prefix.length());
            if (relative.startsWith("/") || relative.equals("..") || relative.startsWith("../") || relative.contains("/../") || relative.endsWith("/..")) {
                return null;
            }
            files.put(relative, entry.getValue());
        }
        File dir = new File(skillsRoot(), id);
        // The archive replaces whatever the skill's folder held before.
        FilesKt.deleteRecursively(dir);
        for (Map.Entry<String, byte[]> file : files.entrySet()) {
            File target = new File(dir, file.getKey());
            target.getParentFile().mkdirs();
            FilesKt.writeBytes(target, file.getValue());
        }
        record(id, fm, SkillSource.FILE, null);
        reload();
        for (ApiKeyEntry skill : skills.getValue()) {
            if (skill.id.equals(id)) {
                return skill;
            }
        }
        return null;
    }

    private void record(String id, ParsedSkill fm, SkillSource source, String sourceUrl) {
        SQLiteDatabase db = getDatabase();
        long now = System.currentTimeMillis();
        boolean exists;
        Cursor cursor = db.rawQuery("SELECT 1 FROM skills WHERE id = ?", new String[]{id});
        try {
            exists = cursor.moveToFirst();
        } finally {
            cursor.close();
        }
        if (exists) {
            db.execSQL("UPDATE skills SET name=?, description=?, version=?, import_source=?, source_url=?, updated_at=? WHERE id=?",
                    new Object[]{fm.name, fm.description, fm.version, source.value(), sourceUrl, now, id});
        } else {
            db.execSQL("INSERT INTO skills (id, name, description, version, import_source, source_url, is_enabled, installed_at, updated_at) VALUES (?, ?, ?, ?, ?, ?, 1, ?, ?)",
                    new Object[]{id, fm.name, fm.description, fm.version, source.value(), sourceUrl, now, now});
        }
    }

    /**
     * Records every skill folder with a SKILL.md that has no row yet (folders copied in or left by a
     * pack install), then reloads the list.
     */
    public final void refresh() {
        File[] dirs = skillsRoot().listFiles();
        if (dirs != null) {
            List<String> known = new ArrayList<>();
            Cursor cursor = getDatabase().rawQuery("SELECT id FROM skills", null);
            try {
                while (cursor.moveToNext()) {
                    known.add(cursor.getString(0));
                }
            } finally {
                cursor.close();
            }
            for (File dir : dirs) {
                File md = new File(dir, "SKILL.md");
                // Staging and backup folders of a pack install carry ".tmp-" or ".old-" in their name.
                if (!md.isFile() || known.contains(dir.getName()) || dir.getName().contains(".tmp-") || dir.getName().contains(".old-")) {
                    continue;
                }
                ParsedSkill fm = parseFrontmatter(FilesKt.readText(md, StandardCharsets.UTF_8));
                if (fm == null) {
                    Log.w(TAG, "refresh: no usable front matter in " + md);
                    continue;
                }
                record(dir.getName(), fm, SkillSource.FILE, null);
            }
        }
        reload();
    }

    private void reload() {
        List<ApiKeyEntry> list = new ArrayList<>();
        Cursor c = getDatabase().rawQuery("SELECT * FROM skills ORDER BY name COLLATE NOCASE", null);
        try {
            while (c.moveToNext()) {
                String id = c.getString(c.getColumnIndexOrThrow("id"));
                String body = "";
                ParsedSkill fm = null;
                String md = readSkillFile(id, "SKILL.md");
                if (md != null) {
                    fm = parseFrontmatter(md);
                }
                if (fm != null) {
                    body = fm.content;
                }
                list.add(new ApiKeyEntry(id, c.getString(c.getColumnIndexOrThrow("name")),
                        c.getString(c.getColumnIndexOrThrow("description")), c.getString(c.getColumnIndexOrThrow("version")),
                        SkillSource.fromValue(c.getString(c.getColumnIndexOrThrow("import_source"))),
                        c.getString(c.getColumnIndexOrThrow("source_url")), c.getInt(c.getColumnIndexOrThrow("is_enabled")) != 0,
                        c.getLong(c.getColumnIndexOrThrow("installed_at")), c.getLong(c.getColumnIndexOrThrow("updated_at")),
                        c.getDouble(c.getColumnIndexOrThrow("use_count")), body));
            }
        } finally {
            c.close();
        }
        skillsState.setValue(Collections.unmodifiableList(list));
    }

    /** The enabled skills. */
    public final List<ApiKeyEntry> activeSkills() {
        List<ApiKeyEntry> active = new ArrayList<>();
        for (ApiKeyEntry skill : skills.getValue()) {
            if (skill.enabled) {
                active.add(skill);
            }
        }
        return active;
    }

    /** Writes the enabled flag, then swaps the entry with that id for a copy carrying it. */
    public final void setEnabled(String id, boolean enabled) {
        AppUtilsKt2.checkParameterNotNull(id, "id");
        getDatabase().execSQL("UPDATE skills SET is_enabled=? WHERE id=?", new Object[]{enabled ? 1 : 0, id});
        List<ApiKeyEntry> updated = new ArrayList<>();
        for (ApiKeyEntry skill : skills.getValue()) {
            updated.add(skill.id.equals(id) ? skill.withEnabled(enabled) : skill);
        }
        skillsState.setValue(Collections.unmodifiableList(updated));
    }

    /** A chat's own switch for a skill; without one the skill's global flag holds. */
    public final boolean isEnabledForSession(String skillId, String sessionId) {
        Cursor c = getDatabase().rawQuery("SELECT is_enabled FROM session_skill_overrides WHERE session_id = ? AND skill_id = ?", new String[]{sessionId, skillId});
        try {
            if (c.moveToFirst()) {
                return c.getInt(0) != 0;
            }
        } finally {
            c.close();
        }
        for (ApiKeyEntry skill : skills.getValue()) {
            if (skill.id.equals(skillId)) {
                return skill.enabled;
            }
        }
        return false;
    }

    public final void setSessionSkillEnabled(String sessionId, String skillId, boolean enabled) {
        getDatabase().execSQL("INSERT OR REPLACE INTO session_skill_overrides (session_id, skill_id, is_enabled) VALUES (?, ?, ?)",
                new Object[]{sessionId, skillId, enabled ? 1 : 0});
    }

    /** Paths of the skill's files relative to its folder, sorted; empty when it has none. */
    public final List<String> listSkillFiles(String skillId) {
        List<String> files = new ArrayList<>();
        File dir = new File(skillsRoot(), skillId);
        collectFiles(dir, "", files);
        Collections.sort(files);
        return files;
    }

    private static void collectFiles(File dir, String prefix, List<String> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            String path = prefix + child.getName();
            if (child.isDirectory()) {
                collectFiles(child, path + File.separatorChar, out);
            } else if (child.isFile()) {
                out.add(path);
            }
        }
    }

    /** The text of one file of a skill, or null when it is missing or the path leaves the folder. */
    public final String readSkillFile(String skillId, String path) {
        if (skillId.isEmpty() || skillId.contains("/") || skillId.contains("..") || path.contains("..")) {
            return null;
        }
        File file = new File(new File(skillsRoot(), skillId), path);
        if (!file.isFile()) {
            return null;
        }
        return FilesKt.readText(file, StandardCharsets.UTF_8);
    }

    /**
     * Rewrites an installed skill's SKILL.md with the given name, description and body (its version
     * kept) and updates its row. Returns false when the skill is not installed or the name is blank.
     */
    public final boolean updateSkill(String id, String name, String description, String content) {
        ApiKeyEntry skill = null;
        for (ApiKeyEntry entry : skills.getValue()) {
            if (entry.id.equals(id)) {
                skill = entry;
            }
        }
        if (skill == null || name.trim().isEmpty()) {
            return false;
        }
        String text = "---\nname: " + name.trim() + "\nversion: " + skill.version + "\n"
                + (description.isEmpty() ? "" : "description: " + description + "\n") + "---\n\n" + content;
        FilesKt.writeText(new File(new File(skillsRoot(), id), "SKILL.md"), text, StandardCharsets.UTF_8);
        getDatabase().execSQL("UPDATE skills SET name=?, description=?, updated_at=? WHERE id=?",
                new Object[]{name.trim(), description, System.currentTimeMillis(), id});
        reload();
        return true;
    }

    /**
     * Writes one file of an installed skill and marks the skill modified. Returns false when the skill
     * has no folder or the path leaves it.
     */
    public final boolean writeSkillFile(String skillId, String path, String text) {
        File dir = new File(skillsRoot(), skillId);
        if (skillId.isEmpty() || skillId.contains("/") || skillId.contains("..") || path.contains("..") || !dir.isDirectory()) {
            return false;
        }
        File file = new File(dir, path);
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }
        FilesKt.writeText(file, text, StandardCharsets.UTF_8);
        getDatabase().execSQL("UPDATE skills SET updated_at=? WHERE id=?", new Object[]{System.currentTimeMillis(), skillId});
        reload();
        return true;
    }

    /** Removes an installed skill: its folder, its row and its per-session overrides. */
    public final void deleteSkill(String id) {
        if (id.isEmpty() || id.contains("/") || id.contains("..")) {
            return;
        }
        FilesKt.deleteRecursively(new File(skillsRoot(), id));
        getDatabase().execSQL("DELETE FROM skills WHERE id=?", new Object[]{id});
        getDatabase().execSQL("DELETE FROM session_skill_overrides WHERE skill_id=?", new Object[]{id});
        reload();
    }
}
