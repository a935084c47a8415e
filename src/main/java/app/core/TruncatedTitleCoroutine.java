/*
 * Coroutine that copies a TitleSource's title and summary into two Compose states, doing all its
 * work in one step without suspending. A null source leaves both states untouched; otherwise the
 * title is always written as is. invoke builds a copy through create and runs it at once.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import app.core.cJ0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TruncatedTitleCoroutine extends SuspendLambda implements ArtifactUploader {
    public final TitleSource source;
    public final MutableState titleState;
    public final MutableState summaryState;

    public TruncatedTitleCoroutine(TitleSource titleSource, MutableState titleState, MutableState summaryState, Continuation continuation) {
        super(2, continuation);
        this.source = titleSource;
        this.titleState = titleState;
        this.summaryState = summaryState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TruncatedTitleCoroutine(this.source, this.titleState, this.summaryState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TruncatedTitleCoroutine truncatedTitleCoroutine = (TruncatedTitleCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        truncatedTitleCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before any state is written.
        kotlin.ResultKt.throwOnFailure(obj);
        TitleSource titleSource = this.source;
        if (titleSource != null) {
            MutableState mutableState2 = this.titleState;
            String str = titleSource.title;
            mutableState2.setValue(str);
            String str2 = titleSource.summary;
            // A null summary keeps whatever summaryState already held rather than clearing it.
            if (str2 != null) {
                // The summary goes through StringUtil.truncate with 100 as its limit argument
                // before it is stored.
                this.summaryState.setValue(StringUtil.truncate(100, str2));
            }
        }
        return Unit.INSTANCE;
    }
}
