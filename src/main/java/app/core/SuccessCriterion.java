package app.core;

/**
 * A condition a task's result is checked against (file exists, file contains, command succeeded,
 * state equals, ...). Each kind is serialized under "com.priviren.app.agent.task.SuccessCriterion.<Kind>"
 * as one subclass of the sealed serializer in TaskStateSnapshot. required tells whether the task
 * fails when the criterion is not met.
 */
public interface SuccessCriterion {
    boolean isRequired();
}
