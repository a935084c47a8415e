package app.core

/**
 * Progress of a local speech-model install as ModelDownloader.events publishes it: Idle until an
 * install starts, then Downloading, Extracting, ReadyState2 or FailedModel.
 */
interface InitialModelState {
    /** No install has run yet. */
    object Idle : InitialModelState
}
