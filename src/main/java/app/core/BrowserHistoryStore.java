/*
 * Keeps browser history entries in memory and persists them as a JSON array in
 * browser_history.json under the app's files directory. The constructor loads and prunes the file
 * once. save rewrites the whole file from the current list. Both steps log failures and swallow
 * them, so callers never see an exception from either.
 */
package app.core;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BrowserHistoryStore {
    /**
     * Marked volatile so a reference written by one thread is seen by others.
     */
    public static volatile BrowserHistoryStore instance;
    public static final AppUtils7 lock = new AppUtils7(21);
    public final Context context;
    /**
     * Holds HistoryEntry objects in file order; save writes them back in the same order.
     */
    public final ArrayList entries = new ArrayList();

    public BrowserHistoryStore(Context context) {
        this.context = context;
        try {
            File file = new File(context.getFilesDir(), "browser_history.json");
            if (file.exists()) {
                JSONArray jSONArray = new JSONArray(FileUtils.readText(file, Charsets.UTF_8));
                int length = jSONArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    // Missing keys get defaults: a fresh random UUID for id, empty strings for
                    // url, title and domain, and 0 for timestamp, so a sparse record still loads.
                    String id = jSONObject.optString("id", UUID.randomUUID().toString());
                    AppUtilsKt2.requireNonNullNamed(id, "optString(...)");
                    String url = jSONObject.optString("url", "");
                    AppUtilsKt2.requireNonNullNamed(url, "optString(...)");
                    String title = jSONObject.optString("title", "");
                    AppUtilsKt2.requireNonNullNamed(title, "optString(...)");
                    long timestamp = jSONObject.optLong("timestamp", 0L);
                    String domain = jSONObject.optString("domain", "");
                    AppUtilsKt2.requireNonNullNamed(domain, "optString(...)");
                    this.entries.add(new HistoryEntry(id, url, title, domain, timestamp));
                }
                // Drop entries older than seven days
                CollectionAdds.removeWhere(this.entries, new DrawingAction(3, System.currentTimeMillis() - 604800000L));
            }
        } catch (Exception e) {
            // Entries parsed before the failure stay in the list, so a file that is bad partway
            // through loads only the records before the bad one.
            LogHelper.logError("Failed to load history: ", e.getMessage(), "BrowserHistory");
        }
    }

    /**
     * Overwrites the file with every entry in the list rather than appending; an error is only
     * logged, so the caller cannot tell whether the write happened.
     */
    public final void save() {
        try {
            File file = new File(this.context.getFilesDir(), "browser_history.json");
            JSONArray jSONArray = new JSONArray();
            for (HistoryEntry historyEntry : (ArrayList<HistoryEntry>) this.entries) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("id", historyEntry.id);
                jSONObject.put("url", historyEntry.url);
                jSONObject.put("title", historyEntry.title);
                jSONObject.put("timestamp", historyEntry.timestamp);
                jSONObject.put("domain", historyEntry.domain);
                jSONArray.put(jSONObject);
            }
            String string = jSONArray.toString();
            AppUtilsKt2.requireNonNullNamed(string, "toString(...)");
            FileUtils.writeText(file, string);
        } catch (Exception e) {
            LogHelper.logError("Failed to save history: ", e.getMessage(), "BrowserHistory");
        }
    }
}
