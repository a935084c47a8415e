/*
 * Runs a one-shot coroutine body. When VoiceCorrectionEngine has a repository, the body calls that
 * repository's memoryDao as a WordSegmentFunction on a fixed string, then runs WordSegmenter on
 * another fixed string. Any throwable goes to cJ0.B, and a warning is logged when K31.a finds an
 * error in the result.
 */
package app.core;

import android.util.Log;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class VoiceWarmUpTask extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Ignores value and starts a fresh task with arity 2 on the given continuation.
        return new VoiceWarmUpTask(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((VoiceWarmUpTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The body never suspends; if obj carries a failure, throwOnFailure rethrows it before any
        // work.
        kotlin.ResultKt.throwOnFailure(obj);
        CorrectionRepository correctionRepository = VoiceCorrectionEngine.correctionRepository;
        if (correctionRepository != null) {
            Object result;
            try {
                WordSegmentFunction wordSegmentFunction = (WordSegmentFunction) correctionRepository.memoryDao;
                wordSegmentFunction.invoke("\u9884\u70ed\u5206\u8bcd\u8bcd\u5178");
                result = WordSegmenter.INSTANCE.segment("\u9884\u70ed");
            } catch (Throwable th) {
                result = cJ0.B(th);
            }
            Throwable error = K31.a(result);
            if (error != null) {
                Log.w("VoiceCorrectionEngine", "warmUp failed", error);
            }
        }
        return Unit.INSTANCE;
    }

    public VoiceWarmUpTask(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
