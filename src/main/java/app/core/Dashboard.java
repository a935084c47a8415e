/*
 * Immutable snapshot of token usage for one period. It holds totals split into input and output, a
 * request count, a daily average, three lists (series, per-model and recent) and a hasData flag.
 * equals, hashCode and toString each cover all ten fields in declaration order.
 */
package app.core;

import java.util.ArrayList;

public final class Dashboard {
    /**
     * Only this field is checked with AppUtilsKt2.checkNotNullParameter in the constructor; the
     * three lists get no such check.
     */
    public final PeriodRange period;

    public final long totalTokens;

    public final long inputTokens;

    public final long outputTokens;

    public final int requests;

    /**
     * Stored exactly as passed. Nothing here derives it from totalTokens or period, so keeping the
     * two consistent is up to the caller.
     */
    public final long dailyAverage;

    public final ArrayList series;

    public final ArrayList models;

    public final ArrayList recent;

    public final boolean hasData;

    /**
     * usageBuckets is stored as series and recentEvents as recent. The lists are kept by
     * reference, so later changes the caller makes to them show through this object and its equals
     * and hashCode.
     */
    public Dashboard(PeriodRange period, long totalTokens, long inputTokens, long outputTokens, int requests, long dailyAverage, ArrayList usageBuckets, ArrayList models, ArrayList recentEvents, boolean hasData) {
        AppUtilsKt2.checkNotNullParameter(period, "period");
        this.period = period;
        this.totalTokens = totalTokens;
        this.inputTokens = inputTokens;
        this.outputTokens = outputTokens;
        this.requests = requests;
        this.dailyAverage = dailyAverage;
        this.series = usageBuckets;
        this.models = models;
        this.recent = recentEvents;
        this.hasData = hasData;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dashboard)) {
            return false;
        }
        Dashboard dashboard = (Dashboard) obj;
        // period is compared by reference, not with equals.
        if (this.period != dashboard.period) {
            return false;
        }
        if (this.totalTokens != dashboard.totalTokens) {
            return false;
        }
        if (this.inputTokens != dashboard.inputTokens) {
            return false;
        }
        if (this.outputTokens != dashboard.outputTokens) {
            return false;
        }
        if (this.requests != dashboard.requests) {
            return false;
        }
        if (this.dailyAverage != dashboard.dailyAverage) {
            return false;
        }
        // ArrayList.equals depends on order, so the same items in a different order make two
        // dashboards unequal.
        if (!this.series.equals(dashboard.series)) {
            return false;
        }
        if (!this.models.equals(dashboard.models)) {
            return false;
        }
        if (!this.recent.equals(dashboard.recent)) {
            return false;
        }
        return this.hasData == dashboard.hasData;
    }

    /**
     * Chains every field from period through hasData, in the order equals checks them, through the
     * FormatUtils and Strings helpers with factor 31.
     */
    public final int hashCode() {
        return Boolean.hashCode(this.hasData) + FormatUtils.addHashOf(this.recent, FormatUtils.addHashOf(this.models, FormatUtils.addHashOf(this.series, FormatUtils.addLongHash(Strings.addIntHash(this.requests, FormatUtils.addLongHash(FormatUtils.addLongHash(FormatUtils.addLongHash(this.period.hashCode() * 31, 31, this.totalTokens), 31, this.inputTokens), 31, this.outputTokens), 31), 31, this.dailyAverage), 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Dashboard(period=");
        sb.append(this.period);
        sb.append(", totalTokens=");
        sb.append(this.totalTokens);
        sb.append(", inputTokens=");
        sb.append(this.inputTokens);
        sb.append(", outputTokens=");
        sb.append(this.outputTokens);
        sb.append(", requests=");
        sb.append(this.requests);
        sb.append(", dailyAverage=");
        sb.append(this.dailyAverage);
        sb.append(", series=");
        sb.append(this.series);
        sb.append(", models=");
        sb.append(this.models);
        sb.append(", recent=");
        sb.append(this.recent);
        sb.append(", hasData=");
        // FormatUtils.appendTail receives hasData and the closing parenthesis to finish the text.
        return FormatUtils.appendTail(sb, this.hasData, ")");
    }
}
