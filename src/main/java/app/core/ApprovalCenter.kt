package app.core

/** How an approval request ended. */
sealed interface ApprovalOutcome

/** The user answered; one list of chosen values per question. */
data class ApprovalAnswered(val answers: List<List<String>>) : ApprovalOutcome

/** The user closed the request without answering. */
object ApprovalDismissed : ApprovalOutcome

/** Nobody answered before the timeout. */
object ApprovalTimedOut : ApprovalOutcome

/**
 * Asks the user to allow an action (a connector write) through the question queue the chat screen
 * shows ([QuestionGate]): one question whose options are "approve" and "deny".
 */
object ApprovalCenter {
    suspend fun requestApproval(sessionId: String, request: ApprovalRequest, timeoutMillis: Long): ApprovalOutcome {
        val answers = QuestionGate.ask(
            ownerId = sessionId,
            questions = listOf(
                QuestionPrompt(0,
                    "Allow ${request.actionRef}? ${request.resourceLabel}",
                    "Approval",
                    listOf(QuestionOption(label = "approve"), QuestionOption(label = "deny")),
                ),
            ),
            timeoutMillis = timeoutMillis,
            approval = request,
        )
        // QuestionGate resumes with null only when the timeout closes the request, with DISMISSED when the user closes it.
        return if (answers == null) ApprovalTimedOut else if (answers === QuestionGate.DISMISSED) ApprovalDismissed else ApprovalAnswered(answers.answers)
    }
}
