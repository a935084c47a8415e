/*
 * Runs one of several single-argument callback bodies, chosen by an integer branch id, over up to
 * three captured objects held in final slots. The constructors differ only in which argument lands
 * in stateB, stateC or stateD, so one slot can hold a different kind of object in each branch.
 * invoke casts its argument and the slots to the types the chosen branch expects, then updates
 * Compose state, preferences, intents or dialogs, and returns Unit. Ids with no body here throw
 * IllegalStateException, and any throwable raised inside a branch is rethrown unchanged, checked
 * or not.
 */
package app.core;
import kotlin.jvm.functions.Function3;
import androidx.compose.animation.core.InfiniteTransition;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.AnnotatedString;
import kotlinx.coroutines.Job;
import kotlin.coroutines.Continuation;


import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.Placeable;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem;
import androidx.compose.ui.text.TextRange;
import kotlin.Unit;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.input.pointer.util.VelocityTracker;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.RemoteAction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.textclassifier.TextClassification;
import android.widget.LinearLayout;

import com.priviren.app.R;
import com.priviren.app.data.db.TeamTaskEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.unit.IntRect;

/** Adapter giving a lambda implementation a named class identity. */
public final class LambdaDispatch2 implements UnaryFunction {
   /**
    * branchId picks the case in invoke. Each slot is cast per branch, so a caller must put objects
    * of exactly the types that branch expects in the matching slot, or invoke fails with
    * ClassCastException.
    */
   public final int branchId; public final Object stateB, stateC, stateD;

   // The trailing flag is accepted but not stored
   public LambdaDispatch2(int branchId, Object b, Object c, Object d, boolean extra) {
      // Slots keep argument order here: b goes to stateB, c to stateC and d to stateD.
      this.branchId = branchId;
      this.stateB = b;
      this.stateC = c;
      this.stateD = d;
   }

   public LambdaDispatch2(Object c, Object d, MutableState b, int _arity) {
      // The branch id comes last in this constructor, and the MutableState argument always fills
      // stateB.
      this.branchId = _arity;
      this.stateC = c;
      this.stateD = d;
      this.stateB = b;
   }

   public LambdaDispatch2(Object b, Object c, Object d, int _arity) {
      this.branchId = _arity;
      // The first two objects are swapped. For example, new LambdaDispatch2(x, y, z, 5) gives
      // stateB = y, stateC = x and stateD = z.
      this.stateC = b;
      this.stateB = c;
      this.stateD = d;
   }

   public LambdaDispatch2(int _arity, Object b, Object c, String s) {
      this.branchId = _arity;
      // The String goes to stateC and the third argument to stateD, so callers pass them in a
      // different order from the slot names.
      this.stateB = b;
      this.stateD = c;
      this.stateC = s;
   }

