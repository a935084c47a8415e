/*
 * Composable lambda that shows an options menu whose click callback opens screen content. The
 * callback is remembered in the composition, so a new one is built only when its inputs change.
 * The whole body is skipped when Compose reports that nothing changed.
 */
package app.core;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenLambda implements Function2 {
    public final Context context;
    public final ScreenStateHolder stateHolder;
    public final Thunk content;
    public final String title;
    public final UnaryFunction onChange;
    public final MutableState onBack;
    public final MutableState onSave;
    public final MutableState onRestore;

    public ComposeScreenLambda(Context context, ScreenStateHolder stateHolder, Thunk content, String title, UnaryFunction onChange, MutableState onBack, MutableState onSave, MutableState onRestore) {
        this.context = context;
        this.stateHolder = stateHolder;
        this.content = content;
        this.title = title;
        this.onChange = onChange;
        this.onBack = onBack;
        this.onSave = onSave;
        this.onRestore = onRestore;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the changed value equal 2 and the composer allows skipping, the
        // body is skipped and the previous output kept.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(938360204);
            // Only context, stateHolder, content, title and onChange are compared. If any differs,
            // or nothing was remembered yet, a new ScreenContentLambda is built and stored in the
            // slot.
            boolean invalid = composer.changed(this.context) | composer.changed(this.stateHolder) | composer.changedInstance(this.content) | composer.changedInstance(this.title) | composer.changedInstance(this.onChange);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == RememberedSlots.EMPTY) {
                remembered = new ScreenContentLambda(this.context, this.onBack, this.stateHolder, this.onSave, this.onRestore, this.content, this.title, this.onChange, 1);
                composer.updateRememberedValue(remembered);
            }
            Thunk onClick = (Thunk) remembered;
            composer.endReplaceGroup();
            ComposeUtils.showOptionsMenuPlain(onClick, null, false, null, null, null, null, null, null, ContentPlaceholder.INSTANCE, composer, 805306368, 510);
        }
        return Unit.INSTANCE;
    }
}
