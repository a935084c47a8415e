/*
 * Polls every 250 ms until the accessibility service instance is set, then returns true.
 */
package app.core

import com.priviren.app.accessibility.AetherAccessibilityService
import kotlinx.coroutines.delay

class AccessibilityWaitJob {
    suspend fun run(): Boolean {
        while (AetherAccessibilityService.instance == null) {
            delay(250L)
        }
        return true
    }
}
