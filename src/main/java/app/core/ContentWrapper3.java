/*
 * Acts as a three-argument composable body that receives padding values, the composer and change
 * flags. It emits one box layout node filling the padded area and, inside it, renders the editor
 * content through ContentWrapper4, handing every captured value on to a new BotEditorContent. The
 * scopes, settings, strings, list holder, sheet controller, context and thirty states are fixed at
 * construction and are not read here except to be forwarded.
 */
package app.core;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class ContentWrapper3 implements TripleFunction {
    /**
     * All fields are forwarded unchanged, in declaration order, to BotEditorContent on each run
     * that is not skipped; nothing in this class writes to them after construction.
     */
    public final CoroutineScope handle1;
    public final EditorSettings settings;
    public final String text1;
    public final MutableState state1;
    public final MutableState state2;
    public final MutableState state3;
    public final ListHolder listHolder;
    public final MutableState state4;
    public final MutableState state5;
    public final MutableState state6;
    public final MutableState state7;
    public final MutableState state8;
    public final MutableState state9;
    public final MutableState state10;
    public final MutableState state11;
    public final MutableState state12;
    public final String text2;
    public final MutableState state13;
    public final MutableState state14;
    public final MutableState state15;
    public final MutableState state16;
    public final MutableState state17;
    public final MutableState state18;
    public final MutableState state19;
    public final MutableState state20;
    public final MutableState state21;
    public final MutableState state22;
    public final MutableState state23;
    public final SheetController sheetController;
    public final String text3;
    public final CoroutineScope handle2;
    public final Context context;
    public final MutableState state24;
    public final MutableState state25;
    public final MutableState state26;
    public final MutableState state27;
    public final MutableState state28;
    public final MutableState state29;
    public final MutableState state30;

    /**
     * Stores each argument in the same-named field with no checks.
     */
    public ContentWrapper3(CoroutineScope handle1, EditorSettings settings, String text1, MutableState state1,
            MutableState state2, MutableState state3, ListHolder listHolder, MutableState state4,
            MutableState state5, MutableState state6, MutableState state7, MutableState state8,
            MutableState state9, MutableState state10, MutableState state11, MutableState state12, String text2,
            MutableState state13, MutableState state14, MutableState state15, MutableState state16,
            MutableState state17, MutableState state18, MutableState state19, MutableState state20,
            MutableState state21, MutableState state22, MutableState state23, SheetController sheetController,
            String text3, CoroutineScope handle2, Context context, MutableState state24, MutableState state25,
            MutableState state26, MutableState state27, MutableState state28, MutableState state29,
            MutableState state30) {
        this.handle1 = handle1;
        this.settings = settings;
        this.text1 = text1;
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
        this.listHolder = listHolder;
        this.state4 = state4;
        this.state5 = state5;
        this.state6 = state6;
        this.state7 = state7;
        this.state8 = state8;
        this.state9 = state9;
        this.state10 = state10;
        this.state11 = state11;
        this.state12 = state12;
        this.text2 = text2;
        this.state13 = state13;
        this.state14 = state14;
        this.state15 = state15;
        this.state16 = state16;
        this.state17 = state17;
        this.state18 = state18;
        this.state19 = state19;
        this.state20 = state20;
        this.state21 = state21;
        this.state22 = state22;
        this.state23 = state23;
        this.sheetController = sheetController;
        this.text3 = text3;
        this.handle2 = handle2;
        this.context = context;
        this.state24 = state24;
        this.state25 = state25;
        this.state26 = state26;
        this.state27 = state27;
        this.state28 = state28;
        this.state29 = state29;
        this.state30 = state30;
    }

    // Emits a box node over the padded area and hosts the editor content inside it.
    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        PaddingValues paddingValues = (PaddingValues) paddingArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        FunctionsJvm.checkParameterNotNull(paddingValues, "padding");
        // If the bit values 2 and 4 of changed are both clear (mask 6), the caller gave no change
        // state for padding, so the composer is asked and 4 (changed) or 2 (same) is merged in.
        // The body is skipped only when the masked result is exactly 18 and the composer is
        // skipping: with changed 16 and unchanged padding the value becomes 18 and the group is
        // skipped, while changed padding gives 20, masked to 16, so the body runs.
        if ((((changed & 6) == 0 ? changed | (composer.changed(paddingValues) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The box fills the whole available size first and then insets by the padding, so
            // content sits inside the padded area.
            Modifier modifier = PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), paddingValues);
            MeasurePolicy measurePolicy = BoxPolicies.measurePolicy(Alignments.contentAlignment, false);
            // Gathered before the node starts, then written into it by the setters below.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalsMap locals = composer.getCurrentCompositionLocalMap();
            Modifier scopedModifier = ComposeUtils.rememberModifierScoped(composer, modifier);
            Function0 factory = ComposeNodeSetters.constructor;
            // Must stay paired with endNode below; a node is created only while the composer is
            // inserting, otherwise the existing one is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // Each setter applies to the node just started, so these calls must stay between
            // startReusableNode and endNode.
            NodeUpdater.set(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicy);
            NodeUpdater.set(composer, ComposeNodeSetters.setLocals, locals);
            Function2 keyHashSetter = ComposeNodeSetters.setCompositeKeyHash;
            // The key hash is written on first insertion or when the remembered value differs,
            // avoiding a redundant update on each recomposition.
            if (composer.getInserting() || !FunctionsJvm.objectsEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                ComposerUtils.setKeyHash(keyHash, composer, keyHash, keyHashSetter);
            }
            NodeUpdater.set(composer, ComposeNodeSetters.setModifier, scopedModifier);
            float spacing = Dimens.standard;
            // Renders the editor content inside the box with the standard spacing; the content
            // lambda is registered under a fixed integer key and builds a BotEditorContent from
            // every captured field.
            ContentWrapper4.render(null, spacing,
                    ComposableLambdas.rememberLambda(-946729428,
                    new BotEditorContent(this.handle1, this.settings, this.text1, this.state1, this.state2,
                    this.state3, this.listHolder, this.state4, this.state5, this.state6, this.state7, this.state8,
                    this.state9, this.state10, this.state11, this.state12, this.text2, this.state13, this.state14,
                    this.state15, this.state16, this.state17, this.state18, this.state19, this.state20,
                    this.state21, this.state22, this.state23, this.sheetController, this.text3, this.handle2,
                    this.context, this.state24, this.state25, this.state26, this.state27, this.state28,
                    this.state29, this.state30), composer), composer, 432);
            // Closes the node opened by startReusableNode; the content emitted above becomes its
            // children.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
