package app.core;

/** Period the usage screen sums over, as a number of days ending today. */
public enum PeriodRange {
    TODAY(1),
    WEEK(7),
    MONTH(30);

    public final int days;

    PeriodRange(int days) {
        this.days = days;
    }
}
