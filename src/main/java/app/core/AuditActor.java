package app.core;

/**
 * Who made a config change recorded in the audit log. value is the stored form;
 * AppServices3.fromValue maps it back and falls back to AGENT.
 */
public enum AuditActor {
    AGENT("agent");

    public final String value;

    AuditActor(String value) {
        this.value = value;
    }
}
