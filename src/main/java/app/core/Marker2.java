package app.core;

/**
 * Outcome of handing a team task to dispatch: DispatchedTask, TeamTaskConflict or
 * BudgetExceededEvent implement it.
 */
public interface Marker2 {
}
