package app.core

/** The outcome of an approval request SessionCoordinator awaited; [Approved] carries the approved items. */
abstract class ApprovalResult
