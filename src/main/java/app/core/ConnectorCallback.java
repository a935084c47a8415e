/*
 * Declares no members of its own; it only extends the coroutines Job interface.
 */
package app.core;
import kotlinx.coroutines.Job;

public interface ConnectorCallback extends Job {
}
