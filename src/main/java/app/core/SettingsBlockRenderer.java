/*
 * A composable lambda with two behaviours, chosen by variant. Variant 0 renders the provider
 * settings body. When $ready is true it calls readyContent; otherwise it calls editorContent with
 * callbacks remembered in the composition. Any other variant wraps a new variant-0 renderer,
 * carrying the same captured values, inside a settings card. Both variants skip their body when
 * the change mask and composer allow it.
 */
package app.core;
import app.chat.StateUpdateLambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SettingsBlockRenderer implements TripleFunction {
    public final boolean $ready;
    public final ProviderInstance $p;
    public final SettingsStore $ss;
    public final MutableState $v;
    public final String $value;
    public final MutableState $vg;
    public final MutableState $vl;
    public final MutableState $vm;

    /**
     * Selects the branch in invoke: 0 draws the settings body, and any other value draws the card
     * that hosts a variant-0 instance.
     */
    public final int variant;

    /**
     * The parameter order differs from the field order. The fourth argument becomes $vg, and the
     * sixth to eighth become $v, $vl and $vm.
     */
    public SettingsBlockRenderer(boolean z, ProviderInstance providerInstance, SettingsStore settingsStore, MutableState mutableState2, String str, MutableState mutableState22, MutableState mutableState23, MutableState mutableState24, int i) {
        this.variant = i;
        this.$ready = z;
        this.$p = providerInstance;
        this.$ss = settingsStore;
        this.$vg = mutableState2;
        this.$value = str;
        this.$v = mutableState22;
        this.$vl = mutableState23;
        this.$vm = mutableState24;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // Skips only when the mask's bits under 0x11 read exactly 0x10 and the composer
                // allows skipping. For example, 0x12 & 0x11 = 0x10 skips, while 0x13 & 0x11 = 0x11
                // does not.
                if ((intValue & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ProviderInstance p = this.$p;
                    boolean ready = this.$ready;
                    SettingsStore ss = this.$ss;
                    MutableState vg = this.$vg;
                    if (ready) {
                        // The two branches open groups with different keys, so their remembered
                        // values stay apart when $ready flips.
                        composer.startReplaceGroup(1343047676);
                        Set items = ProviderSettingsUi.ITEMS;
                        ProviderSettingsUi.readyContent(p, (String) vg.getValue(), ss, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1343329993);
                        Set items = ProviderSettingsUi.ITEMS;
                        String currentValue = (String) vg.getValue();
                        MutableState v = this.$v;
                        boolean vFlag = (Boolean) v.getValue();
                        composer.startReplaceGroup(-510851598);
                        Object remembered = composer.rememberedValue();
                        SharedCompanion empty = ComposerStatics.EMPTY;
                        // Compared against the EMPTY sentinel, this callback is created on first
                        // composition and reused afterwards, because it depends only on the state
                        // holder v.
                        if (remembered == empty) {
                            remembered = new StateLambda(v, 7);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 vAction = (Function0) remembered;
                        composer.endReplaceGroup();
                        MutableState vl = this.$vl;
                        boolean vlFlag = (Boolean) vl.getValue();
                        MutableState vm = this.$vm;
                        String vmText = (String) vm.getValue();
                        composer.startReplaceGroup(-510846037);
                        Object remembered2 = composer.rememberedValue();
                        if (remembered2 == empty) {
                            remembered2 = new StateUpdateLambda(vm, 14);
                            composer.updateRememberedValue(remembered2);
                        }
                        Function1 vmAction = (Function1) remembered2;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(-510843978);
                        // Rebuilt whenever vg changes, since this SettingsStateLambda captures vg.
                        // Changes to vl or vm alone do not rebuild it.
                        boolean vgChanged = composer.changed(vg);
                        Object remembered3 = composer.rememberedValue();
                        if (vgChanged || remembered3 == empty) {
                            remembered3 = new SettingsStateLambda(vl, vg, vm, 1);
                            composer.updateRememberedValue(remembered3);
                        }
                        Function0 firstAction = (Function0) remembered3;
                        Object remembered4 = BackupUtils.nextGroupRememberedValue(-510838529, composer, false);
                        // Remembered only once, with no change key, so it keeps the vl, vm and v
                        // instances from first composition.
                        if (remembered4 == empty) {
                            remembered4 = new SettingsStateLambda(vl, vm, v, 2);
                            composer.updateRememberedValue(remembered4);
                        }
                        Function0 secondAction = (Function0) remembered4;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(-510831530);
                        boolean ssChanged = composer.changedInstance(ss);
                        String value = this.$value;
                        // The non-short-circuit | makes every changed call run on each
                        // composition. With || a short circuit could skip some calls and leave the
                        // composer's recorded slots out of step.
                        boolean anyChanged = ssChanged | composer.changed(value) | composer.changed(vg) | composer.changedInstance(p);
                        Object remembered5 = composer.rememberedValue();
                        if (anyChanged || remembered5 == empty) {
                            ProviderSettingsAction action = new ProviderSettingsAction(this.$ss, value, p, this.$vm, this.$vg, this.$vl, this.$v);
                            composer.updateRememberedValue(action);
                            remembered5 = action;
                        }
                        Function0 thirdAction = (Function0) remembered5;
                        composer.endReplaceGroup();
                        ProviderSettingsUi.editorContent(currentValue, vFlag, vAction, vlFlag, vmText, vmAction, firstAction, secondAction, thirdAction, composer, 12779904);
                        composer.endReplaceGroup();
                    }
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                if ((intValue & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String value = this.$value;
                    ProviderInstance p = this.$p;
                    MutableState vl = this.$vl;
                    MutableState vm = this.$vm;
                    boolean ready = this.$ready;
                    SettingsStore ss = this.$ss;
                    MutableState vg = this.$vg;
                    MutableState v = this.$v;
                    // The inner renderer is remembered under key 2040744124 and passed as the
                    // card's content. Its arguments repeat the constructor order exactly, so every
                    // field keeps its value in the new instance.
                    SettingsCards.settingsCardBlock(null, ComposableLambdas.rememberLambda(2040744124, new SettingsBlockRenderer(ready, p, ss, vg, value, v, vl, vm, 0), composer), composer, 48);
                }
                return unit;
            }
        }
    }
}
