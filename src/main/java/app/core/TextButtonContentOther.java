// Kept out of the build: variant 2 of TextButtonContent (a lazy-list item's label in the body style), moved here
// unchanged. No file builds this variant; it waits for TextOverflow.defaultOverflow, which is passed as the Text's font
// weight (a FontWeight constant the sources do not name).
package app.core;
import com.priviren.app.compose.UiCalls;
import androidx.compose.ui.text.TextStyle;
import com.priviren.app.compose.UiText;
import com.priviren.app.compose.ColorRoles;
import androidx.compose.material3.ColorScheme;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.material3.Typography;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.Unit;

public final class TextButtonContentOther implements TripleFunction {

    public final int variant;
    public final String label;

    public TextButtonContentOther(String str, int i) {
        this.variant = i;
        this.label = str;
    }

    @Override
    public final Object invoke(Object transformer2, Object composer, Object num) {
        switch (this.variant) {
            case 2:
                LazyItemScope scope = (LazyItemScope) transformer2;
                Composer composer4 = (Composer) composer;
                int intValue3 = ((Number) num).intValue();
                AppUtilsKt2.checkParameterNotNull(scope, "$this$item");
                if ((intValue3 & 17) == 16 && composer4.getSkipping()) {
                    composer4.skipCurrentGroup();
                } else {
                    TextStyle textStyle = ((Typography) composer4.consume(LocalColorScheme.local)).getBodyMedium();
                    TextOverflow textOverflow = TextOverflow.defaultOverflow;
                    long textColor = ColorRoles.onSurface((ColorScheme) composer4.consume(ColorLocal.local));
                    Modifier.Companion combinedModifier = Modifier.Companion;
                    // The mask 4 has only bit 2 set, so it marks the third padding value. The 0.0f
                    // passed in that position is a placeholder.
                    Modifier modifier = UiCalls.padding(combinedModifier, 16, 12, 0.0f, 4, 4);
                    // 65496 is 0xFFD8. Its clear bits 0, 1, 2, 5 and 16 match the arguments given
                    // here: label, modifier, color, overflow and style.
                    UiText.Text(this.label, modifier, textColor, 0L, null, textOverflow, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer4, 196656, 0, 65496);
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException();
        }
    }
}
