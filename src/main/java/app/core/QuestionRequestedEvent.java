/*
 * Immutable event carrying a question id. Equality and hash depend only on that id, and toString
 * renders it as QuestionRequested(questionId=...).
 */
package app.core;

public final class QuestionRequestedEvent implements ContextCompactedValue {
    public final String questionId;

    public QuestionRequestedEvent(String questionId) {
        // A null id is rejected here, which lets hashCode call questionId.hashCode() without a
        // null check.
        AppUtilsKt2.checkParameterNotNull(questionId, "questionId");
        this.questionId = questionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuestionRequestedEvent)) {
            return false;
        }
        if (!AppUtilsKt2.areEqual(this.questionId, ((QuestionRequestedEvent) obj).questionId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.questionId.hashCode();
    }

    @Override
    public final String toString() {
        return RepoUtils.joinWith(new StringBuilder("QuestionRequested(questionId="), this.questionId, ")");
    }
}
