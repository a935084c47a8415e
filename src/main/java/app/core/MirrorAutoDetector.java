/*
 * Runs as a two-argument suspend lambda. invoke builds a fresh copy bound to the same context and
 * runs invokeSuspend straight away. That body walks MirrorService.ENTRIES and reads and writes the
 * shared results, selectedMirrors and autoSelected maps of MirrorSettings. It contains no
 * suspension point, so it completes in one call and returns Unit.
 */
package app.core;

import android.content.Context;
import android.util.Log;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.enums.EnumEntriesList;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * For every mirror service, applies the first speed test result that produced a measurement,
 * unless that mirror is excluded.
 */
public final class MirrorAutoDetector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context appContext;

    public MirrorAutoDetector(Context context, Continuation continuation) {
        super(2, continuation);
        this.appContext = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MirrorAutoDetector(appContext, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance bound to the same context and runs its body directly;
        // because the body never suspends, Unit is returned without waiting.
        MirrorAutoDetector detector = (MirrorAutoDetector) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        detector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in on resume is rethrown here, before any mirror is touched.
        KotlinRuntime.throwOnFailure(result);
        EnumEntriesList services = MirrorService.ENTRIES;
        services.getClass();
        EntriesIterator serviceIterator = new EntriesIterator(0, services);
        while (serviceIterator.hasNext()) {
            MirrorService service = (MirrorService) serviceIterator.next();
            Iterable results = (List) MirrorSettings.results.get(service);
            if (results != null) {
                Iterator resultIterator = results.iterator();
                Object candidate;
                // Scans results in list order and stops at the first one with a non-null
                // measurement. If none has one, candidate ends as null and the service is left
                // untouched.
                do {
                    if (!resultIterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = resultIterator.next();
                } while (((SpeedTestResult) candidate).measurement == null);
                SpeedTestResult measured = (SpeedTestResult) candidate;
                if (measured != null) {
                    Mirror mirror = measured.mirror;
                    // An excluded winner leaves the service's previous selection in place; later
                    // measured results are not tried.
                    if (!mirror.excluded) {
                        MirrorSettings settings = MirrorSettings.INSTANCE;
                        MirrorSettings.selectedMirrors.put(service, mirror.id);
                        MirrorSettings.autoSelected.put(service, Boolean.TRUE);
                        Context context = this.appContext;
                        // The shared maps are written first; the selection for this one service is
                        // then persisted and applied.
                        MirrorSettings.persistSelection(context, service);
                        MirrorSettings.applySelection(context, service);
                    }
                }
            }
        }
        Log.i("MirrorSpeedTest", "Auto mirror detection applied");
        return Unit.INSTANCE;
    }
}
