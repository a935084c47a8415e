/*
 * Composable content lambda for a scaffold. Given the scaffold's inner padding, it emits one
 * full-size box inset by that padding and places a container inside it, whose content is a
 * ScaffoldBody built from the captured state holders and strings. The constructor only stores
 * these sixteen values, and every composition passes them to ScaffoldBody in the same order.
 */
package app.core;


import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ScaffoldContent implements TripleFunction {
    public final MutableState tokenState$delegate;
    public final boolean enabled;
    public final MemoryWriter contentViewModel$delegate;
    public final MutableState dialogState$delegate;
    public final MutableState errorState$delegate;
    public final CoroutineScope scope;
    public final String versionName;
    public final MutableState pageState$delegate;
    public final MutableState filterState$delegate;
    public final MutableState sortState$delegate;
    public final MutableState searchState$delegate;
    public final MutableState selectedState$delegate;
    public final String title;
    public final MutableState draftState$delegate;
    public final String subtitle;
    public final String hint;

    public ScaffoldContent(MutableState tokenState, boolean enabled, MemoryWriter memoryWriter, MutableState dialogState, MutableState errorState, CoroutineScope launchScope, String versionName, MutableState pageState, MutableState filterState, MutableState sortState, MutableState searchState, MutableState selectedState, String title, MutableState draftState, String subtitle, String hint) {
        this.tokenState$delegate = tokenState;
        this.enabled = enabled;
        this.contentViewModel$delegate = memoryWriter;
        this.dialogState$delegate = dialogState;
        this.errorState$delegate = errorState;
        this.scope = launchScope;
        this.versionName = versionName;
        this.pageState$delegate = pageState;
        this.filterState$delegate = filterState;
        this.sortState$delegate = sortState;
        this.searchState$delegate = searchState;
        this.selectedState$delegate = selectedState;
        this.title = title;
        this.draftState$delegate = draftState;
        this.subtitle = subtitle;
        this.hint = hint;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PaddingValues padding = (PaddingValues) obj;
        Composer composer = (Composer) obj2;
        // The third argument is the caller's change bitmask.
        int changedFlags = ((Number) obj3).intValue();
        AppUtilsKt2.checkParameterNotNull(padding, "padding");
        // When the caller has not said whether padding changed, the composer is asked: 4 marks it
        // changed, 2 marks it unchanged.
        if ((changedFlags & 6) == 0) {
            changedFlags |= composer.changed(padding) ? 4 : 2;
        }
        // The body is skipped only when the masked flags equal 18 and the composer allows
        // skipping. Example: incoming 16 with unchanged padding gives 18, so a skipping composer
        // jumps to the group end. Changed padding gives 20, and 20 & 19 is 16, so the box is
        // composed again.
        if ((changedFlags & 19) != 18 || !composer.getSkipping()) {
            // fillMaxSize comes before padding, so the box fills its parent and its content sits
            // inside the inset.
            Modifier paddedModifier = PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), padding);
            MeasurePolicy measurePolicy = CardFactory.boxMeasurePolicy(Alignments.boxDefault, false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierScoped = ComposeUtils.rememberModifierScoped(composer, paddedModifier);
            Function0 nodeFactory = NodeSetters.constructor;
            // startReusableNode must be matched by the endNode below. A new layout node is created
            // only while inserting; otherwise the existing node is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, measurePolicy);
            NodeUpdater.set(composer, NodeSetters.setResolvedCompositionLocals, compositionLocalMap);
            Function2 setKeyHash = NodeSetters.setCompositeKeyHash;
            // The composite key hash is written to the node only on insert or when it differs from
            // the remembered value.
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
                ComposerUtils.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeUpdater.set(composer, NodeSetters.setModifier, modifierScoped);
            float spacing = Dimens.standard;
            // All captured values go to ScaffoldBody, wrapped in a composable lambda under a fixed
            // key and laid out by the container with the standard spacing.
            ColorConverter2.container(null, spacing, ActionParser.composableLambda(297676237, new ScaffoldBody(this.tokenState$delegate, this.enabled, this.contentViewModel$delegate, this.dialogState$delegate, this.errorState$delegate, this.scope, this.versionName, this.pageState$delegate, this.filterState$delegate, this.sortState$delegate, this.searchState$delegate, this.selectedState$delegate, this.title, this.draftState$delegate, this.subtitle, this.hint), composer), composer, 432);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
