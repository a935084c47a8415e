/*
 * Completes key's gate with entries wrapped as one answer list.
 */
package app.core

private suspend fun saveEntries(key: String, entries: ArrayList<String>) {
    QuestionGate.complete(key, QuestionAnswers(listOf(entries)))
}
