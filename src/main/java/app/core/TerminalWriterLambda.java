/*
 * One-argument function whose behaviour depends on kind; all kinds share an emulator and a
 * session. Kind 0 installs a TerminalListener for the session on the emulator and returns an
 * IndexedAction wrapping the emulator. Kind 1 sends raw bytes, and any other kind sends a single
 * character as an escape sequence.
 */
package app.core;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class TerminalWriterLambda implements UnaryFunction {
    public final int kind;
    public final TerminalEmulator mEmulator;
    public final TerminalSession mSession;

    public TerminalWriterLambda(TerminalEmulator terminalEmulator, TerminalSession terminalSession, int kind) {
        this.kind = kind;
        this.mEmulator = terminalEmulator;
        this.mSession = terminalSession;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        TerminalSession terminalSession = this.mSession;
        TerminalEmulator terminalEmulator = this.mEmulator;
        switch (this.kind) {
            case 0:
                CoroutineContext scope = (CoroutineContext) obj;
                AppUtilsKt2.checkParameterNotNull((Object) scope, "$this$DisposableEffect");
                terminalEmulator.listener = new TerminalListener(terminalSession, 0);
                return new IndexedAction(24, terminalEmulator);
            case 1:
                byte[] bytes = (byte[]) obj;
                AppUtilsKt2.checkParameterNotNull((Object) bytes, "bytes");
                // The scroll offset is reset to 0 before any input is sent, in both input kinds.
                terminalEmulator.setScrollOffset(0);
                terminalSession.sendInput(bytes);
                return unit;
            default:
                char charValue = ((Character) obj).charValue();
                // For 'A' with insertMode false the session receives 27, 91, 65. The char is
                // narrowed to one byte, so only its low eight bits are sent.
                terminalEmulator.setScrollOffset(0);
                // ESC O in application cursor mode, ESC [ otherwise
                terminalSession.sendInput(ArrayUtils.plus((terminalEmulator.insertMode ? new byte[]{27, 79} : new byte[]{27, 91}), new byte[]{(byte) charValue}));
                return unit;
        }
    }
}
