package app.core

/**
 * The verdict DangerousCommandRules gives a shell command before ExecutionCoordinator runs it:
 * [Allow], [RootCheck] (never permitted; the reason is shown with exit code 126) or
 * [NeedsConfirmation] (runs only after the user approves it).
 */
abstract class ConfirmationEvent {
    object Allow : ConfirmationEvent()

    class RootCheck(@JvmField val reason: String) : ConfirmationEvent()
}
