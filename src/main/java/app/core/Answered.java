/*
 * Holds a list of answers as a value: equality and hash code come from the list alone, and
 * toString prints it wrapped as Answered(answers=...) with a closing parenthesis.
 */
package app.core;

import java.util.ArrayList;

public final class Answered extends AnswerBase {
    public final ArrayList answers;

    public Answered(ArrayList answers) {
        this.answers = answers;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Answered)) {
            return false;
        }
        return this.answers.equals(((Answered) other).answers);
    }

    public int hashCode() {
        return this.answers.hashCode();
    }

    public String toString() {
        return FormatUtils.appendAndClose(")", new StringBuilder("Answered(answers="), this.answers);
    }
}
