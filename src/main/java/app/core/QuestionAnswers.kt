package app.core

/**
 * The user's reply to one ask_user_question request: for each question, in order, the chosen or
 * typed answers (an empty list when a question was left unanswered).
 */
data class QuestionAnswers(val answers: List<List<String>>)
