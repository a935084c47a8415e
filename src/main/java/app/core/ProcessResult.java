/*
 * Immutable record of a finished process: its exit code and its captured standard output and error
 * text. Equality and hashing use all three fields, and getCombinedOutput joins the two streams.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import app.core.Ll0;

public final class ProcessResult {
    public final String stdout;
    public final String stderr;
    public final int exitCode;

    /**
     * Argument order is exitCode, stdout, stderr, unlike the field declaration order, so callers
     * must pass the code first.
     */
    public ProcessResult(int exitCode, String stdout, String stderr) {
        Ll0.x(stdout, "stdout");
        Ll0.x(stderr, "stderr");
        this.exitCode = exitCode;
        this.stdout = stdout;
        this.stderr = stderr;
    }

    public final String getCombinedOutput() {
        // When stderr is empty, stdout is returned as is; otherwise the streams are joined by a
        // newline and passed through StringUtil.trim, e.g. stdout "ok" and stderr "warn" give the
        // joined text "ok\nwarn".
        if (this.stderr.length() != 0) {
            return StringUtil.trim(this.stdout + "\n" + stderr).toString();
        }
        String str = this.stdout;
        return str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProcessResult)) {
            return false;
        }
        ProcessResult procResult = (ProcessResult) obj;
        int exitCode = procResult.exitCode;
        if (this.exitCode != exitCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stdout, procResult.stdout)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stderr, procResult.stderr)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash starts from the exit code's hash times 31, folds in stdout, then adds stderr's
        // hash, matching the three fields that equals compares.
        int hash = HashUtils.combineStringHash(Integer.hashCode(this.exitCode) * 31, 31, this.stdout);
        return this.stderr.hashCode() + hash;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ProcessResult(exitCode=").append(this.exitCode).append(", stdout=").append(this.stdout);
        builder.append(", stderr=");
        builder.append(this.stderr);
        builder.append(")");
        return builder.toString();
    }
}
