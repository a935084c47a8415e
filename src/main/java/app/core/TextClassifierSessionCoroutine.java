/*
 * Coroutine body that creates a text classification session for a helper's context, stores it on
 * the helper and returns it. The widget type given to the classification context follows the
 * repository enum's ordinal. The body never suspends, so invoke completes it inline.
 */
package app.core;

import android.content.Context;
import android.view.textclassifier.TextClassificationManager;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.NoWhenBranchMatchedException;

public final class TextClassifierSessionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextClassifierHelper request;

    public TextClassifierSessionCoroutine(TextClassifierHelper request, Continuation completion) {
        super(2, completion);
        this.request = request;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // create ignores the scope argument; the helper is the only captured state.
        return new TextClassifierSessionCoroutine(this.request, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((TextClassifierSessionCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(result);
        TextClassifierHelper helper = request;
        Context context = helper.context;
        TextClassificationManager textClassificationManager = context.getSystemService(TextClassificationManager.class);
        // Ordinal 0 maps to the edittext widget type and 1 to textview; any other ordinal throws.
        int ordinal = helper.repository.ordinal();
        String string;
        if (ordinal == 0) {
            string = "edittext";
        } else {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            string = "textview";
        }
        TextApi.noOpSecond();
        // The context builder takes the app's package name and that widget type; the new session
        // replaces any earlier one held in classifier.
        helper.classifier = textClassificationManager.createTextClassificationSession(TextApi.newClassificationContextBuilder(context.getPackageName(), string).build());
        return helper.classifier;
    }
}
