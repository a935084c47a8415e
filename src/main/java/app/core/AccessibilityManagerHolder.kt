/*
 * Exposes the system AccessibilityManager, fetched once from the given context when the holder is
 * constructed.
 */
package app.core

import android.view.accessibility.AccessibilityManager

class AccessibilityManagerHolder(context: android.content.Context) : AccessibilityHolder {
    val accessibilityManager: AccessibilityManager =
        context.getSystemService(android.content.Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
}
