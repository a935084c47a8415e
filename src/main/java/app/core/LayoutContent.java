/*
 * Two-argument composable lambda that takes a Composer and a changed bitmask and emits one of five
 * layouts chosen by variant, each built from the ListItemColors it holds and the content lambda.
 * Variants 0, 2 and 3 each make a single SurfaceCard.c call and differ only in which
 * ListItemColors field and which TextStyles constant they pass. Variant 1 and the default each
 * emit a layout node with a padded modifier, variant 1 wrapping the content in
 * LocalProvider.ProvideCompositionLocal and the default in SurfaceCard.c. Every branch returns
 * Unit.INSTANCE.
 */
package app.core;

import com.priviren.app.compose.UiCalls;

import androidx.compose.material3.ListItemColors;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LayoutContent extends ComposeLambda implements Function2 {
    public final int variant;

    public final Function2 content;

    public final ListItemColors state;

    /**
     * The int picks the branch of invoke; any value other than 0, 1, 2 or 3 reaches the default
     * branch.
     */
    public LayoutContent(ListItemColors colorSpec, Function2 content, int i) {
        super(2);
        this.variant = i;
        this.state = colorSpec;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int iIntValue;
        Modifier layoutModifierD0;
        Modifier layoutModifierD03;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                iIntValue = ((Number) obj2).intValue();
                // Skipping happens only when the low two bits of the mask are exactly 2 and the
                // composer reports it may skip: a mask of 6 gives 6 & 3 = 2 and can skip, while a
                // mask of 1 or 3 always composes the body.
                if ((iIntValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    SurfaceCard.c(this.state.b, TextStyles.e, this.content, composer, 48);
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    break;
                } else {
                    // Box padded at the end, providing the slot value to the content
                    layoutModifierD0 = UiCalls.padding(Modifier.Companion, 0.0f, 0.0f, SurfaceCard.e, 0.0f, 11);
                    MeasurePolicy intrinsicMeasurePolicyD = CardFactory.d(Alignments.g, false);
                    // The int returned here is later compared with the composer's remembered
                    // value.
                    int iN = CoroutineLauncher.N(composer2);
                    CompositionLocalMap composeLayoutEntryL = composer2.getCurrentCompositionLocalMap();
                    Modifier layoutModifierRememberModifierScoped = ComposeUtils.rememberModifierScoped(composer2, layoutModifierD0);
                    // getClass() on ComposeHelpers.k throws NullPointerException only if the field
                    // is null; its result is discarded.
                    ComposeHelpers.k.getClass();
                    Function0 nodeFactory = ComposeNodeSetters.b;
                    // startReusableNode must be paired with the endNode call at the end of this
                    // branch; between them a node is created while the composer is inserting new
                    // content, or the existing node is reused otherwise.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    // Values are passed in the order MeasurePolicy, CompositionLocalMap, then,
                    // after the remembered-int step, the scoped Modifier.
                    Updater.O(composer2, ComposeNodeSetters.f, intrinsicMeasurePolicyD);
                    Updater.O(composer2, ComposeNodeSetters.e, composeLayoutEntryL);
                    Function2 nodeSetter = ComposeNodeSetters.g;
                    // ComposerUtils.r runs only while inserting or when the remembered value
                    // differs from iN boxed as an Integer, so an unchanged int on recomposition
                    // skips it.
                    if (composer2.getInserting() || !AppUtilsKt2.objectsEqual(composer2.rememberedValue(), Integer.valueOf(iN))) {
                        ComposerUtils.r(iN, composer2, iN, nodeSetter);
                    }
                    Updater.O(composer2, ComposeNodeSetters.d, layoutModifierRememberModifierScoped);
                    // this.content goes to LocalProvider.ProvideCompositionLocal with a value
                    // built by ComposerUtils.e from state.c and Defaults.DEFAULT_STATE; it must
                    // stay before endNode so it is emitted inside this node.
                    LocalProvider.ProvideCompositionLocal(ComposerUtils.e(this.state.c, Defaults.DEFAULT_STATE), this.content, composer2, 8);
                    composer2.endNode();
                    break;
                }
            case 2:
                Composer composer3 = (Composer) obj;
                iIntValue = ((Number) obj2).intValue();
                if ((iIntValue & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    break;
                } else {
                    SurfaceCard.c(this.state.d, TextStyles.h, this.content, composer3, 48);
                    break;
                }
            case 3:
                Composer composer4 = (Composer) obj;
                iIntValue = ((Number) obj2).intValue();
                if ((iIntValue & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                    break;
                } else {
                    SurfaceCard.c(this.state.e, TextStyles.i, this.content, composer4, 48);
                    break;
                }
            default:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                    break;
                } else {
                    // Box padded at the start around the styled content
                    layoutModifierD03 = UiCalls.padding(Modifier.Companion, SurfaceCard.f, 0.0f, 0.0f, 0.0f, 14);
                    MeasurePolicy intrinsicMeasurePolicyD2 = CardFactory.d(Alignments.g, false);
                    int iN2 = CoroutineLauncher.N(composer5);
                    CompositionLocalMap composeLayoutEntryL2 = composer5.getCurrentCompositionLocalMap();
                    Modifier layoutModifierRememberModifierScoped2 = ComposeUtils.rememberModifierScoped(composer5, layoutModifierD03);
                    ComposeHelpers.k.getClass();
                    Function0 nodeFactory2 = ComposeNodeSetters.b;
                    composer5.startReusableNode();
                    if (composer5.getInserting()) {
                        composer5.createNode(nodeFactory2);
                    } else {
                        composer5.useNode();
                    }
                    Updater.O(composer5, ComposeNodeSetters.f, intrinsicMeasurePolicyD2);
                    Updater.O(composer5, ComposeNodeSetters.e, composeLayoutEntryL2);
                    Function2 nodeSetter2 = ComposeNodeSetters.g;
                    if (composer5.getInserting() || !AppUtilsKt2.objectsEqual(composer5.rememberedValue(), Integer.valueOf(iN2))) {
                        ComposerUtils.r(iN2, composer5, iN2, nodeSetter2);
                    }
                    Updater.O(composer5, ComposeNodeSetters.d, layoutModifierRememberModifierScoped2);
                    // Here the content reaches SurfaceCard.c with the f field and TextStyles.l,
                    // still before endNode so it is emitted inside the node.
                    SurfaceCard.c(this.state.f, TextStyles.l, this.content, composer5, 48);
                    composer5.endNode();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
