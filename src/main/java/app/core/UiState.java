package app.core;

/** State of a purchase/order screen; each state (loading, ready, failed...) is its own class. */
public interface UiState {
}
