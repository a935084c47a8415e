package app.core;

/**
 * Has no suspension point. The result is whatever packageFile.delete() returns, boxed as a
 * Boolean.
 */
public final class DeleteTaskCoroutine extends tn1 implements Td0 {
    public final BackupSummary summary;

    public DeleteTaskCoroutine(BackupSummary backupSummary, oU continuation) {
        super(2, continuation);
        this.summary = backupSummary;
    }

    @Override
    public final oU create(Object obj, oU continuation) {
        return new DeleteTaskCoroutine(this.summary, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteTaskCoroutine) create((iV) obj, (oU) obj2)).invokeSuspend(uG1.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kV coroutineSingletons = kV.COROUTINE_SUSPENDED;
        cJ0.i0(obj);
        return Boolean.valueOf(this.summary.packageFile.delete());
    }
}
