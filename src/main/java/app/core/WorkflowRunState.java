/*
 * Mutable state of one workflow run: the run and workflow ids, two DAOs, a start time taken from
 * the wall clock at construction, and node results kept in insertion order. All four constructor
 * arguments are rejected when null.
 */
package app.core;

import java.util.LinkedHashMap;

public final class WorkflowRunState {
    public final WorkflowRunDao runDao;
    public final String runId;
    public final WorkflowRunDao nodeRunDao;
    public final LinkedHashMap nodeResults;
    /**
     * Not final, so it can be reset after construction.
     */
    public long startTimeMillis;
    public final String workflowId;

    public WorkflowRunState(String runId, String workflowId, WorkflowRunDao runDao, WorkflowRunDao nodeRunDao) {
        AppUtilsKt2.checkParameterNotNull(runId, "runId");
        AppUtilsKt2.checkParameterNotNull(workflowId, "workflowId");
        AppUtilsKt2.checkParameterNotNull(runDao, "runDao");
        AppUtilsKt2.checkParameterNotNull(nodeRunDao, "nodeRunDao");
        this.runId = runId;
        this.workflowId = workflowId;
        this.runDao = runDao;
        this.nodeRunDao = nodeRunDao;
        this.startTimeMillis = System.currentTimeMillis();
        this.nodeResults = new LinkedHashMap<>();
    }
}
