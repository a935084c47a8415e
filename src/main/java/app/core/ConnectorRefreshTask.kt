package app.core

import com.priviren.app.AetherApp
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The refresh task that AetherApp's connector repository (AppServiceFactory variant 2) is built with:
 * it loads the connectors again from their stored rows through the app's repository
 * (ConnectorRepository.loadConnectors). The Java sites pass it as a one-argument function, the shape
 * R8 left of a suspend lambda: its argument is the caller's continuation.
 */
class ConnectorRefreshTask(private val app: AetherApp) : UnaryFunction {
    /** The form the Java launch sites call: the coroutine completion they pass (null) comes last. */
    constructor(app: AetherApp, completion: Continuation<*>?) : this(app)

    suspend fun run(): LoadResult = app.connectorLoader.value.loadConnectors()

    @Suppress("UNCHECKED_CAST")
    override fun invoke(completion: Any?): Any? {
        val block: suspend () -> LoadResult = { run() }
        return block.startCoroutineUninterceptedOrReturn(completion as Continuation<LoadResult>)
    }
}
