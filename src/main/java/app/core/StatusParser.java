/*
 * Coroutine body that reads stored health records for a list of provider instance ids from
 * ScheduleStore preferences and publishes them as a map from id to ProviderStatus in a Compose
 * MutableState. Each field lives under a key built by ProviderHealthKeys.providerHealthKey from
 * the id and a field name: status, latency, error, code or testedAt. An id yields an entry only
 * when its status string parses to a StatusValue; the other fields are optional and parsed
 * leniently. The map replaces resultState's value in a single write after all ids are read.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.Map;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.Pair;

public final class StatusParser extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList instanceIds;
    public final ProviderHealthKeys statusRepo;
    public final MutableState resultState;

    public StatusParser(ArrayList instanceIds, ProviderHealthKeys statusRepo, MutableState resultState, Continuation completion) {
        super(2, completion);
        this.instanceIds = instanceIds;
        this.statusRepo = statusRepo;
        this.resultState = resultState;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new StatusParser(this.instanceIds, this.statusRepo, this.resultState, completion);
    }

    @Override
    public final Object invoke(Object p, Object p1) {
        StatusParser next = (StatusParser) this.create((CoroutineScope) p, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        next.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(result);

        ArrayList results = new ArrayList();
        for (String id : (ArrayList<String>) this.instanceIds) {
            ProviderHealthKeys repo = this.statusRepo;
            repo.getClass();
            AppUtilsKt2.checkParameterNotNull(id, "instanceId");

            String statusKey = ProviderHealthKeys.providerHealthKey(id, "status");
            ScheduleStore prefs = repo.store;
            String statusRaw = prefs.getPref(statusKey);

            ProviderStatus status = null;
            if (statusRaw != null) {
                Object parsed;
                // Any exception from StatusValue.valueOf is caught, turned into a Failure and then
                // into null, so an unreadable status skips this id instead of ending the loop.
                try {
                    parsed = StatusValue.valueOf(statusRaw);
                } catch (Throwable e) {
                    parsed = ComposeSupport.toFailure(e);
                }
                if (parsed instanceof Failure) parsed = null;
                StatusValue statusLevel = (StatusValue) parsed;
                if (statusLevel != null) {
                    String latencyRaw = prefs.getPref(ProviderHealthKeys.providerHealthKey(id, "latency"));
                    Long latency = latencyRaw != null ? StringUtils2.parseLongOrNull(latencyRaw) : null;

                    String errorRaw = prefs.getPref(ProviderHealthKeys.providerHealthKey(id, "error"));
                    // Blank error text is treated as missing, so whitespace-only values become
                    // null.
                    String error = (errorRaw == null || StringChecks.isBlank((CharSequence) errorRaw)) ? null : errorRaw;

                    String codeRaw = prefs.getPref(ProviderHealthKeys.providerHealthKey(id, "code"));
                    Integer code = codeRaw != null ? StringUtils2.parseIntOrNull(codeRaw) : null;

                    String testedAtRaw = prefs.getPref(ProviderHealthKeys.providerHealthKey(id, "testedAt"));
                    Long testedAt = testedAtRaw != null ? StringUtils2.parseLongOrNull(testedAtRaw) : null;

                    // A missing or unparsable testedAt becomes 0, while a missing latency or code
                    // stays null in the status.
                    long epoch = testedAt != null ? testedAt : 0L;
                    status = new ProviderStatus(statusLevel, latency, error, epoch, code);
                }
            }

            Pair entry = status != null ? new Pair(id, status) : null;
            if (entry != null) {
                results.add(entry);
            }
        }

        Map resultMap = MapUtils.toMap(results);
        this.resultState.setValue(resultMap);
        return Unit.INSTANCE;
    }
}
