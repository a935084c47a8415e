package app.core;

/**
 * One visited page of the in-app browser's history. Missing from the first commit; written from its
 * callers: BrowserViewClient records (id, url, title, domain, timestamp) when a page finishes,
 * BrowserHistoryStore reads and writes these five fields in browser_history.json, and the
 * seven-day prune (DrawingAction kind 3) compares timestamp with its cutoff.
 */
public final class HistoryEntry {
    public final String id;
    public final String url;
    public final String title;
    public final String domain;
    public final long timestamp;

    public HistoryEntry(String id, String url, String title, String domain, long timestamp) {
        this.id = id;
        this.url = url;
        this.title = title;
        this.domain = domain;
        this.timestamp = timestamp;
    }
}
