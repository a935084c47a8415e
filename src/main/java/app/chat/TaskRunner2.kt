/*
 * Wraps a TaskSource so that invoking the runner calls source.execute().
 */
package app.chat

class TaskRunner2(val source: TaskSource) {
    suspend operator fun invoke() {
        source.execute()
    }
}
