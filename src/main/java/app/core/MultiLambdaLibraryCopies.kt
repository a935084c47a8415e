/*
 * Kinds of MultiLambda (app/core/MultiLambda.kt, one function object for several small bodies behind caseId)
 * that are copies of Compose library code, moved unchanged from MultiLambdaOther.kt. No file constructs them and
 * the real library serves what they stand for (javap of the build's jars, /work/main/target-all29/classpath.txt),
 * so this file stays out of the build under "copy of a library class":
 * - 8: foundation's DefaultPagerState.Saver restore (androidx.compose.foundation.pager.DefaultPagerState
 *   .Saver$lambda$2, internal): new DefaultPagerState(list[0] as Int, list[1] as Float, { list[2] as Int }), the
 *   same two casts and the list handed to the page-count lambda (ComposeContext here is that pager state);
 * - 25: runtime's GlobalSnapshot write observer (androidx.compose.runtime.snapshots.GlobalSnapshot._init_$lambda$2):
 *   under SnapshotKt.getLock(), every globalWriteObservers entry is invoked with the state, then Unit.
 */
package app.core

internal fun MultiLambda.invokeLibraryCopy(p1: Any?): Any? {
        when (`caseId`) {
          // p1 must be a list with an Int at index 0 and a Float at index 1.
          8 -> return ComposeContext((p1 as List<*>)[0] as Int, (p1 as List<*>)[1] as Float, SavedListLambda(0, p1))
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
