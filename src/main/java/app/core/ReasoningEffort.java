/*
 * Value holder for a nullable offValue string, used as a ReasoningEffortValue; equality, hashing
 * and toString are all based on that one field.
 */
package app.core;

public final class ReasoningEffort implements ReasoningEffortValue {
    public final String offValue;

    public ReasoningEffort(String offValue) {
        this.offValue = offValue;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ReasoningEffort) && AppUtilsKt2.objectsEqual(this.offValue, ((ReasoningEffort) obj).offValue);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A null offValue hashes to 0, so every null-valued instance shares one hash.
        String str = this.offValue;
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return StringBuilders.appendAndFinish(new StringBuilder("ReasoningEffort(offValue="), this.offValue, ")");
    }
}
