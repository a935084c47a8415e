package app.chat

import kotlinx.coroutines.flow.MutableSharedFlow

/** Stream of app events that MainActivity stays subscribed to (see MainActivityStartupJob). */
object AppEvents {
    @JvmField
    val stream: MutableSharedFlow<Any> = MutableSharedFlow(extraBufferCapacity = 16)
}
