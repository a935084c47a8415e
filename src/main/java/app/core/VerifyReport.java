package app.core;

import java.util.Objects;

/**
 * Result of a mutation check of a verifier assertion: the verdict on the answer files, on an
 * untouched oracle copy and on a mutated copy (null when no mutation could be built), with detail
 * saying why a mutation could not be built.
 */
public final class VerifyReport {
    public final Verdict answer;
    public final Verdict oracle;
    public final Verdict mutation;
    public final String detail;

    public VerifyReport(Verdict answer, Verdict oracle, Verdict mutation, String detail) {
        this.answer = answer;
        this.oracle = oracle;
        this.mutation = mutation;
        this.detail = detail;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VerifyReport)) {
            return false;
        }
        VerifyReport report = (VerifyReport) other;
        return Objects.equals(this.answer, report.answer) && Objects.equals(this.oracle, report.oracle)
                && Objects.equals(this.mutation, report.mutation) && Objects.equals(this.detail, report.detail);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.answer, this.oracle, this.mutation, this.detail);
    }

    @Override
    public String toString() {
        return "VerifyReport(answer=" + this.answer + ", oracle=" + this.oracle + ", mutation=" + this.mutation + ", detail=" + this.detail + ")";
    }
}
