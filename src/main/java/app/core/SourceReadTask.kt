package app.core

class SourceReadTask(private val source: ViewModelState) {
    suspend fun run() {
        // Passes the value source holds when run starts to dismiss.
        QuestionGate.dismiss(source.value)
    }
}
