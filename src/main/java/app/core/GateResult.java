package app.core;

/** Result of checking a tool call against a gate (confirmation gate, team write gate): allowed, blocked or needing confirmation; each outcome is its own class. */
public interface GateResult {
}
