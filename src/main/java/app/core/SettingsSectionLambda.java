/*
 * Composable body for a settings section, with two variants chosen by caseIndex: 0 and any other
 * value. Each variant renders one VoiceOption per ModelEntry2 in items, passing a click handler
 * that is remembered per entry and bound to the shared callback state. Index 0 passes true and
 * handler variant 1; every other index passes false and handler variant 2.
 */
package app.core;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.MutableState;

import app.core.Ll0;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SettingsSectionLambda implements Function3 {
    public final int caseIndex;
    public final ArrayList items;
    public final MutableState callback;

    /**
     * Parameter order is list, state, index, while the fields are declared index first.
     */
    public SettingsSectionLambda(ArrayList list, MutableState mutableState2, int i) {
        this.caseIndex = i;
        this.items = list;
        this.callback = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.caseIndex) {
            case 0:
                ColumnScope cardScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Ll0.x(cardScope, "$this$SettingsSection");
                // The whole body is skipped only when the flags have bit 0 clear and bit 4 set,
                // e.g. 16 & 17 == 16, and the composer allows skipping; a value of 17 or 0 always
                // renders.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    for (ModelEntry2 modelEntry2 : (ArrayList<ModelEntry2>) this.items) {
                        // One replace group per item with a fixed key keeps each remembered
                        // handler in its own slot, even though the loop runs a varying number of
                        // times.
                        composer.startReplaceGroup(870344984);
                        boolean changed = composer.changedInstance(modelEntry2);
                        Object remembered = composer.rememberedValue();
                        // A new handler is created only on first composition, when the slot is
                        // Empty, or when a different entry instance is in this position; otherwise
                        // the remembered handler is reused.
                        if (changed || remembered == ComposerDefaults.Empty) {
                            Function1 modelEntryClickHandler = new ModelEntryClickHandler(modelEntry2, this.callback, 1);
                            composer.updateRememberedValue(modelEntryClickHandler);
                            remembered = modelEntryClickHandler;
                        }
                        composer.endReplaceGroup();
                        AppHelpers4.VoiceOption(modelEntry2, true, (Function1) remembered, composer, 48);
                    }
                }
                return Unit.INSTANCE;
            // Every caseIndex other than 0 lands here, so an unexpected index renders the false
            // variant rather than failing.
            default:
                ColumnScope cardScope2 = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Ll0.x(cardScope2, "$this$SettingsSection");
                if ((intValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    for (ModelEntry2 modelEntry22 : (ArrayList<ModelEntry2>) this.items) {
                        composer2.startReplaceGroup(870353624);
                        boolean changed = composer2.changedInstance(modelEntry22);
                        Object remembered = composer2.rememberedValue();
                        if (changed || remembered == ComposerDefaults.Empty) {
                            Function1 modelEntryClickHandler2 = new ModelEntryClickHandler(modelEntry22, this.callback, 2);
                            composer2.updateRememberedValue(modelEntryClickHandler2);
                            remembered = modelEntryClickHandler2;
                        }
                        composer2.endReplaceGroup();
                        AppHelpers4.VoiceOption(modelEntry22, false, (Function1) remembered, composer2, 48);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
