package app.core

/** One question of an ask_user_question call (McpBridge.askUser), as QuestionParser parses it. */
typealias Question = QuestionPrompt

/** The question's text, which askUser quotes beside its answer. */
val QuestionPrompt.text: String get() = question

/** How an ask_user_question request ended, as McpBridge.askUser reports it to the model. */
sealed interface QuestionOutcome

/** The user submitted: for each question, in order, its answers. */
class AnsweredOutcome(val answers: List<List<String>>) : QuestionOutcome

/** The user closed the question without answering. */
object DismissedOutcome : QuestionOutcome

/** The request's time ran out (QuestionGate resumes the asker with no answers). */
object TimedOutOutcome : QuestionOutcome
