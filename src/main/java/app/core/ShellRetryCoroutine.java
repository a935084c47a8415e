/*
 * Coroutine body that starts a persistent shell. If the shell is not ready afterwards and seccomp
 * has not already been disabled, it checks whether the failure looks like a fork error or an early
 * signal exit. In either case it restarts once with the no-seccomp flag set. It reads the process
 * exit value, falling back to the session's last recorded code, and copies the shell's buffered
 * output under its lock. The body never suspends, so invoke runs it to completion inline.
 */
package app.core;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class ShellRetryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final ShellSession shell;

    public ShellRetryCoroutine(ShellSession shellHolder, Continuation completion) {
        super(2, completion);
        this.shell = shellHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ShellRetryCoroutine shellRetry = new ShellRetryCoroutine(shell, completion);
        shellRetry.scope = value;
        return shellRetry;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ShellRetryCoroutine shellRetryCoroutine = (ShellRetryCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        shellRetryCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String output;
        Object exitCode;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // elapsed covers only the first startShell call and feeds the 1500 ms early-signal window.
        long startTime = System.currentTimeMillis();
        ShellSession.startShell(shell);
        long elapsed = System.currentTimeMillis() - startTime;
        if (!shell.noSeccomp && !shell.isReady()) {
            ShellSession shellHolder = shell;
            try {
                Process process = shellHolder.process;
                // Process.exitValue throws while the process is still running; the catch turns
                // that into a Failure, which is then treated like no value.
                exitCode = process != null ? new Integer(process.exitValue()) : null;
            } catch (Throwable th) {
                exitCode = ComposeSupport.toFailure(th);
            }
            if (exitCode instanceof Result.Failure) {
                exitCode = null;
            }
            Integer num = (Integer) exitCode;
            // Falls back to lastExitCode when the live process gives nothing.
            exitCode = num == null ? shellHolder.lastExitCode : num;
            ShellSession shellHolder2 = shell;
            // The buffer is copied to a String while holding outputLock.
            synchronized (shellHolder2.outputLock) {
                output = shellHolder2.outputBuffer.toString();
            }
            AppUtilsKt2.requireNonNullNamed(output, "synchronized(...)");
            boolean forkFailure = ProotRetryPolicy.isForkFailure(output);
            // An early signal is a listed exit code seen within 1500 ms of start; for example, a
            // listed code after 800 ms qualifies, but the same code after 2000 ms does not.
            boolean earlySignal = exitCode != null && ProotRetryPolicy.earlySignalExitCodes.contains(exitCode) && elapsed < 1500;
            if (forkFailure || earlySignal) {
                Logger3 logger3 = Logger3.INSTANCE;
                logger3.info("PersistentShell", forkFailure ? "[proot-retry] shell died with fork ENOSYS — retrying with PROOT_NO_SECCOMP=1" : ProotRetryPolicy.retryMessage((Integer) exitCode, elapsed, "persistent shell startup"));
                shell.noSeccomp = true;
                ShellSession.startShell(shell);
                // Success is only logged; a second failure gets no further handling here.
                if (shell.isReady()) {
                    logger3.info("PersistentShell", "[proot-retry] persistent shell came up with PROOT_NO_SECCOMP=1 — this device needs the seccomp workaround (GH#186)");
                }
            }
        }
        return Unit.INSTANCE;
    }
}
