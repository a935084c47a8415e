package app.core;

import app.core.cJ0;
import app.core.iV;
import app.core.kV;
import app.core.oU;
import app.core.uG1;

/**
 * Copies a title source into UI state; the body never suspends, so it finishes in one call.
 */
public final class TruncatedTitleCoroutine extends SuspendLambdaBase implements ArtifactUploader {
    public final TitleSource source;
    public final MutableState2 titleState;
    public final MutableState2 summaryState;

    public TruncatedTitleCoroutine(TitleSource titleSource, MutableState2 titleState, MutableState2 summaryState, oU continuation) {
        super(2, continuation);
        this.source = titleSource;
        this.titleState = titleState;
        this.summaryState = summaryState;
    }

    @Override
    public final oU create(Object obj, oU continuation) {
        return new TruncatedTitleCoroutine(this.source, this.titleState, this.summaryState, continuation);
    }

    /**
     * A fresh instance is created per call and run directly; the result is always unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        TruncatedTitleCoroutine truncatedTitleCoroutine = (TruncatedTitleCoroutine) create((iV) obj, (oU) obj2);
        uG1 unit = uG1.a;
        truncatedTitleCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kV coroutineSingletons = kV.COROUTINE_SUSPENDED;
        cJ0.i0(obj);
        TitleSource titleSource = this.source;
        // A null source leaves both title and summary state unchanged.
        if (titleSource != null) {
            MutableState2 mutableState2 = this.titleState;
            String str = titleSource.title;
            // Title is written as-is, even when null.
            mutableState2.setValue(str);
            String str2 = titleSource.summary;
            // A null summary keeps whatever summary was shown before; otherwise it is passed
            // through truncate with limit 100.
            if (str2 != null) {
                this.summaryState.setValue(StringUtil.truncate(100, str2));
            }
        }
        return uG1.a;
    }
}
