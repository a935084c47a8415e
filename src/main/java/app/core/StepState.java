package app.core;

/**
 * State of the first welcome step (SessionListComposables.WelcomeSteps): no provider added yet,
 * a provider added but its credential missing, or done.
 */
public enum StepState {
    NOT_ADDED,
    NEEDS_CREDENTIAL,
    DONE
}
