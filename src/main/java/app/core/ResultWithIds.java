package app.core;

/**
 * Result of a request that lists ids; IdListOk carries the ids on success.
 */
public interface ResultWithIds extends TokenState {
}
