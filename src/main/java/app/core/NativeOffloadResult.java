/*
 * Value object that pairs an exit code with its output text, and compares instances by both
 * fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import app.core.Ll0;

public final class NativeOffloadResult {
    public final int exitCode;
    public final String output;

    public NativeOffloadResult(int exitCode, String output) {
        Ll0.x(output, "output");
        this.exitCode = exitCode;
        this.output = output;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NativeOffloadResult)) return false;
        NativeOffloadResult result = (NativeOffloadResult) other;
        if (this.exitCode != result.exitCode) return false;
        if (!Intrinsics.areEqual(this.output, result.output)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Both fields feed the hash, which keeps it consistent with equals. Example: exitCode 2
        // adds 62 to output.hashCode().
        return this.output.hashCode() + (Integer.hashCode(this.exitCode) * 31);
    }

    public String toString() {
        // The output is printed in full, without truncation.
        return "NativeOffloadResult(exitCode=" + this.exitCode + ", output=" + this.output + ")";
    }
}
