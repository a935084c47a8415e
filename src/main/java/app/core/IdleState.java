package app.core;

/**
 * No confirmation pending in the scope; ConfirmationGate reads a scope without an entry as this state.
 */
public final class IdleState implements ScopeState {
    public static final IdleState INSTANCE = new IdleState();

    private IdleState() {
    }

    @Override
    public final String toString() {
        return "Idle";
    }
}
