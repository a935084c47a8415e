/*
 * Gives composable content, one key at a time, a SaveableState built from the map saved in values
 * for that key. render remembers that state inside a group keyed by the key. It checks the key
 * with keyValidator only when the state is first created, provides the state through two
 * composition locals and registers an effect tied to this holder, the key and the state. dispose
 * drops a key's saved map from values only when valueRegistry has no entry for that key, so values
 * is the map that render reads and dispose trims.
 */
package app.core;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SlotReader;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;

import java.util.Map;
import kotlin.Unit;

public final class BundleSavedState implements FontFamilyResolverHolder {
    public static final MultiAdapter bundleSaver = new MultiAdapter(new SavedStateKeys(0), 11, new LambdaDispatcher5(21));
    public final LambdaDispatcher3 keyValidator;
    public KeyedStore2 saveableHolder;
    public final SnapshotReader valueRegistry;
    public final Map values;

    public BundleSavedState(Map values) {
        this.values = values;
        long[] jArr = SaverDefaults.DEFAULT_VALUES;
        this.valueRegistry = new SnapshotReader();
        this.keyValidator = new LambdaDispatcher3(21, this);
    }

    @Override // app.core.FontFamilyResolverHolder
    public final void dispose(Object obj) {
        // A key that valueRegistry still knows keeps its saved map. Only a key for which lookup
        // returns null loses it.
        if (this.valueRegistry.lookup(obj) == null) {
            this.values.remove(obj);
        }
    }

    @Override // app.core.FontFamilyResolverHolder
    public final void render(Object obj, ComposableLambdaImpl composableLambda4, Composer composer, int i) {
        composer.startReplaceGroup(533563200);
        int dirty;
        // When bits 0-1 of i are zero, the caller has not said whether the key changed, so the
        // composer is asked and 4 (changed) or 2 (same) is recorded. The next two checks do the
        // same for the content lambda in bits 4-5 (32 or 16) and for this holder in bits 7-8 (256
        // or 128).
        if ((i & 6) == 0) {
            dirty = (composer.changed(obj) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= composer.changed(composableLambda4) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= composer.changed(this) ? 256 : 128;
        }
        // 147 is the mask 1|2|16|128. If all three arguments report "same" and bit 0 is clear,
        // dirty is 2|16|128 = 146, so the first argument is false and the body may be skipped.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            // Keying the group by the key object gives each key its own remembered slot, so
            // different keys never share one SaveableState.
            composer.pushKey(obj);
            Object rememberedValue = composer.rememberedValue();
            Object recordState = ThemeDefaults2.defaultSpacing;
            // A remembered value equal to ThemeDefaults2.defaultSpacing marks an empty slot. Only
            // in that case is the key validated and a new state built, so each key group does this
            // once.
            if (rememberedValue == recordState) {
                LambdaDispatcher3 lambdaDispatcher3 = this.keyValidator;
                if (!((Boolean) lambdaDispatcher3.invoke(obj)).booleanValue()) {
                    // An unsupported key throws here, before any state is remembered.
                    throw new IllegalArgumentException(("Type of the key " + obj + " is not supported. On Android you can only use types which can be stored inside the Bundle.").toString());
                }
                // Map.get returns null for a key that has nothing saved yet, and that null is
                // passed on to SavedMapProvider unchanged.
                Map map = (Map) this.values.get(obj);
                ProvidableCompositionLocal producerFactory = LocalSaveableRegistry.LOCAL;
                SaveableState saveableState = new SaveableState(new SavedMapProvider(map, lambdaDispatcher3));
                composer.updateRememberedValue(saveableState);
                rememberedValue = saveableState;
            }
            SaveableState saveableState2 = (SaveableState) rememberedValue;
            // The content lambda's change bits (0x70) are passed through, with 8 ORed in.
            UiHelpers.ProvideCompositionLocals(new ProvidedValue[]{LocalSaveableRegistry.LOCAL.provides(saveableState2), SaveableStateRegistry.LOCAL.provides(saveableState2)}, composableLambda4, composer, (dirty & 0x70) | 8);
            Unit unit = Unit.INSTANCE;
            boolean changed = composer.changed(this) | composer.changed(obj) | composer.changed(saveableState2);
            Object rememberedValue2 = composer.rememberedValue();
            // The effect lambda is rebuilt when the holder, the key or the state changed, or when
            // the slot is empty. Otherwise the remembered one is reused.
            if (changed || rememberedValue2 == recordState) {
                rememberedValue2 = new ActionLambda(this, obj, saveableState2, 1);
                composer.updateRememberedValue(rememberedValue2);
            }
            CoroutineLauncher.runEffect(unit, (UnaryFunction) rememberedValue2, composer);
            // The pending marker on the composer is cleared only when its reader is at the
            // recorded pending group index.
            if (composer.pendingFlag) {
                SlotReader slotReader = composer.reader;
                if (slotReader.groupIndex == composer.pendingIndex) {
                    composer.pendingIndex = -1;
                    composer.pendingFlag = false;
                }
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope currentScope = composer.getRecomposeScope();
        if (currentScope != null) {
            // The stored callback holds the caller's original flag word i, not the computed dirty
            // bits.
            currentScope.snapshot = new RecomposeCallback(this, obj, composableLambda4, i, 3);
        }
    }
}
