package app.core

import androidx.compose.runtime.MutableState
import com.priviren.app.data.db.ConnectorEntity

/**
 * A catalog row's handler that keeps what it is handed in [state]. Kind 21 (ConnectorsScreenLambda case 0): a
 * connected entry's connector, whose id opens its page.
 */
class ConnectorHandler(@JvmField val state: MutableState<Any?>, @JvmField val kind: Int) : UnaryFunction {
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            21 -> state.value = (obj as ConnectorEntity).id
            else -> throw IllegalStateException("ConnectorHandler kind $kind")
        }
        return Unit
    }
}

/** A change counter's step. Kind 1 (ConnectorsScreenLambda case 0): a connector's page changed it, so the list reloads. */
class IntStateSetter(@JvmField val state: androidx.compose.runtime.MutableIntState, @JvmField val kind: Int) : Thunk {
    override fun invoke(): Any? {
        when (kind) {
            1 -> state.intValue += 1
            else -> throw IllegalStateException("IntStateSetter kind $kind")
        }
        return Unit
    }
}

/** The key of a catalog row (ConnectorsScreenLambda case 0): its entry's id. */
object ListEmptyKey : UnaryFunction {
    override fun invoke(obj: Any?): Any? = (obj as ConnectorCatalogEntry).id
}
