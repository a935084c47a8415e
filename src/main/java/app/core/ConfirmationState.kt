package app.core

/**
 * The confirmation state of one scope (conversation) in [ConfirmationGate]: [IdleState] when nothing
 * waits, [PendingConfirmation] while the user is asked, [ApprovedAction] or [DeniedState] once answered.
 */
interface ScopeState
