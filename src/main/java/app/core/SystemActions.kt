package app.core

import android.content.Context

/**
 * The accessibility repair row's way without Shizuku (StateAction kind 23; missing from the first commit, written from
 * that caller and the row's footer, "turn it off and on again in the system settings"): Android's accessibility settings.
 */
object SystemActions {
    @JvmStatic
    fun requestPermission(context: Context) = AppHelpers4.openAccessibilitySettings(context)
}
