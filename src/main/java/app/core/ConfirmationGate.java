package app.core;

import java.util.HashMap;

/**
 * ConfirmationGate Singleton
 *
 * Per-scope state machine that makes irreversible actions wait for the user's confirmation.
 */
public final class ConfirmationGate {
  public static final ConfirmationGate INSTANCE = new ConfirmationGate();

  // Per-conversation (scope) confirmation state.
  public static final HashMap<String, ScopeState> scopeStates = new HashMap<>();

  /**
   * A scope with no entry reads as IdleState.INSTANCE, so an unknown scope never yields null.
   */
  public static ScopeState getState(String scope) {
    ScopeState state = scopeStates.get(scope);
    return state == null ? IdleState.INSTANCE : state;
  }

  /**
   * Marks the pending action of the scope as denied when its id matches.
   */
  public synchronized void resolvePending(String scope, String actionId) {
    Checks.checkParameterNotNull(scope, "scope");
    Checks.checkParameterNotNull(actionId, "actionId");

    ScopeState state = getState(scope);
    if (state instanceof PendingConfirmation) {
      PendingConfirmation pd = (PendingConfirmation) state;
      // Only the currently pending id is denied; a mismatched id or a non-pending state leaves the
      // scope unchanged.
      if (Checks.objectsEqual(pd.actionId, actionId)) {
        scopeStates.put(scope, new DeniedState(actionId));
      }
    }
  }

  /**
   * Pre-dispatch hard gate check.
   */
  public synchronized GateResult checkAction(String scope, ClassifiedAction request) {
    Checks.checkParameterNotNull(scope, "scope");
    ScopeState state = getState(scope);

    /**
     * While a destructive action is pending confirmation, NO side-effecting tool call may run.
     * Read-only tools remain allowed.
     */
    if (state instanceof PendingConfirmation) {
      // This check runs before the irreversible branch, so while a scope is pending even the same
      // pending action is blocked rather than re-prompted.
      if (request.kind == ActionKind.READ_ONLY) {
        return AllowedResult.INSTANCE;
      }
      return new BlockedResult(
        "NOT_EXECUTED_CONFIRMATION_PENDING",
        "Error: NOT_EXECUTED_CONFIRMATION_PENDING — a destructive action is awaiting the user's confirmation. " +
        "No side-effecting tool call may run until it is answered. Read-only tools are still allowed."
      );
    }

    /**
     * Irreversible actions run only after the user approved this exact action.
     */
    if (request.kind == ActionKind.IRREVERSIBLE) {
      // Approval is keyed by actionId. A matching request passes and the scope stays approved; any
      // other id replaces the approval with a new pending entry.
      if (state instanceof ApprovedAction) {
        ApprovedAction as = (ApprovedAction) state;
        if (!Checks.objectsEqual(as.actionId, request.actionId)) {
          // A different action than the approved one: ask again.
          scopeStates.put(scope, new PendingConfirmation(request.actionId, request.toolName, request.arguments));
          return new PendingResult(request.actionId);
        }
        return AllowedResult.INSTANCE;
      } else if (state instanceof DeniedState) {
        DeniedState ds = (DeniedState) state;
        // A denial blocks only the same id; any other irreversible action is prompted again.
        if (Checks.objectsEqual(ds.actionId, request.actionId)) {
          // Denied by the user: do not dispatch the tool.
          return new BlockedResult(
            "USER_DENIED",
            "Error: This destructive action was DENIED by the user and was NOT executed. Do not retry the same command; ask the user what they want instead."
          );
        }
        // Different destructive action: treat as fresh; re-prompt.
        scopeStates.put(scope, new PendingConfirmation(request.actionId, request.toolName, request.arguments));
        return new PendingResult(request.actionId);
      }

      // No prior approval/denial for this action; require explicit user consent.
      scopeStates.put(scope, new PendingConfirmation(request.actionId, request.toolName, request.arguments));
      return new PendingResult(request.actionId);
    }

    // Other actions run without interactive confirmation
    return AllowedResult.INSTANCE;
  }
}
