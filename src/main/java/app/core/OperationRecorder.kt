package app.core

/**
 * The type of TeamService's memRecorder parameter, named by the sources without a definition: the team memory
 * writer (MemoryWriter, the container's teamMemoryRepository) records the bots' memory operations and implements it.
 * No file reads a member of it, so it holds none.
 */
interface OperationRecorder
