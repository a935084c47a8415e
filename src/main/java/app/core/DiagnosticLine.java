/*
 * Immutable value for one diagnostic line: a required summary, a failure flag and an optional
 * target with its key, compared and hashed on all four fields.
 */
package app.core;

public final class DiagnosticLine {
    public final boolean failure;
    public final String summary;
    public final String target;
    public final String targetKey;

    /**
     * Only summary is checked for null; target and targetKey may be null.
     */
    public DiagnosticLine(String summary, String target, String targetKey, boolean failure) {
        FunctionsJvm.checkParameterNotNull(summary, "summary");
        this.summary = summary;
        this.failure = failure;
        this.target = target;
        this.targetKey = targetKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiagnosticLine)) {
            return false;
        }
        DiagnosticLine diagnosticLine = (DiagnosticLine) obj;
        if (!FunctionsJvm.objectsEqual(this.summary, diagnosticLine.summary) || this.failure != diagnosticLine.failure || !FunctionsJvm.objectsEqual(this.target, diagnosticLine.target) || !FunctionsJvm.objectsEqual(this.targetKey, diagnosticLine.targetKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is built with multiplier 31 in the order summary, failure, target, targetKey,
        // and a null target or targetKey adds 0. For example, with both null the result is the
        // summary-and-failure part times 31.
        int iCombineBooleanHash = BackupUtils.combineBooleanHash(this.summary.hashCode() * 31, 31, this.failure);
        String str = this.target;
        int iHashCode = (iCombineBooleanHash + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.targetKey;
        return iHashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints under the name Line, not DiagnosticLine.
        StringBuilder sb = new StringBuilder("Line(summary=");
        sb.append(this.summary);
        sb.append(", failure=");
        sb.append(this.failure);
        sb.append(", target=");
        sb.append(this.target);
        sb.append(", targetKey=");
        return StringBuilders.build(sb, this.targetKey, ")");
    }
}
