package com.priviren.app

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The Application: holds the app-wide scope and builds the service container at start. */
class AetherApp : Application() {
    val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    companion object {
        @JvmField
        val stable: Int = 0

        @JvmField
        val B: Int = 0
    }
}
