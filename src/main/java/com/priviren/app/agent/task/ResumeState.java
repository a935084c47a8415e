package com.priviren.app.agent.task;

/** Whether a task's latest checkpoint can be resumed, or the task already completed or failed. */
public enum ResumeState {
    RESUMABLE,
    COMPLETED,
    FAILED
}
