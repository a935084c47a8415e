/*
 * A Job that also yields a loaded value, either directly through load or through loadWith with a
 * ContinuationBase.
 */
package app.core;
import kotlinx.coroutines.Job;

public interface DataSource extends Job {
    Object load();

    Object loadWith(ContinuationBase continuation);
}
