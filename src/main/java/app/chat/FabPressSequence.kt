/*
 * Dispatches a FAB press, waits 100 ms, then dispatches its settle event.
 */
package app.chat

import kotlinx.coroutines.delay

suspend fun fabPressSequence(pressHandler: ActionHost
        ) {
  pressHandler.dispatch(
      "FAB-DOWN", 0, 0
              )
  delay(timeMillis = 100L)

  pressHandler.dispatch(
      "FAB-DOWN/settle", 0, 0
              )
}
