/*
 * Failure value pairing an integer error code with a message, with value equality and a
 * Failed(...) text form.
 */
package app.core;

public final class FailedState3 implements Tagged3 {
    public final int errCode;
    public final String message;

    public FailedState3(int i, String str) {
        this.errCode = i;
        this.message = str;
    }
    @Override
    public final boolean equals(Object object) {
        if(this == object) { return true; }
        if(!(object instanceof FailedState3)) { return false; }
        if(this.errCode != ((FailedState3)object).errCode) { return false; }
        if(!AppUtilsKt2.objectsEqual(this.message, ((FailedState3)object).message)) { return false; }
        return true;
    }

    @Override
    public final int hashCode() {
        // equals accepts a null message but this call does not, so message must be non-null for
        // hashing; errCode is weighted by 31.
        return this.message.hashCode() + Integer.hashCode(this.errCode) * 31;
    }
    @Override
    public final String toString() {
        return "Failed(errCode=" + this.errCode + ", message=" + this.message + ")";
    }
}
