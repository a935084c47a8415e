package app.core

import com.priviren.app.MainActivity
import org.junit.rules.ExternalResource
import org.robolectric.android.controller.ActivityController

/**
 * Destroys the MainActivity instances a test started, so that their collectors of the process-wide
 * SessionPolicy and AccessibilityRecovery flows end with the test instead of answering the next one's.
 */
class MainActivityRule : ExternalResource() {
    private val controllers = mutableListOf<ActivityController<MainActivity>>()

    fun track(controller: ActivityController<MainActivity>): ActivityController<MainActivity> = controller.also { controllers += it }

    override fun after() {
        controllers.forEach { runCatching { it.pause().stop() }; it.destroy() }
    }
}
