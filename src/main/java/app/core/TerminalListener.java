package app.core;

/**
 * Receives the bytes the emulator answers to the program (status and device reports). Kind 0
 * writes them to the terminal session's input.
 */
public final class TerminalListener {
    /** What a kind-0 listener writes to: the terminal session (TerminalSession implements it once it compiles). */
    public interface Sink {
        void sendInput(byte[] bytes);
    }

    public final Object target;
    public final int kind;

    public TerminalListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public final void onResponse(byte[] bytes) {
        switch (this.kind) {
            case 0:
                ((Sink) this.target).sendInput(bytes);
                return;
            default:
                throw new NoMatchingBranchException(this.kind);
        }
    }
}
