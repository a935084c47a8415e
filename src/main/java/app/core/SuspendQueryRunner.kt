package app.core

/**
 * Casts the source to SuspendSourceImpl and returns its fetch result.
 */
public class SuspendQueryRunner(private val source: SuspendSource) {
    public suspend fun run(): Any {
        return (source as SuspendSourceImpl).fetch()
    }
}
