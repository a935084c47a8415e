package com.priviren.app.accessibility

import android.accessibilityservice.AccessibilityService
import android.view.accessibility.AccessibilityEvent

/**
 * The accessibility service that GUI automation drives (gestures, window content). The running
 * instance is published in [instance] while the system keeps the service connected; callers wait
 * for it to become non-null after the user grants the service.
 */
class AetherAccessibilityService : AccessibilityService() {
    override fun onServiceConnected() {
        super.onServiceConnected()
        instance = this
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
    }

    override fun onInterrupt() {
    }

    override fun onDestroy() {
        if (instance === this) instance = null
        super.onDestroy()
    }

    companion object {
        @JvmField
        @Volatile
        var instance: AetherAccessibilityService? = null
    }
}
