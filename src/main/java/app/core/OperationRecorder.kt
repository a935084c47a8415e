package app.core

/**
 * The type of TeamService's memRecorder parameter, named by the sources without a definition. No file reads a
 * member of it, so it holds none.
 */
interface OperationRecorder
