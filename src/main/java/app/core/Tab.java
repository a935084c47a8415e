/*
 * Mutable record for one browser tab: a fixed id and WebViewHolder plus in-use and blank-page
 * flags, a last-activity time and an optional grace job, which callers update in place.
 */
package app.core;

import java.util.Date;
import kotlinx.coroutines.Job;

public final class Tab {
    public final int id;

    public final WebViewHolder manager;

    public boolean inUse;

    public Date lastActivityDate;

    public boolean needsInitialBlankPage;

    public Job inUseGraceJob;

    /**
     * Short form for a fresh tab: not in use, stamped with the current time, no initial blank page
     * and no grace job.
     */
    public Tab(int i, WebViewHolder webViewHolder) {
        this(i, webViewHolder, false, new Date(), false, null);
    }

    /**
     * manager and lastActivityDate are checked non-null; inUseGraceJob may be null.
     */
    public Tab(int id, WebViewHolder manager, boolean inUse, Date lastActivityDate, boolean needsInitialBlankPage, Job inUseGraceJob) {
        AppUtilsKt2.checkParameterNotNull(manager, "manager");
        AppUtilsKt2.checkParameterNotNull(lastActivityDate, "lastActivityDate");
        this.id = id;
        this.manager = manager;
        this.inUse = inUse;
        this.lastActivityDate = lastActivityDate;
        this.needsInitialBlankPage = needsInitialBlankPage;
        this.inUseGraceJob = inUseGraceJob;
    }

    /**
     * Every field, mutable ones included, takes part in equals and hashCode, so a Tab kept in a
     * hashed collection must be taken out before inUse, lastActivityDate, needsInitialBlankPage or
     * inUseGraceJob change and put back afterwards.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Tab)) {
            return false;
        }
        Tab other = (Tab) obj;
        return this.id == other.id && AppUtilsKt2.objectsEqual(this.manager, other.manager) && this.inUse == other.inUse && AppUtilsKt2.objectsEqual(this.lastActivityDate, other.lastActivityDate) && this.needsInitialBlankPage == other.needsInitialBlankPage && AppUtilsKt2.objectsEqual(this.inUseGraceJob, other.inUseGraceJob);
    }

    /**
     * Folds id and manager first, then each boolean through combineBooleanHash with factor 31, and
     * adds the grace job last, with 0 for null.
     */
    public final int hashCode() {
        int iHashCode = this.manager.hashCode();
        int iCombineBooleanHash = BackupUtils.combineBooleanHash((iHashCode + (Integer.hashCode(this.id) * 31)) * 31, 31, this.inUse);
        int iCombineBooleanHash2 = BackupUtils.combineBooleanHash((this.lastActivityDate.hashCode() + iCombineBooleanHash) * 31, 31, this.needsInitialBlankPage);
        Job activeJob = this.inUseGraceJob;
        return iCombineBooleanHash2 + (activeJob == null ? 0 : activeJob.hashCode());
    }

    public final String toString() {
        return "Tab(id=" + this.id + ", manager=" + this.manager + ", inUse=" + this.inUse + ", lastActivityDate=" + this.lastActivityDate + ", needsInitialBlankPage=" + this.needsInitialBlankPage + ", inUseGraceJob=" + this.inUseGraceJob + ")";
    }
}
