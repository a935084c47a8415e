package app.core;

import com.priviren.app.R;

/**
 * One lazy-list text item. noMatches overrides messageRes with the no-match string.
 */
public final class EmptyMatchesItem implements ComposableContent {
    public final boolean noMatches;
    public final int messageRes;

    public EmptyMatchesItem(boolean noMatches, int i) {
        this.noMatches = noMatches;
        this.messageRes = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.lazy.a_2 a2 = (androidx.compose.foundation.lazy.a_2) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        AppUtilsKt2.checkParameterNotNull(a2, "$this$item");
        // When the flags masked by 17 equal 16 and composer.D() holds, nothing is emitted in this
        // pass.
        if ((intValue & 17) == 16 && composer.D()) {
            composer.U();
        } else {
            // The colour and typography come from the composition locals, so the text follows the
            // current theme.
            ComposeUtils2.textField(AppUiHelpers.getStringRes(this.noMatches ? R.string.add_models_to_group_no_match : this.messageRes, composer), androidx.compose.foundation.layout.a_2.n(EmptyModifier.INSTANCE, 16), ((ColorScheme2) composer.j(ColorLocal.local)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.j(TypographyLocal.local)).k, composer, 48, 0, 65528);
        }
        return Unit.a;
    }
}
