package app.core

/** The connectivity NetworkMonitor publishes on its state: every monitor starts DISCONNECTED. */
enum class NetworkConnectionState {
    DISCONNECTED,
    CONNECTED,
}
