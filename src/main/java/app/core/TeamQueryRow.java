package app.core;

/**
 * One row of TeamQueryCallable query 6, read by position: the team screen's query selects a member
 * bot's id, its session id, the time of the session's last message and that message's parts JSON
 * (the last two null for a session without messages).
 */
public final class TeamQueryRow {
    public final String first;
    public final String second;
    public final Long time;
    public final String extra;

    public TeamQueryRow(String first, String second, Long time, String extra) {
        this.first = first;
        this.second = second;
        this.time = time;
        this.extra = extra;
    }
}
