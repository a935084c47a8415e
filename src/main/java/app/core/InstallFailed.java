package app.core;

/**
 * An install that failed, with its message (missing from the first commit, written from its callers: RootfsInstaller
 * sets it on RootfsManager.archFlow, ComposeBlock2 reads it as a pack install's state and shows the message).
 */
public final class InstallFailed {
    public final String message;

    public InstallFailed(String message) {
        AppUtilsKt2.checkParameterNotNull(message, "message");
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof InstallFailed && this.message.equals(((InstallFailed) other).message);
    }

    @Override
    public int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public String toString() {
        return "InstallFailed(message=" + this.message + ")";
    }
}
