/*
 * Coroutine that pushes an externally supplied text into two Compose states. Only when the text
 * differs from the last synced value does it write the text to both the synced and the editable
 * state. Edits held only in the editable state therefore survive until the outside text changes.
 * The body has no suspension point and finishes during invoke.
 */
package app.core;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class StringStateSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $syncedText$delegate;
    public final MutableState $editableText$delegate;
    public final String $text;

    public StringStateSync(String text, MutableState syncedText, MutableState editableText, Continuation continuation) {
        super(2, continuation);
        this.$text = text;
        this.$syncedText$delegate = syncedText;
        this.$editableText$delegate = editableText;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StringStateSync(this.$text, this.$syncedText$delegate, this.$editableText$delegate, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        StringStateSync sync = (StringStateSync) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body's result is discarded and Unit is returned.
        sync.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineResults.throwOnFailure(obj);
        float size = BubbleDimensions.size;
        MutableState syncedText = this.$syncedText$delegate;
        String value = (String) syncedText.getValue();
        String text = this.$text;
        // Example: with synced a, editable ab and text a, both states are left alone. With text b,
        // both are set to b and the ab edit is dropped.
        if (!RuntimeChecks.areEqual(text, value)) {
            syncedText.setValue(text);
            this.$editableText$delegate.setValue(text);
        }
        return Unit.INSTANCE;
    }
}
