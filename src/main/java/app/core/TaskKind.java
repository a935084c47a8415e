package app.core;

/**
 * What kind of task an agent run is (IntentClassifier.classify). wire is the kind's stored name,
 * read back by AppHelpers5.findOrDefaultOther; key and kind are the same text. Tasks of kind OTHER
 * get no acceptance verifier.
 */
public enum TaskKind {
    CODE_CHANGE("code"),
    CONVERT("convert"),
    FILE_WRITE("file_write"),
    INFO_LOOKUP("info_lookup"),
    WORKFLOW("workflow"),
    TEAM_TASK("team_task"),
    OTHER("other");

    public final String wire;
    public final String key;
    public final String kind;

    TaskKind(String wire) {
        this.wire = wire;
        this.key = wire;
        this.kind = wire;
    }

    public final String getKey() {
        return this.key;
    }
}
