/*
 * Sets isTracking to true, then calls x on animator with target and spec.
 */
package app.core

import androidx.compose.runtime.MutableState
import app.core.cD1
import app.core.v91

suspend fun UsageBudgetDao.runAnimation(target: Float, spec: cD1) {
    (isTracking as MutableState<Any?>).value = true
    (animator as v91).x(target, spec)
}
