package app.core;

import app.core.Ll0;
import app.core.SM;
import app.core.uG1;
import java.util.ArrayList;

/**
 * Settings section content; caseIndex 0 and other values differ only in group key, handler variant
 * (1 or 2) and the flag passed to VoiceOption.
 */
public final class SettingsSectionLambda implements ComposableContent {
    public final int caseIndex;
    public final ArrayList items;
    public final MutableState2 callback;

    public SettingsSectionLambda(ArrayList list, MutableState2 mutableState2, int i) {
        this.caseIndex = i;
        this.items = list;
        this.callback = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.caseIndex) {
            case 0:
                CardScope cardScope = (CardScope) obj;
                SM composer = (SM) obj2;
                int intValue = ((Number) obj3).intValue();
                Ll0.x(cardScope, "$this$SettingsSection");
                // Body is skipped only when bit 0 of the flags is clear, bit 4 is set and the
                // composer allows skipping.
                if ((intValue & 17) == 16 && composer.D()) {
                    composer.U();
                } else {
                    for (ModelEntry2 modelEntry2 : (ArrayList<ModelEntry2>) this.items) {
                        // Each case uses its own group key so the two variants keep separate
                        // remembered slots.
                        composer.a0(870344984);
                        // The click handler is remembered per entry and rebuilt only when the
                        // entry changed or nothing was stored yet.
                        boolean changed = composer.h(modelEntry2);
                        Object remembered = composer.O();
                        if (changed || remembered == ComposerDefaults.Empty) {
                            Callback modelEntryClickHandler = new ModelEntryClickHandler(modelEntry2, this.callback, 1);
                            composer.l0(modelEntryClickHandler);
                            remembered = modelEntryClickHandler;
                        }
                        // Closes the group opened by a0 for this entry; every loop pass must open
                        // and close exactly one group.
                        composer.p(false);
                        AppHelpers4.VoiceOption(modelEntry2, true, (Callback) remembered, composer, 48);
                    }
                }
                return uG1.a;
            default:
                CardScope cardScope2 = (CardScope) obj;
                SM composer2 = (SM) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Ll0.x(cardScope2, "$this$SettingsSection");
                if ((intValue2 & 17) == 16 && composer2.D()) {
                    composer2.U();
                } else {
                    for (ModelEntry2 modelEntry22 : (ArrayList<ModelEntry2>) this.items) {
                        // Different key from case 0, so handlers remembered by one variant are
                        // never reused by the other.
                        composer2.a0(870353624);
                        boolean changed = composer2.h(modelEntry22);
                        Object remembered = composer2.O();
                        if (changed || remembered == ComposerDefaults.Empty) {
                            Callback modelEntryClickHandler2 = new ModelEntryClickHandler(modelEntry22, this.callback, 2);
                            composer2.l0(modelEntryClickHandler2);
                            remembered = modelEntryClickHandler2;
                        }
                        composer2.p(false);
                        AppHelpers4.VoiceOption(modelEntry22, false, (Callback) remembered, composer2, 48);
                    }
                }
                return uG1.a;
        }
    }
}
