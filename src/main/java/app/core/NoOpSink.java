package app.core;

import okio.Sink;
/**
 * Declares no members of its own; all behaviour comes from Sink.
 */
public final class NoOpSink implements Sink {
}
