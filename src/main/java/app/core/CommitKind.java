package app.core;

/**
 * What made an artifact version; ArtifactCommitter commits a finished task's files as TASK.
 */
public enum CommitKind {
    TASK
}
