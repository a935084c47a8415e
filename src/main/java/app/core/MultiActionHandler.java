/*
 * Two-argument function whose behaviour is chosen by kind, with first and second holding the
 * captured values that kind needs. Kind 6 starts a save-as-document flow for a crash zip on
 * MainActivity. Kind 9 moves a float accumulator toward a target by an eased step. Every other
 * kind throws IllegalStateException.
 */
package app.core;
import kotlin.jvm.internal.Ref;
import androidx.activity.result.ActivityResultLauncher;

import androidx.compose.runtime.Composition;
import androidx.compose.ui.unit.Constraints;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.text.android.TextLayout;
import androidx.compose.ui.text.TextRange;
import kotlin.Unit;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.priviren.app.MainActivity;
import com.priviren.app.sandbox.PtyBridge;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.text.AnnotatedString;

public final class MultiActionHandler implements Function2 {
    public final Object first;
    public final int kind;
    public final Object second;

    /**
     * Stores the easing in first and the holder in second, matching the casts kind 9 performs.
     */
    public MultiActionHandler(Ref.FloatRef progressHolder, FloatEasing easing, int kind) {
        this.kind = kind;
        this.second = progressHolder;
        this.first = easing;
    }

    public MultiActionHandler(Object obj, int kind, Object obj2) {

        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.second;
        switch (i) {
            // case 1: moved to MultiActionHandlerLibraryCopies.java (foundation's BoxWithConstraints SubcomposeLayout measure lambda)
            // case 3: moved to MultiActionHandlerLibraryCopies.java (the Compose runtime's SlotWriter.removeCurrentGroup forAllData lambda)
            // case 4: moved to MultiActionHandlerLibraryCopies.java (foundation's LazyVerticalGrid rememberColumnWidthSums lambda)
            // case 5: moved to MultiActionHandlerLibraryCopies.java (foundation's LazyLayout measure lambda)
            case 6: {
                // For kind 6, second is the document launcher and first is the MainActivity; the
                // call supplies the zip file and the completion callback.
                ActivityResultLauncher launcher = (ActivityResultLauncher) obj3;
                File file = (File) obj;
                Thunk onSaveDone = (Thunk) obj2;
                int stabilityFlags = MainActivity.stabilityFlags;
                AppUtilsKt2.checkParameterNotNull(file, "zip");
                AppUtilsKt2.checkParameterNotNull(onSaveDone, "onSaveDone");
                MainActivity mainActivity = (MainActivity) this.first;
                // The pending zip and callback are stored on the activity before the launch and
                // are cleared again if the launch throws.
                mainActivity.pendingCrashZip = file;
                mainActivity.onSaveFinished = onSaveDone;
                // Asks for a create-document picker limited to openable targets of type
                // application/zip, with the zip's own file name (for example crash.zip) as the
                // suggested title.
                Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("application/zip");
                intent.putExtra("android.intent.extra.TITLE", file.getName());
                try {
                    launcher.launch(intent);
                } catch (Throwable runCatching) {
                    Diagnostics.logWarning("CREATE_DOCUMENT launch failed: ", runCatching.getMessage(), "MainActivity");
                    mainActivity.pendingCrashZip = null;
                    mainActivity.onSaveFinished = null;
                    onSaveDone.invoke();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                ((Number) obj2).floatValue();
                Ref.FloatRef PH = (Ref.FloatRef) obj3;
                float f = PH.element;
                // The gap between the target and the current value is eased and added back. For
                // example, with element 0.2 and target 1.0, interpolate receives 0.8; if it
                // returns 0.4, element becomes 0.6.
                float delta = ((FloatEasing) this.first).interpolate(((Number) obj).floatValue() - PH.element);
                PH.element = f + delta;
                return Unit.INSTANCE;
            }
            // Kinds 0, 2, 7, 8, 10 and the default branch stand in MultiActionHandlerOther.java.
            default:
                // Any unrecognised kind fails loudly, and the message includes the kind value.
                throw new IllegalStateException("MultiActionHandler kind " + i + " stands in MultiActionHandlerOther");
        }
    }
}
