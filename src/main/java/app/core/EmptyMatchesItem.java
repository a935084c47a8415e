/*
 * Renders one lazy-list item that shows a padded message in the surface-variant color with the
 * medium body style. The message is a fixed no-match string when noMatches is set, and otherwise
 * the resource id given at construction. Compose calls invoke with the item scope, the composer
 * and the change flags.
 */
package app.core;

import com.priviren.app.compose.UiText;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import androidx.compose.material3.Typography;

import androidx.compose.foundation.lazy.LazyItemScope;

import com.priviren.app.compose.UiCalls;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.priviren.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class EmptyMatchesItem implements Function3 {
    public final boolean noMatches;
    /**
     * String resource shown only when noMatches is false.
     */
    public final int messageRes;

    public EmptyMatchesItem(boolean noMatches, int i) {
        this.noMatches = noMatches;
        this.messageRes = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope a2 = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        AppUtilsKt2.checkParameterNotNull(a2, "$this$item");
        // When the change flags report no change and the composer is skipping, the previous output
        // is kept and no text is emitted.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            UiText.Text(AppUiHelpers.getStringRes(this.noMatches ? R.string.add_models_to_group_no_match : this.messageRes, composer), UiCalls.padding(Modifier.Companion, 16), ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.local)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyLocal.local)).getBodyMedium(), composer, 48, 0, 65528);
        }
        return Unit.INSTANCE;
    }
}
