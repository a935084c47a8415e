/*
 * Kinds of MultiLambda (app/core/MultiLambda.kt, one function object for several small bodies behind caseId)
 * that no file constructs, moved unchanged. They belong to MultiLambda.invoke and move back there once what
 * they read exists:
 * - 0: OpItem (no file holds it);
 * - 8: ComposeContext(Int, Float, SavedListLambda) - the Saver restore of a pager state, from a copy of Compose
 *   foundation's DefaultPagerState (internal in the real library);
 * - 20: ScopeInfo (no file of app.core holds it);
 * - 25: GraphicsState.lock/listeners - the global snapshot lock and write observers of a Compose runtime copy
 *   (internal in the real library).
 */
package app.core

internal fun MultiLambda.invokeOther(p1: Any?): Any? {
        when (`caseId`) {
          0 -> return (p1 as OpItem).value
          // p1 must be a list with an Int at index 0 and a Float at index 1.
          8 -> return ComposeContext((p1 as List<*>)[0] as Int, (p1 as List<*>)[1] as Float, SavedListLambda(0, p1))
          20 -> { val s = p1 as ScopeInfo; return "/var/aether/" + s.id }
          25 -> {
            // Listeners run while the lock is held, so a slow listener holds up anyone else
            // waiting on GraphicsState.lock.
            synchronized(GraphicsState.lock) {
              val listeners = GraphicsState.listeners
              for (i in 0 until listeners.size) {
                (listeners[i] as UnaryFunction).invoke(p1)
              }
            }
            return Unit
          }
        }
        return null
}
