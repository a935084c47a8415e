/*
 * Wraps the request in an AxisScaleCallback and passes it to repo.execute.
 */
package app.core

internal suspend fun runWithCallback(repo: ComposableListener, request: AxisScale) {
    repo.execute(callback = AxisScaleCallback(request))
}
