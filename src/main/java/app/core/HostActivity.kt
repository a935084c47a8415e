package app.core

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher

/** Base of the app's activities: a ComponentActivity whose back dispatcher callers reach by this name. */
open class HostActivity : ComponentActivity() {
    val backDispatcher: OnBackPressedDispatcher
        get() = onBackPressedDispatcher
}
