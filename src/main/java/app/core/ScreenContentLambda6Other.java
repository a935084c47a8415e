// Kinds 0 and 3 of ScreenContentLambda6 (app/core/ScreenContentLambda6.java), moved here unchanged: they build their
// callbacks with StateCallback (out) and draw AnimationSpecs.content (out) and IconContents.content (in no file). They move
// back, bodies unchanged but for name joins, once those compile.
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
 * Two-argument composable body: invoke takes the Composer and the changed-flag integer, kind picks
 * which body runs, and state is the single MutableState both bodies read.
 */
public final class ScreenContentLambda6 implements Function2 {
    public final int kind;
    public final MutableState state;

    /**
     * Parameters arrive as state then kind, the reverse of the field order.
     */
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
                // The group is skipped when the low two bits of the flags equal 2 and the composer
                // reports it may skip. Flags 6 give 6 & 3 = 2, so a skipping composer jumps to the
                // group end, while flags 1 give 1 and the body runs.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(378583696);
                    Object objRememberedValue = composer.rememberedValue();
                    // The remembered slot is compared with ThemeDefaults2.defaultSpacing as its
                    // empty marker. Only then is a StateCallback built and stored, so
                    // recompositions reuse that first callback and the state it captured.
                    if (objRememberedValue == ThemeDefaults2.defaultSpacing) {
                        objRememberedValue = new StateCallback(this.state, 17);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    composer.endReplaceGroup();
                    ComposeLayoutHelper.showOptionsMenuPlain((Thunk) objRememberedValue, null, false, null, null, null, null, null, null, AnimationSpecs.content, composer, 805306374, 510);
                }
                return Unit.INSTANCE;
            case 3:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MutableState mutableState2 = this.state;
                    // Nothing is drawn while the string is empty. Any non-empty value, even a
                    // single space, shows the tab sheet, and its replace group is opened only in
                    // that case.
                    if (((String) mutableState2.getValue()).length() > 0) {
                        composer.startReplaceGroup(1133748561);
                        Object objRememberedValue2 = composer.rememberedValue();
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
