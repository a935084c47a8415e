package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The logs screen's tab asked for by an app link (aether://settings/logs?tab=...), set by parseAppRoute. */
object GroupId {
    val requestedTab: MutableState<String?> = mutableStateOf(null)
}
