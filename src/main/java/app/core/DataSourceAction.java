package app.core;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** A suspending action run against a data source. */
public interface DataSourceAction {
	/**
	 * Implementations receive the worker and the continuation that resumes the caller.
	 */
	Object run(DataSource4 worker, SuspendLambda rawContinuation);
}
