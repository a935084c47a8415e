/*
 * One-argument callback whose kind, fixed at construction, selects among six unrelated actions.
 * Two untyped slots, first and second, hold each action's inputs, and each branch casts them back.
 * The actions are: placing a child at an animated vertical offset; launching an
 * ActivityInitializer job from a DisposableEffect; setting or clearing two list overrides on a
 * model entry; drawing a rotating sweep gradient; importing a picked file as a zip or as text; and
 * storing a string in a snapshot map under an int key. Any other kind throws
 * IllegalArgumentException.
 */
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
import kotlin.io.TextStreamsKt;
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
                // The target value is read as a float and cast to int, which truncates toward
                // zero: 12.7 gives 12 and -3.9 gives -3. The child is then placed at x 0 with
                // zIndex 0.
                int offset = (int)((Number)((OverscrollFlingState)this.second).getOffset().getTargetValue()).floatValue();
                ((Placeable.PlacementScope)arg).placeRelative(((Placeable)this.first), 0, offset, 0.0f);
                return Unit.INSTANCE;
            }
            case 12: {
                AppUtilsKt2.checkParameterNotNull(((DisposableEffectScope)arg), "$this$DisposableEffect");
                MainActivity activity = (MainActivity)this.first;
                // The job runs in the scope that ResourceSource.scopeOf gives for the activity. It
                // receives the NavHostController from second and the activity from first.
                Job job = CoroutineLauncher.launch(ResourceSource.scopeOf(activity), null, null, new ActivityInitializer(((NavHostController)this.second), activity, null), 3);
                // DisposableEffect needs a result object here. The JobDisposer is built around the
                // launched job.
                return new JobDisposer(17, job);
            }
            case 15: {
                ModelEntry3 entry = (ModelEntry3)arg;
                AppUtilsKt2.checkParameterNotNull(entry, "e");
                // An empty list becomes null, so an empty selection is stored as null rather than
                // as an empty list. The same holds for secondList.
                List firstList = ((List)this.first).isEmpty() ? null : ((List)this.first);
                List secondList = ((List)this.second).isEmpty() ? null : ((List)this.second);
                // Only overrides is rebuilt, with the two lists as its fourth and fifth arguments.
                // The provider, model, flags, uuid and userModifiedAt are carried over unchanged.
                return entry.copy(entry.providerInstanceId, entry.model, ModelOverrides.copy$default(entry.overrides, null, null, null, firstList, secondList, 79), entry.isCustom, entry.isHidden, entry.uuid, entry.userModifiedAt);
            }
            case 17: {
                DrawScope scope = (DrawScope)arg;
                AppUtilsKt2.checkParameterNotNull(scope, "$this$drawBehind");
                Brush brush = UiStyles.sweepGradient(9205357640488583168L, (List)this.first);
                // The state value is a turn fraction. For example, 0.25 times 360 gives a rotation
                // of 90 degrees.
                float degrees = ((Number)((State)this.second).getValue()).floatValue() * 360.0f;
                long center = UiStyles.drawCenter(scope);
                DrawContext context = scope.getDrawContext();
                long size = UiStyles.drawContextSize(context);
                // The canvas is saved before rotating. The finally block restores it even if
                // drawing throws, so the rotation never leaks into later drawing.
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
            case 24: {
                Uri uri = (Uri)arg;
                // A null uri skips everything and just returns Unit.
                if(uri != null) {
                    Context context = (Context)this.first;
                    String type = context.getContentResolver().getType(uri);
                    if(type == null) {
                        // A missing MIME type becomes empty, so the equals checks below never see
                        // null.
                        type = "";
                    }
                    Set supported = ZipImporter.supportedExtensions;
                    String displayName = null;
                    try {
                        // Asks only for the display-name column. The first row supplies the file
                        // name.
                        Cursor cursor = context.getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
                        if(cursor != null) {
                            try {
                                if(cursor.moveToFirst()) {
                                    displayName = cursor.getString(0);
                                }
                            }
                            catch(Throwable throwable) {
                                // On any failure while reading, the cursor is closed with that
                                // throwable attached, and the throwable is rethrown to the outer
                                // catch.
                                try {
                                    throw throwable;
                                }
                                catch(Throwable rethrown) {
                                    UiHelpers.closeWithException(cursor, throwable);
                                    throw rethrown;
                                }
                            }
                            UiHelpers.closeWithException(cursor, null);
                        }
                    }
                    catch(Exception ignored) {
                        // Any Exception from the query or the read leaves the name null, and the
                        // import still goes on.
                        displayName = null;
                    }
                    // With no name, only the MIME type can pick the zip path.
                    String fileName = displayName == null ? "" : displayName;
                    SettingsStore store = (SettingsStore)this.second;
                    // A file counts as a zip by either MIME type or a .zip name. The name check
                    // lowercases with Locale.ROOT, so "Backup.ZIP" matches.
                    if(type.equals("application/zip") || type.equals("application/x-zip-compressed") || StringUtils2.endsWith(fileName.toLowerCase(Locale.ROOT), ".zip", false)) {
                        try {
                            // Both messages are resolved now and handed to the toast actions that
                            // the importer may call later.
                            String extractFailed = context.getString(R.string.import_zip_extract_failed);
                            String noSupported = context.getString(R.string.import_zip_no_supported);
                            ZipImporter.importZip(context, uri, new ImportLambda(store, 9), new ShareOrToastAction(context, 2, extractFailed), new ShareOrToastAction(context, 3, noSupported), new FunctionDispatcher2(12, context));
                        }
                        catch(Exception ignored) {
                            // 0 is Toast.LENGTH_SHORT. Every import failure collapses into this
                            // one message.
                            Toast.makeText(context, "Failed to read file", 0).show();
                        }
                        return Unit.INSTANCE;
                    }
                    try {
                        InputStream stream = context.getContentResolver().openInputStream(uri);
                        // A null stream yields null text, and nothing is imported. Otherwise the
                        // whole stream is read as one string through an 8192-char buffer.
                        String text = stream == null ? null : TextStreamsKt.readText(new BufferedReader(new InputStreamReader(stream, Ix.a_4), 8192));
                        if(text != null) {
                            store.importText(text);
                            return Unit.INSTANCE;
                        }
                        return Unit.INSTANCE;
                    }
                    catch(Exception ignored) {
                        Toast.makeText(context, "Failed to read file", 0).show();
                    }
                }
                return Unit.INSTANCE;
            }
            case 26: {
                // The string is stored under the int state's current value and replaces any
                // earlier string for that key.
                AppUtilsKt2.checkParameterNotNull(((String)arg), "it");
                ((SnapshotStateMap)this.first).put(((MutableIntState)this.second).getIntValue(), ((String)arg));
                return Unit.INSTANCE;
            }
            // The other kinds stand in SwitchLambdaOther.
            default: {
                // Reached by every kind other than 4, 12, 15, 17, 24 and 26.
                throw new IllegalArgumentException("SwitchLambda kind " + this.kind);
            }
        }
    }
}
