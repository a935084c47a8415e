package a

/** What resuming an interrupted team task does with one pending tool call: replay it, replay it once, or ask the user. */
enum class ReplayAction {
    REPLAY,
    REPLAY_ONCE,
    ASK,
}
