/*
 * Adapts a two-argument callback into a write to a Compose MutableState, choosing its behaviour
 * from an index fixed at construction. The only handled index, 25, takes two strings, pairs them
 * as (before, after) and stores the pair in the shared state. Every other index throws
 * IllegalStateException, so invoke succeeds only when the index is 25.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiCalls;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.material3.Typography;
import kotlin.Unit;
import com.priviren.app.R;
import com.priviren.app.data.db.TeamBotEntity;

import java.text.SimpleDateFormat;
import java.util.List;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.ColorScheme;
import com.priviren.app.compose.ColorRoles;
import kotlin.Pair;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import com.priviren.app.compose.UiCalls;

public final class ScreenContentLambda3 implements Function2 {
    public final MutableState valueState;
    public final int caseIndex;

    /**
     * The state is shared with whoever created this callback, and both fields are set once here
     * and never reassigned.
     */
    public ScreenContentLambda3(MutableState state, int i) {
        this.caseIndex = i;
        this.valueState = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedFlags) {
        Modifier.Companion modifier = Modifier.Companion;
        Object emptyValue = ComposerDefaults.EMPTY;
        Unit unit = Unit.INSTANCE;
        MutableState valueState = this.valueState;
        switch (this.caseIndex) {
            case 25: {
                // Despite the parameter names, case 25 reads both arguments as strings, so a
                // non-String argument fails here with ClassCastException.
                String before = (String) composerArg;
                String after = (String) changedFlags;
                AppUtilsKt2.checkNotNullParameter(before, "before");
                AppUtilsKt2.checkNotNullParameter(after, "after");
                Pair result = new Pair(before, after);
                SimpleDateFormat formatter = DateFormats.defaultFormat;
                // Writing the state replaces any earlier pair, so only the latest before and after
                // values are kept.
                valueState.setValue(result);
                return unit;
            }
            default:
                // The other kinds wait in ScreenContentLambda3Other.java (14 is built only by ComposeContent2Other, the rest
                // by no file).
                throw new IllegalStateException("ScreenContentLambda3 kind " + this.caseIndex);
        }
    }
}