   @Override
   public final Object invoke(Object p1) {
      // The slots are copied into locals once, so every branch reads the same three references.
      final Unit unitInst = Unit.INSTANCE;
      final Object sB = this.stateB, sC = this.stateC, sD = this.stateD;
      // Each branch id selects one lambda body
      try { switch (branchId) {
         case 0: {
            GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) p1;
            AppUtilsKt2.checkParameterNotNull(graphicsLayerScope, "$this$graphicsLayer");
            String currentText = (String)((MutableState) sB).getValue();
            // Alpha stays fully opaque while the current text is shorter than the target in sC,
            // and follows the animated value once it reaches the full length. For example, "ab"
            // against "abc" gives alpha 1; at "abc" the transition value applies.
            if (currentText.length() < ((String) sC).length()) {
               graphicsLayerScope.setAlpha(1.0F);
            } else {
               graphicsLayerScope.setAlpha(((Number)((InfiniteTransition.TransitionAnimationState) sD).getValue()).floatValue());
            }
         return unitInst;
         }
         case 1: {
            LazyListScope scope = (LazyListScope) p1;
            AppUtilsKt2.checkParameterNotNull(scope, "$this$LazyColumn");
            // A single LazyColumn item with no key and no content type is added, and its content
            // is built from the list in sC and the two states.
            AgentGroupsContent agentGroupsContent = new AgentGroupsContent((List) sC, (MutableState) sB, (MutableState) sD, 0);
            scope.item(null, null, (Function3) new ComposableLambdaImpl(2136982516, true, agentGroupsContent));
            return unitInst;
         }
         case 2:
            throw new IllegalStateException("LambdaDispatch2 kind " + branchId + " stands in LambdaDispatch2Other");
         case 3: {
            Context context = (Context) sC;
            Boolean enabled = (Boolean) p1;
            boolean shouldEnable = enabled;
            DatabaseRecordSource local = (DatabaseRecordSource) sD;
            MutableState overlayState = (MutableState) local.flow;
            SharedPreferences prefs = (SharedPreferences) local.prefs;
            // The permission screen opens only when enabling while the state in sB reads false.
            // Disabling, or enabling when sB is already true, just stores the requested value.
            if (shouldEnable && !(Boolean) ((MutableState) sB).getValue()) {
               try {
                  Uri packageUri = Uri.parse("package:" + context.getPackageName());
                  Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", packageUri);
                  // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. It is needed because the Context
                  // may not be an Activity.
                  intent.addFlags(268435456);
                  context.startActivity(intent);
               } catch (Throwable e) {
                  // Fall back to the general overlay settings screen
                  Intent fallback = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                  fallback.addFlags(268435456);
                  try {
                     context.startActivity(fallback);
                  } catch (Throwable ignoredError) {
                  }
               }
               // On this path both the preference and overlayState become true once the settings
               // screen has been started or attempted. Both launch failures are swallowed, so the
               // flag is still set.
               prefs.edit().putBoolean("backgroundOverlayEnabled", true).apply();
               Boolean granted = Boolean.TRUE;
               // getClass() throws NullPointerException when the state is null, before setValue is
               // reached.
               overlayState.getClass();
               overlayState.setValue(granted);
            } else {
               prefs.edit().putBoolean("backgroundOverlayEnabled", shouldEnable).apply();
               overlayState.getClass();
               overlayState.setValue(enabled);
            }
         return unitInst;
         }
         // Kinds 4 (a backup category's progress: Progress) and 9 (a DisposableEffect's cleanup:
         // ScopedCleanup) need classes that no file holds, and no file constructs them: they stand in
         // LambdaDispatch2Other.java.
         case 4:
         case 9:
            throw new IllegalStateException("LambdaDispatch2 kind " + branchId + " stands in LambdaDispatch2Other");
         case 5: {
            TextFieldValue newValue = (TextFieldValue) p1;
            ((MutableState) sB).setValue(newValue);
            MutableState prevText = (MutableState) sD;
            // The texts are equal when only the selection or composition changed. For example,
            // moving the cursor in "abc" skips the callback, while typing "d" calls it with
            // "abcd". prevText is updated before the callback runs.
            boolean isNotPureSelectionChange = !AppUtilsKt2.objectsEqual((String)prevText.getValue(), newValue.getText());
            AnnotatedString annotated = newValue.getAnnotatedString();
            prevText.setValue(annotated.getText());
            if (isNotPureSelectionChange) {
               ((UnaryFunction) sC).invoke(annotated.getText());
            }
         return unitInst;
         }
         case 6:
            throw new IllegalStateException("LambdaDispatch2 kind " + branchId + " stands in LambdaDispatch2Other");
         // Kinds 7, 8, 10, 20 and 21 need classes that no file holds (AlertBuilder, LazyItemType,
         // MultiSlotContent, ChatItem, ItemStatus, EditHistory, ChoiceItem, EmptyItems), and no file
         // constructs them: they stand in LambdaDispatch2Other.java.
         case 7:
         case 8:
         case 10:
         case 20:
         case 21:
            throw new IllegalStateException("LambdaDispatch2 kind " + branchId + " stands in LambdaDispatch2Other");
         case 11:
            throw new IllegalStateException("LambdaDispatch2 kind " + branchId + " stands in LambdaDispatch2Other");
         case 13:
            throw new IllegalStateException("LambdaDispatch2 kind " + branchId + " stands in LambdaDispatch2Other");
         // Kinds 14, 16, 17 and 24 (Compose code that R8 merged in: the text field's selection and composition
         // drawing, the text context menu's item list, the drag velocity tracking and the selection span
         // rendering) stand in LambdaDispatch2Other.java; no file in the build constructs them.
         case 14:
         case 16:
         case 17:
         case 24:
            throw new IllegalStateException("LambdaDispatch2 kind " + branchId + " stands in LambdaDispatch2Other");
         // Kind 18: the file preview's "Save" (the create-document launcher's result) copies the file to the chosen document.
         case 18: {
            Uri uri = (Uri) p1;
            // A null Uri comes from a cancelled picker and leaves everything unchanged.
            if (uri != null) {
               Dispatchers dispatchers = Dispatchers.INSTANCE;
               CoroutineDispatcher dispatcher = Dispatchers.getIO();
               Context context = (Context) sB;
               FileItem file = (FileItem) sD;
               FileExportTask two = new FileExportTask(context, uri, file, null);
               // The export runs on the IO dispatcher inside the scope held in sC, so the copy
               // stays off the calling thread. The call returns right after launching.
               CoroutineLauncher.launch$default((CoroutineScope) sC, dispatcher, null, two, 2);
            }

         return unitInst;
         }
         case 15: {
            List selected = (List) p1;
            AppUtilsKt2.checkParameterNotNull(selected, "selected");
            // An empty selection finishes through onDone without showing any dialog.
            boolean empty = selected.isEmpty();
            ActivityActions actions = ActivityActions.INSTANCE;
            Thunk onDone = (Thunk) sC;
            Activity activity = (Activity) sB;
            if (empty) {
               ActivityActions.finishWithoutSelection(onDone, activity);
            } else {
               float density2 = activity.getResources().getDisplayMetrics().density;
               LinearLayout linearLayout2 = new LinearLayout(activity);
               linearLayout2.setOrientation(1);
               // 8dp of padding becomes pixels, truncated to int. Density 2.625 gives 21 px and
               // density 2 gives 16 px.
               int pad2 = (int)((float)8 * density2);
               linearLayout2.setPadding(pad2, pad2, pad2, pad2);
               // A one-element array lets the button handlers reach a dialog that is only created
               // later. It is filled just before show(), so a handler that runs earlier would see
               // null.
               AlertDialog[] dialogRef2 = new AlertDialog[1];
               // The email and share buttons differ only in their mode argument (0 or 1). The save
               // button wraps the Function2 from sD.
               ActivityActions.addMethodButton(activity, linearLayout2, density2, dialogRef2, R.string.crash_freq_method_email, new PermissionRequestAction(activity, selected, onDone, 0));
               ActivityActions.addMethodButton(activity, linearLayout2, density2, dialogRef2, R.string.crash_freq_method_share, new PermissionRequestAction(activity, selected, onDone, 1));
               Function2 saveAction = (Function2) sD;
               ActivityActions.addMethodButton(activity, linearLayout2, density2, dialogRef2, R.string.crash_freq_method_save, new ActionLambda5(14, saveAction, activity, selected, onDone, false));
               AlertDialog dialog = new AlertDialog.Builder(activity)
                     .setTitle(activity.getString(R.string.crash_freq_method_title, Integer.valueOf(selected.size())))
                     .setView(linearLayout2)
                     .setNegativeButton(R.string.crash_freq_dialog_dismiss, new DismissCallback(onDone, 0, activity))
                     .setOnCancelListener(new CancelDispatcher(onDone, 0, activity)).create();
               AppUtilsKt2.checkNotNullValue(dialog);
               ActivityActions.attachDialog(activity, dialog);
               dialogRef2[0] = dialog;
               dialog.show();
            }

         return unitInst;
         }
         case 19: {
            Offset it = (Offset) p1;
            MutableFloatState select2 = (MutableFloatState) sC;
            // This toggles between 1 and 2.5. From 2.5 it resets to 1 and zeroes the two floats in
            // sB and sD; from 1 or less it jumps to 2.5.
            if (select2.getFloatValue() > 1.0F) {
               select2.setFloatValue(1.0F);
               ((MutableFloatState) sB).setFloatValue(0.0F);
               ((MutableFloatState) sD).setFloatValue(0.0F);
            } else {
               select2.setFloatValue(2.5F);
            }

         return unitInst;
         }
         case 23: {
            Uri treeUri = (Uri) p1;
            if (treeUri != null) {
               // Only trees from the external storage documents provider are accepted. Any other
               // authority shows a toast and nothing is stored.
               boolean externalStorage = AppUtilsKt2.objectsEqual(treeUri.getAuthority(), "com.android.externalstorage.documents");
               Context context3 = (Context) sC;
               if (!externalStorage) {
                  FormatUtils.showToast(context3, R.string.mount_only_on_device_supported, context3, 1);
               } else {
                  AppUtilsKt2.checkParameterNotNull(context3, "context");
                  Object permissionResult;
                  try {
                     // The read and write grants are persisted so access to the tree survives
                     // process restarts.
                     context3.getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                     permissionResult = Boolean.TRUE;
                  } catch (Throwable e) {
                     permissionResult = ResultKt.toFailure(e);
                  }

                  // A failure result counts as false, so sB and the mount name change only when
                  // the grant succeeded.
                  if ((Boolean) (permissionResult instanceof Failure ? Boolean.FALSE : permissionResult)) {
                     ((MutableState) sB).setValue(treeUri);
                     Object documentId;
                     try {
                        documentId = DocumentsContract.getTreeDocumentId(treeUri);
                     } catch (Throwable e) {
                        documentId = ResultKt.toFailure(e);
                     }

                     // If the tree document id cannot be read, an empty string is used, and the
                     // name then falls back to "mount".
                     String suggested = (String) (!(documentId instanceof Failure) ? documentId : null);
                     if (suggested == null) {
                        suggested = "";
                     }

                     // Splitting on '/' and dropping empty parts turns the id into path segments.
                     Iterable parts = StringUtils.splitByChars(StringUtils.replaceChars(':', suggested, suggested), new char[]{'/'}, 0, 6);
                     ArrayList segments = new ArrayList();

                     for (Object part : parts) {
                        if (((String) part).length() > 0) {
                           segments.add(part);
                        }
                     }

                     String mountName;
                     if (segments.isEmpty()) {
                        // With no segments the mount name defaults to "mount".
                        mountName = "mount";
                     } else {
                        int androidIndex = segments.indexOf("Android");
                        // The rule needs both "data" right after "Android" and one more segment.
                        // For [primary, Android, data, pkg, files] the name comes from pkg; for
                        // [Android, data] or [Music, x] it comes from the last segment.
                        if (androidIndex >= 0 && androidIndex + 2 < segments.size() && AppUtilsKt2.objectsEqual(segments.get(androidIndex + 1), "data")) {
                           mountName = MountUi.toSafeMountName((String) segments.get(androidIndex + 2));
                        } else {
                           mountName = MountUi.toSafeMountName((String) CollectionUtils.lastElement(segments));
                        }
                     }

                     ((MutableState) sD).setValue(mountName);
                  }
               }
            }
         return unitInst;
         }
         // Kinds 12 (ConnectorDao's cards: CardContent.loadCards), 22 (DataSource3), 25
         // (LazyItemType, CancelHandler, ChangeListContent) and 26 (CompleteTeamTaskRoutine) wait for names in no
         // file, and no file in the build constructs them: they stand in LambdaDispatch2Other.java.
         case 12:
         case 22:
         case 25:
         case 26:
            throw new IllegalStateException("LambdaDispatch2 kind " + branchId + " stands in LambdaDispatch2Other");
         case 27:
            throw new IllegalStateException("LambdaDispatch2 kind " + branchId + " stands in LambdaDispatch2Other");
         case 28:
            throw new IllegalStateException("LambdaDispatch2 kind " + branchId + " stands in LambdaDispatch2Other");
         // Ids with no case of their own, such as 29 or negative values, end up here.
         default:
            throw new IllegalStateException("LambdaDispatch2 kind " + branchId + " stands in LambdaDispatch2Other");
      } } catch (Throwable thrown) { throw rethrow(thrown); }
   }

   /**
    * The unchecked cast to T lets any Throwable, checked ones included, be thrown without
    * wrapping. The RuntimeException return type only lets callers write "throw rethrow(e)".
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T  {
      throw (T) e;
   }
}
