// Variant 0 and the default branch of LogCleanupContent (app/core/LogCleanupContent.java, four composable bodies R8
// merged behind a variant switch), with the class's fields and constructor: two buttons beside the delete-logs text
// (variant 1), each running a LogCleanupAction (kinds 2 and 3) with its label from MenuSingletons.lambdaOptions and
// MenuSingletons2.lambdaDialog. LogCleanupAction and both label holders are in no file, and no file constructs these
// variants (the logs screen that would hold the dialog is not in the sources). They belong to LogCleanupContent and
// move back there, body unchanged, once those compile.
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class LogCleanupContentOther implements Function2 {
    public final int variant;
    public final Context context;
    public final MutableState sizeProvider;

    public LogCleanupContentOther(Context context, MutableState mutableState2, int i) {
        this.variant = i;
        this.context = context;
        this.sizeProvider = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // When the low two change bits equal 2 no input has changed, so a composer that is
                // skipping can skip the whole group.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(938378535);
                    Context context = this.context;
                    boolean changedInstance = composer.changedInstance(context);
                    Object rememberedValue = composer.rememberedValue();
                    // The action is rebuilt only when the Context instance changes or when the
                    // slot still holds ThemeDefaults2.defaultSpacing. Otherwise the remembered
                    // instance is reused across recompositions.
                    if (changedInstance || rememberedValue == ThemeDefaults2.defaultSpacing) {
                        // The last argument is 2 here and 3 in the default branch. Each value
                        // stays paired with its own menu.
                        rememberedValue = new LogCleanupAction(context, this.sizeProvider, 2);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Thunk thunk = (Thunk) rememberedValue;
                    composer.endReplaceGroup();
                    ComposeUtils.showOptionsMenuPlain(thunk, null, false, null, null, null, null, null, null, MenuSingletons.lambdaOptions, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                if ((intValue4 & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    composer4.startReplaceGroup(115354871);
                    Context context2 = this.context;
                    boolean changedInstance2 = composer4.changedInstance(context2);
                    Object rememberedValue2 = composer4.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == ThemeDefaults2.defaultSpacing) {
                        rememberedValue2 = new LogCleanupAction(context2, this.sizeProvider, 3);
                        composer4.updateRememberedValue(rememberedValue2);
                    }
                    Thunk thunk2 = (Thunk) rememberedValue2;
                    composer4.endReplaceGroup();
                    ComposableHelpers.showMenu(thunk2, null, false, null, null, null, null, null, null, MenuSingletons2.lambdaDialog, composer4, 805306368, 510);
                }
                return Unit.INSTANCE;
        }
    }
}
