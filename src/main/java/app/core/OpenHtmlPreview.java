/*
 * AppRoute value that names an HTML preview by session id, resource path and an optional title,
 * with equality, hashing and text form over all three.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Request to open an HTML preview: the session id, the document's resource path and the title.
 */
public final class OpenHtmlPreview extends AppRoute {

    public final String sessionId;

    public final String resourcePath;

    public final String title;

    public OpenHtmlPreview(String sessionId, String resourcePath, String title) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        // Only sessionId and resourcePath are null-checked. title may be null, and equals,
        // hashCode and toString all accept that.
        Intrinsics.checkNotNullParameter(resourcePath, "resourcePath");
        this.sessionId = sessionId;
        this.resourcePath = resourcePath;
        this.title = title;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OpenHtmlPreview)) return false;
        OpenHtmlPreview other2 = (OpenHtmlPreview) other;
        if (!Intrinsics.areEqual(this.sessionId, other2.sessionId)) return false;
        if (!Intrinsics.areEqual(this.resourcePath, other2.resourcePath)) return false;
        if (!Intrinsics.areEqual(this.title, other2.title)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds sessionId, then resourcePath, with 31 as the multiplier, and then adds the title's
        // hash, or 0 when title is null.
        int hash = BackupUtils.combineStringHash(this.sessionId.hashCode() * 31, 31, this.resourcePath);
        return hash + (this.title == null ? 0 : this.title.hashCode());
    }

    @Override
    public final String toString() {
        return "OpenHtmlPreview(sessionId=" + this.sessionId + ", resourcePath=" + this.resourcePath + ", title=" + this.title + ")";
    }
}
