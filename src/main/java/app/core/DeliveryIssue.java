package app.core;

/**
 * Why a finished task's result is not delivered (see DeliveryStatus.resolveStatus; null there means none).
 */
public enum DeliveryIssue {
    DISABLED,
    NOT_LANDED,
    NOT_DONE,
    NO_DELIVERABLE,
    KIND_OTHER,
    NO_MODEL
}
