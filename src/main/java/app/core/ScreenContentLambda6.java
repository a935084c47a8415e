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
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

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
            case 4:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-289308859);
                    Object objRememberedValue3 = composer.rememberedValue();
                    // Built once on the first pass and then reused, with no key compared.
                    if (objRememberedValue3 == ThemeDefaults2.defaultSpacing) {
                        StateHandler stateHandler = new StateHandler(this.state, 3);
                        composer.updateRememberedValue(stateHandler);
                        objRememberedValue3 = stateHandler;
                    }
                    composer.endReplaceGroup();
                    ScreenScaffold.floatingButton((Thunk) objRememberedValue3, ActionContents.primary, composer, 0);
                }
                return Unit.INSTANCE;
            // Covers kind 5 and any value above it or below 0.
            default:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-914399198);
                    Object objRememberedValue4 = composer.rememberedValue();
                    // Built once on the first pass and then reused, with no key compared.
                    if (objRememberedValue4 == ThemeDefaults2.defaultSpacing) {
                        StateHandler stateHandler2 = new StateHandler(this.state, 5);
                        composer.updateRememberedValue(stateHandler2);
                        objRememberedValue4 = stateHandler2;
                    }
                    composer.endReplaceGroup();
                    ComposeLayoutHelper.showOptionsMenuPlain((Thunk) objRememberedValue4, null, false, null, null, null, null, null, null, ActionContents.secondary, composer, 805306374, 510);
                }
                return Unit.INSTANCE;
        }
    }
}
