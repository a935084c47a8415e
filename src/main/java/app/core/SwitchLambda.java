package app.core;


import android.content.Context;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import com.priviren.app.compose.UiStyles;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.layout.Placeable;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlinx.coroutines.Job;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.priviren.app.MainActivity;
import com.priviren.app.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Kind selects the branch in invoke, and first and second are cast to whatever types that branch
 * expects. Pairing a kind with objects of the wrong types fails with ClassCastException only when
 * invoke runs.
 */
public final class SwitchLambda implements UnaryFunction {
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchLambda(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        boolean matches = true;
        switch(this.kind) {
            case 4: {
                AppUtilsKt2.checkParameterNotNull(((Placeable.PlacementScope)arg), "$this$layout");
                // The animation target is truncated to int before placing, so 12.9 becomes a
                // vertical offset of 12.
                int offset = (int)((Number)((OverscrollFlingState)this.second).getOffset().getTargetValue()).floatValue();
                ((Placeable.PlacementScope)arg).placeRelative(((Placeable)this.first), 0, offset, 0.0f);
                return Unit.INSTANCE;
            }
            case 12: {
                AppUtilsKt2.checkParameterNotNull(((DisposableEffectScope)arg), "$this$DisposableEffect");
                MainActivity activity = (MainActivity)this.first;
                Job job = CoroutineLauncher.launch(ResourceSource.scopeOf(activity), null, null, new ActivityInitializer(((NavHostController)this.second), activity, null), 3);
                // Wraps the launched job so that disposing the effect has access to it.
                return new JobDisposer(17, job);
            }
            case 15: {
                ModelEntry3 entry = (ModelEntry3)arg;
                AppUtilsKt2.checkParameterNotNull(entry, "e");
                // Empty lists are passed as null, not as empty lists.
                List firstList = ((List)this.first).isEmpty() ? null : ((List)this.first);
                List secondList = ((List)this.second).isEmpty() ? null : ((List)this.second);
                return entry.copy(entry.providerInstanceId, entry.model, ModelOverrides.copy$default(entry.overrides, null, null, null, firstList, secondList, 79), entry.isCustom, entry.isHidden, entry.uuid, entry.userModifiedAt);
            }
            case 17: {
                DrawScope scope = (DrawScope)arg;
                AppUtilsKt2.checkParameterNotNull(scope, "$this$drawBehind");
                // The brush is made from the colour list in first.
                Brush brush = UiStyles.sweepGradient(9205357640488583168L, (List)this.first);
                // Rotation is a fraction of a full turn. For example, 0.25 gives 90 degrees.
                float degrees = ((Number)((State)this.second).getValue()).floatValue() * 360.0f;
                long center = UiStyles.drawCenter(scope);
                DrawContext context = scope.getDrawContext();
                long size = UiStyles.drawContextSize(context);
                // The canvas is saved before the transform and restored in finally, so the
                // rotation does not carry into later drawing if drawRect throws.
                context.getCanvas().save();
                try {
                    UiStyles.rotate(context, center, degrees);
                    UiStyles.drawRect(scope, brush);
                    return Unit.INSTANCE;
                }
                finally {
                    UiStyles.restoreCanvas(context, size);
                }
            }
            case 26: {
                AppUtilsKt2.checkParameterNotNull(((String)arg), "it");
                ((SnapshotStateMap)this.first).put(((MutableIntState)this.second).getIntValue(), ((String)arg));
                return Unit.INSTANCE;
            }
            // The other kinds stand in SwitchLambdaOther.
            default: {
                throw new IllegalArgumentException("SwitchLambda kind " + this.kind);
            }
        }
    }
}
