/*
 * Renders a single text string in one of three forms chosen by the variant: with a fixed semantics
 * block, with a semantics block built from the text itself, or with a second fixed block plus a
 * set alignment. Each branch skips its work when the caller reports no change and the composer is
 * skipping.
 */
package app.core;

import com.priviren.app.compose.UiText;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class TextContentComposable extends Lambda implements Function2 {
    /**
     * 0 and 1 pick the first two forms; any other value takes the aligned form.
     */
    public final int variant;
    public final String text;

    public TextContentComposable(String text, int variant) {
        super(2);
        this.variant = variant;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.variant) {
            case 0:
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Modifier modifier = SemanticsModifiers.applySemantics(Modifier.Companion, SemanticsBlocks.primaryBlock);
                    UiText.Text(this.text, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    String str = this.text;
                    boolean textChanged = composer.changed(str);
                    Object semanticsBlock = composer.rememberedValue();
                    // The semantics block depends on the text, so it is rebuilt when the text
                    // changes and reused otherwise.
                    if (textChanged || semanticsBlock == ThemeDefaults2.defaultSpacing) {
                        semanticsBlock = new TextSemanticsBlock(str, 5);
                        composer.updateRememberedValue(semanticsBlock);
                    }
                    Modifier modifier = SemanticsModifiers.semantics(Modifier.Companion, false, (UnaryFunction) semanticsBlock);
                    UiText.Text(str, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Modifier modifier = SemanticsModifiers.applySemantics(Modifier.Companion, SemanticsBlocks.secondaryBlock);
                    // The last Text argument is the defaults mask. It differs from the other
                    // branches (130556 versus 131068) by the 512 bit, so the alignment passed here
                    // is used instead of the default.
                    TextAlignValue alignment = new TextAlignValue(3);
                    UiText.Text(this.text, modifier, 0L, 0L, null, null, null, 0L, null, alignment, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130556);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
