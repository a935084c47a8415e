// Kinds 0-3 of ScreenContentLambda6 (app/core/ScreenContentLambda6.java), moved here unchanged: the build holds kinds 4
// and 5 (the workflows screen's + button and its message dialog's OK). No file in the build constructs these kinds;
// they move back, bodies unchanged but for name joins, once something constructs them.
package app.core;


import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiIcon;

import com.priviren.app.compose.UiText;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.Typography;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import androidx.compose.ui.layout.MeasurePolicy;

import com.priviren.app.compose.UiCalls;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import app.core.MaterialTypographyLocal;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.core.ComposerAndNavCalls;

import com.priviren.app.R;

import java.util.Arrays;

/**
 * Compose content lambda called with (composer, change flags). kind picks one of six bodies, all
 * using the same state.
 */
public final class ScreenContentLambda6 implements Function2 {
    public final int kind;
    public final MutableState state;

    public ScreenContentLambda6(MutableState mutableState2, int i) {
        this.kind = i;
        this.state = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                // When the low two flag bits equal 2 and composer.D() holds, only composer.U()
                // runs and nothing is rebuilt.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(378583696);
                    Object objRememberedValue = composer.rememberedValue();
                    // No key is compared, so the callback built on the first pass stays in this
                    // slot for its lifetime.
                    if (objRememberedValue == ThemeDefaults2.defaultSpacing) {
                        objRememberedValue = new StateCallback(this.state, 17);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    composer.endReplaceGroup();
                    ComposeLayoutHelper.showOptionsMenuPlain((Thunk) objRememberedValue, null, false, null, null, null, null, null, null, AnimationSpecs.content, composer, 805306374, 510);
                }
                return Unit.INSTANCE;
            case 1:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier.Companion modifier = Modifier.Companion;
                    MeasurePolicy measurePolicy = BoxAlignment.measurePolicy(LayoutArrangements.defaultArrangement, LayoutAlignments.defaultAlignment, composer, 0);
                    int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap composerNodeL = composer.getCurrentCompositionLocalMap();
                    Modifier modifierRememberModifierScoped = ComposeLayoutHelper.rememberModifierScoped(composer, modifier);
                    ComposeHelpers.companion.getClass();
                    Function0 b = ComposeNodeSetters.nodeFactory;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(b);
                    } else {
                        composer.useNode();
                    }
                    ComposerAndNavCalls.O(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicy);
                    ComposerAndNavCalls.O(composer, ComposeNodeSetters.setCompositionLocals, composerNodeL);
                    Function2 g = ComposeNodeSetters.setCompositeKeyHash;
                    // The key hash is stored again only when composer.S holds or the slot value
                    // differs from it.
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                        ComposerUtils.updateRemembered(compositeKeyHash, composer, compositeKeyHash, g);
                    }
                    ComposerAndNavCalls.O(composer, ComposeNodeSetters.setModifier, modifierRememberModifierScoped);
                    UiText.Text(AppUiHelpers.getStringRes(R.string.project_archive_confirm_body, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    // state holds a byte count as a Long.
                    Number number = (Long) this.state.getValue();
                    composer.startReplaceGroup(1821016406);
                    // A null size hides this line. 5,242,880 bytes shows as "5.0 MB" (bytes / 1024
                    // / 1024, one decimal). String.format uses the default locale, so the decimal
                    // mark may be a comma.
                    if (number != null) {
                        // Size shown in megabytes.
                        String stringRes = AppUiHelpers.formatStringRes(R.string.project_archive_storage,
                                new Object[]{String.format("%.1f MB", Arrays.copyOf(new Object[]{Double.valueOf(number.longValue() / 1024.0 / 1024.0)}, 1))},
                                composer);
                        TextStyle l = ((Typography) composer.consume(MaterialTypographyLocal.a_4)).getBodySmall();
                        long s = ColorRoles.onSurface((ColorScheme) composer.consume(ColorLocal.local));
                        UiText.Text(stringRes, UiCalls.padding(modifier, 0.0f, 8, 0.0f, 0.0f, 13), s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, l, composer, 48, 0, 65528);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                }
                return Unit.INSTANCE;
            case 2:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Shows the up arrow while state is true and the drop-down arrow while it is
                    // false.
                    UiIcon.Icon(((Boolean) this.state.getValue()).booleanValue() ? AppUtils4.getKeyboardArrowUpIcon() : ConnectorUi.getArrowDropDownIcon(), null, null, ColorRoles.onSurface((ColorScheme) composer.consume(ColorLocal.local)), composer, 48, 4);
                }
                return Unit.INSTANCE;
            case 3:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MutableState mutableState2 = this.state;
                    // The trailing action appears only while the text is non-empty. It disappears
                    // as soon as the text is cleared.
                    if (((String) mutableState2.getValue()).length() > 0) {
                        composer.startReplaceGroup(1133748561);
                        Object objRememberedValue2 = composer.rememberedValue();
                        // Built once on the first pass and then reused, with no key compared.
                        if (objRememberedValue2 == ThemeDefaults2.defaultSpacing) {
                            objRememberedValue2 = new StateCallback(mutableState2, 26);
                            composer.updateRememberedValue(objRememberedValue2);
                        }
                        composer.endReplaceGroup();
                        AppUtils4.showTabSheet((Thunk) objRememberedValue2, null, false, null, null, IconContents.content, composer, 196614, 30);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
