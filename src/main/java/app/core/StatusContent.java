package app.core;
import com.priviren.app.compose.ColorRoles;
import com.priviren.app.compose.UiCalls;
import com.priviren.app.compose.UiBrushes;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.material3.Typography;
import kotlin.Unit;
import com.priviren.app.compose.DpCalls;
import android.graphics.Bitmap;

import androidx.compose.foundation.layout.SizeKt;

import com.priviren.app.R;

import java.util.List;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;

/**
 * One composable lambda for several small status widgets, chosen by kind. Kinds 0 to 4 expect
 * payload to be a Thunk, and kind 0 also accepts null. Any other kind treats payload as a String
 * label. A payload of the wrong type fails with ClassCastException when invoked.
 */
public final class StatusContent implements Function2 {
    public final int kind;
    public final boolean compact;
    public final Object payload;

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        boolean compact = this.compact;
        // The flag is only forwarded to content lambdas, except in kind 3 and the default branch,
        // where it picks the layout.
        switch (this.kind) {
            // Kind 0 (the empty detail pane: the list-pane toggle over the avatar, name and subtitle) waits in
            // StatusContentOther.java for ToggleIconContent, AvatarGlyph, Dimens and ChatScreenKt.gradientStart/gradientEnd.
            default:
                throw new IllegalStateException("StatusContent kind " + this.kind);
        }
    }

    /**
     * Same fields as the other constructor with the arguments in another order; payload here is
     * always a Thunk.
     */
    public StatusContent(boolean compact, int kind, Thunk payload) {
        this.kind = kind;
        this.payload = payload;
        this.compact = compact;
    }
}
