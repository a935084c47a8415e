package app.core

import app.core.OP0
import app.core.cD1
import app.core.v91

/**
 * Sets the tracking flag before the animation toward target starts.
 */
suspend fun UsageBudgetDao.runAnimation(target: Float, spec: cD1) {
    (isTracking as OP0).value = true
    (animator as v91).x(target, spec)
}
