// Kind 0 of ListItemContent (app/chat/ListItemContent.java, R8-merged lazy-list item lambdas behind a kind switch), moved
// here unchanged: a model-list row (ListItemModel) whose click is an ItemCallback over the list. No file constructs kind
// 0, and ListItemModel and ItemCallback are in no file; it moves back into ListItemContent once they exist.
package app.chat;
import kotlin.jvm.functions.Function4;
import app.core.ColorLocal;
import app.core.TypographyLocal;
import app.core.Dividers;
import app.core.UiKit;
import app.core.NumberRanges;
import com.priviren.app.data.model.ModelEntry;
import app.core.TextStyles;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.tokens.ShapeTokens;
import androidx.compose.foundation.lazy.LazyItemScope;
import com.priviren.app.compose.UiCalls;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.LayoutWeightElement;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.core.RuntimeChecks;

/**
 * A lazy list calls invoke once per item with the item scope, the item index, the Composer and the
 * changed-flag bits. The kind field picks the body, and only kind 0 has one.
 */
public final class ListItemContentOther implements Function4 {
    public final int kind;
    /**
     * The item index is used directly to read this list, so it must hold at least index + 1
     * elements, each a ListItemModel, or get or the cast throws.
     */
    public final List items;
    /**
     * Handed to each remembered ItemCallback, and a change to it, as judged by Composer.changed,
     * rebuilds that callback.
     */
    public final ModelList names;

    public ListItemContentOther(List items, ModelList names, int kind) {
        this.kind = kind;
        this.items = items;
        this.names = names;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                LazyItemScope itemScope = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                // When the caller left the scope bits (mask 6) unset, record whether the scope
                // changed: 4 if it did, 2 if it did not.
                if ((changedFlags & 6) == 0) {
                    changedFlags |= composer.changed(itemScope) ? 4 : 2;
                }
                // The index is recorded the same way in the next bits (mask 48): 32 if it changed,
                // 16 if not.
                if ((changedFlags & 48) == 0) {
                    changedFlags |= composer.changed(index) ? 32 : 16;
                }
                // The first argument is false only when the bits under mask 147 equal exactly 146.
                // For example, scope and index both unchanged give 2 | 16 = 18, which reaches 146
                // only if the caller also set 128 and left bit 0 clear. In that case shouldExecute
                // decides on its second argument.
                if (composer.shouldExecute((changedFlags & 147) != 146, changedFlags & 1)) {
                    ListItemModel listItemModel = (ListItemModel) this.items.get(index);
                    // Each group started here is matched by an end below: the inner one closes
                    // right after the remember step and the outer one after the row renders.
                    composer.startReplaceableGroup(-2013721158);
                    composer.startReplaceableGroup(73591410);
                    // The callback is rebuilt when the names list or this row's model changed, or
                    // when the slot still holds the empty marker on first composition. Otherwise
                    // the stored instance is reused, so the row receives the same lambda across
                    // recompositions.
                    boolean changed = composer.changed(this.names) | composer.changed(listItemModel);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new ItemCallback(this.names, 11, listItemModel);
                        composer.updateRememberedValue(remembered);
                    }
                    composer.endReplaceableGroup();
                    // The final 0 passes no changed bits, so the row works out its own argument
                    // changes.
                    ScopeKt.renderItem(listItemModel, (Function1) remembered, composer, 0);
                    composer.endReplaceableGroup();
                } else {
                    // Nothing changed, so the composer skips this item's group and keeps its
                    // earlier output.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 passes construction but fails here on the first
                // invocation.
                throw new IllegalStateException("ListItemContentOther kind " + this.kind);
        }
    }

}
