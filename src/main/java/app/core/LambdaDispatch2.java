package app.core;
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
    * Each branch reads these three slots with its own casts, so the constructor used must fill
    * them in the order that branch expects.
    */
   public final int branchId; public final Object stateB, stateC, stateD;

   // The trailing flag is accepted but not stored
   public LambdaDispatch2(int branchId, Object b, Object c, Object d, boolean extra) {
      this.branchId = branchId;
      this.stateB = b;
      this.stateC = c;
      this.stateD = d;
   }

   /**
    * The third argument goes to stateB; the first two fill stateC and stateD.
    */
   public LambdaDispatch2(Object c, Object d, MutableState b, int _arity) {
      this.branchId = _arity;
      this.stateC = c;
      this.stateD = d;
      this.stateB = b;
   }

   /**
    * Always selects branch 13. The controller goes to stateC, the job to stateB and the wrapper to
    * stateD; the scroll state is not kept.
    */
   public LambdaDispatch2(SwipeController ctrl, ScrollState sState, Job job, WrapperHolder wrapper) {
      this.branchId = 13;
      this.stateC = ctrl;
      this.stateB = job;
      this.stateD = wrapper;
   }

   /**
    * The slots are crossed: the first argument goes to stateC and the second to stateB.
    */
   public LambdaDispatch2(Object b, Object c, Object d, int _arity) {
      this.branchId = _arity;
      this.stateC = b;
      this.stateB = c;
      this.stateD = d;
   }

   /**
    * The string goes to stateC and the third argument to stateD, unlike the boolean-flag
    * constructor.
    */
   public LambdaDispatch2(int _arity, Object b, Object c, String s) {
      this.branchId = _arity;
      this.stateB = b;
      this.stateD = c;
      this.stateC = s;
   }

   @Override
   public final Object invoke(Object p1) {
      final Unit unitInst = Unit.INSTANCE;
      // The fields are final, so these local copies always match them.
      final Object sB = this.stateB, sC = this.stateC, sD = this.stateD;
      // Each branch id selects one lambda body
      try { switch (branchId) {
         // Fixed layer value of 1.0 while the current text is shorter than the reference string in
         // stateC; once it is at least as long, the animated value takes over.
         case 0: {
            GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) p1;
            AppUtilsKt2.checkParameterNotNull(graphicsLayerScope, "$this$graphicsLayer");
            String currentText = (String)((MutableState) sB).getValue();
            if (currentText.length() < ((String) sC).length()) {
               graphicsLayerScope.setLayerValue(1.0F);
            } else {
               graphicsLayerScope.setLayerValue(((Number)((AnimatedSlot) sD).animatedValue.getValue()).floatValue());
            }
         return unitInst;
         }
         case 1: {
            LazyListScope scope = (LazyListScope) p1;
            AppUtilsKt2.checkParameterNotNull(scope, "$this$LazyColumn");
            // stateB and stateD are crossed into the content's second and third arguments.
            AgentGroupsContent agentGroupsContent = new AgentGroupsContent((List) sC, (MutableState) sB, (MutableState) sD, 0);
            LazyListScope.item$default(scope, null, new ComposableLambdaImpl(2136982516, true, agentGroupsContent), 3);
            return unitInst;
         }
         case 2: {
            MeasureScope measureScope = (MeasureScope) p1;
            // Nothing is placed until the scope has coordinates; after this check the non-null
            // assertion below cannot fail.
            if (measureScope.coordinates() != null) {
               AnimatedSizeModifier m = (AnimatedSizeModifier) sC;
               UnaryFunction onSizeChanged = m.onSizeChanged;
               long lookaheadSize = ((IntRect) sB).packedSize();
               long targetSize = ((IntPair2) onSizeChanged.invoke(new IntPair2(lookaheadSize))).packed;
               LayoutScopeProvider animationScope = m.animationScope;
               IntRect initialBounds = SizeDefaults.initialBounds;
               LayoutCoordinates scopeCoords = animationScope.coordinatesOf(measureScope);
               LayoutCoordinates lookaheadCoords = measureScope.coordinates();
               AppUtilsKt2.checkNotNullValue(lookaheadCoords);
               // Placement is the target size minus this node's position, rounded to whole pixels,
               // in the animation scope's coordinates.
               long placement = IntPair2.subtract(targetSize, OffsetMath.round(scopeCoords.localPositionOf(lookaheadCoords, 0L)));
               MeasureScope.placeAtLong(measureScope, (Placeable) sD, placement);
            }
         return unitInst;
         }
         case 3: {
            Context context = (Context) sC;
            Boolean enabled = (Boolean) p1;
            boolean shouldEnable = enabled;
            DatabaseRecordSource local = (DatabaseRecordSource) sD;
            MutableState overlayState = (MutableState) local.flow;
            SharedPreferences prefs = (SharedPreferences) local.preferences;
            // The settings screen opens only when enabling and the state in stateB is not already
            // true; turning it off or re-enabling just stores the new value.
            if (shouldEnable && !(Boolean) ((MutableState) sB).getValue()) {
               try {
                  // The package-specific screen is tried first; if starting it throws, the generic
                  // screen without package data is tried, and a second failure is swallowed.
                  Uri packageUri = Uri.parse("package:" + context.getPackageName());
                  Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", packageUri);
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
               // true is written whether or not a settings screen opened.
               prefs.edit().putBoolean("backgroundOverlayEnabled", true).apply();
               Boolean granted = Boolean.TRUE;
               // Throws NullPointerException when the state holder is null, before any write to
               // it.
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
            // Compared before prevText is overwritten, so the callback in stateC fires only when
            // the text changed, not on selection-only or composition-only updates.
            boolean isNotPureSelectionChange = !AppUtilsKt2.objectsEqual((String)prevText.getValue(), newValue.text.text);
            ModifierSet annotated = newValue.text;
            prevText.setValue(annotated.text);
            if (isNotPureSelectionChange) {
               ((UnaryFunction) sC).invoke(annotated.text);
            }
         return unitInst;
         }
         case 6: {
            ModelEntry3 entry = (ModelEntry3) p1;
            AppUtilsKt2.checkParameterNotNull(entry, "entry");
            InstanceUtils sE = InstanceUtils.INSTANCE;
            // The cleaned copy is what gets saved; the name shown in stateB comes from the entry
            // as passed in.
            ModelEntry3 cleaned = ModelEntry3.copy$default(entry, null, null, false, null, 111);
            ((ChatRepository2) sC).addEntry(cleaned);
            ((MutableState) sB).setValue(entry.name);
            ((MutableState) sD).setValue(Boolean.FALSE);
         return unitInst;
         }
         // Kinds 7, 8, 10, 15, 20 and 21 need classes that no file holds (AlertBuilder, LazyItemType,
         // MultiSlotContent, ChatItem, ItemStatus, ListenerFactory, PermissionRequestAction, EditHistory,
         // ChoiceItem, EmptyItems), and no file constructs them: they stand in LambdaDispatch2Other.java.
         case 7:
         case 8:
         case 10:
         case 15:
         case 20:
         case 21:
            throw new IllegalStateException("LambdaDispatch2 kind " + branchId + " stands in LambdaDispatch2Other");
         case 11: {
            // Negative input counts as 0 below.
            int inputTokens = (Integer) p1;
            DataSource2 modelsList = ((MessageDraft) sB).model != null ? ((MessageDraft) sB).model : ((DataSource2) sD);
            ModelConfig resolvedModel = ((ChatViewModel2) sC).currentModel;
            if (resolvedModel == null) {
               // With no current model there is no window to fit into; only the 128000 cap
               // applies.
               return Math.min(128000, modelsList.size());
            } else {
               int maxTokens3 = Math.min(128000, modelsList.indexOf(resolvedModel));
               int contextWindow4 = resolvedModel.contextWindow();
               // A window of 0 or less means unknown, so the ceiling is returned unclamped.
               if (contextWindow4 > 0) {
                  int safeInput3 = inputTokens > 0 ? inputTokens : 0;
                  int remaining3 = contextWindow4 - safeInput3;
                  // Never above the ceiling, never below 1024. Window 8000, input 7500, ceiling
                  // 4096: remaining 500, raised to 1024, result 1024.
                  int clamped3 = Math.min(maxTokens3, Math.max(remaining3, 1024));
                  // Logs only when the window actually lowered the value.
                  if (clamped3 < maxTokens3) {
                     StringBuilder builder = FormatUtils.formatStart("dynamicMaxTokens: ", clamped3, " (remaining=", remaining3, ", ceiling=");
                     FormatUtils.appendFormatted(builder, maxTokens3, ", window=", contextWindow4, ", input=");
                     String msg3 = builder.append(safeInput3).append(", model=").append(resolvedModel.id).append(")").toString();
                     Log.i("ChatViewModel", msg3);
                  }

                  return clamped3;
               } else {
                  return maxTokens3;
               }
            }
         }
         case 12: {
            Continuation continuation = (Continuation) p1;
            ConnectorDao connectorDao3 = (ConnectorDao) sB;
            connectorDao3.getClass();
            ArrayList cards = (ArrayList) sD;
            return CardContent.loadCards(connectorDao3, (String) sC, cards, continuation);
         }
         case 13: {
            float delta2 = (Float)p1;
            SwipeController controller = (SwipeController) sC;
            // A disabled controller flips the sign, and the result is multiplied by it again, so
            // actualDelta is compared in the caller's direction.
            float direction = controller.enabled ? 1.0F : -1.0F;
            float offsetDelta = direction * delta2;
            InputOwner density3 = controller.density;
            long availableOffset = density3.reverseIfNeeded(density3.toOffset(offsetDelta));
            InputOwner source = ((WrapperHolder) sD).source;
            float actualDelta = density3.toFloat(density3.reverseIfNeeded(source.scrollBy(source.scrollScope, availableOffset, 1))) * direction;
            // If the scroll used less distance than requested (asked 10, got 4), the job in stateB
            // is cancelled and the animation stops.
            if (Math.abs(actualDelta) < Math.abs(delta2)) {
               String exceptionMessage = "Scroll animation cancelled because scroll was not consumed (" + actualDelta + " < " + delta2 + ")";
               Job job = (Job) sB;
               job.cancel(ComposeUtils.newCancellation(exceptionMessage, null));
            }

         return unitInst;
         }
         // Kinds 14, 16, 17 and 24 (Compose code that R8 merged in: the text field's selection and composition
         // drawing, the text context menu's item list, the drag velocity tracking and the selection span
         // rendering) stand in LambdaDispatch2Other.java; no file in the build constructs them.
         case 14:
         case 16:
         case 17:
         case 24:
            throw new IllegalStateException("LambdaDispatch2 kind " + branchId + " stands in LambdaDispatch2Other");
         case 18: {
            Uri uri = (Uri) p1;
            // A null Uri does nothing; otherwise loading runs on the background dispatcher in the
            // scope held by stateC.
            if (uri != null) {
               ColorSchemeKey dispatchers = Dispatchers2.INSTANCE;
               DispatcherHolder2 dispatcher = DispatcherHolder2.background;
               Context context = (Context) sB;
               FileItem file = (FileItem) sD;
               FileLoader two = new FileLoader(context, uri, file, null);
               CoroutineLauncher.launch$default((CoroutineScope) sC, dispatcher, null, two, 2);
            }

         return unitInst;
         }
         case 19: {
            Offset it = (Offset) p1;
            ParcelableFloatState select2 = (ParcelableFloatState) sC;
            // Toggles between 2.5 and 1.0; stepping down from above 1.0 also resets stateB and
            // stateD to 0.
            if (select2.readValue() > 1.0F) {
               select2.updateValue(1.0F);
               ((ParcelableFloatState) sB).updateValue(0.0F);
               ((ParcelableFloatState) sD).updateValue(0.0F);
            } else {
               select2.updateValue(2.5F);
            }

         return unitInst;
         }
         case 22: {
            DisposableEffectScope effectScope = (DisposableEffectScope) p1;
            AppUtilsKt2.checkParameterNotNull(effectScope, "$this$DisposableEffect");
            Context context7 = (Context) sD;
            MutableState lifecycleOwner7 = (MutableState) sB;
            // The returned action gets the same lifecycle and observer instance that were added
            // here.
            LifecycleHook observer4 = new LifecycleHook(context7, 1, lifecycleOwner7);
            DataSource3 lifecycle2 = (DataSource3) sC;
            lifecycle2.getState().addObserver(observer4);
            return new DisposeAction(lifecycle2, 12, observer4);
         }
         case 23: {
            Uri treeUri = (Uri) p1;
            if (treeUri != null) {
               // Only trees from the external storage documents provider are accepted; any other
               // authority just shows a toast.
               boolean externalStorage = AppUtilsKt2.objectsEqual(treeUri.getAuthority(), "com.android.externalstorage.documents");
               Context context3 = (Context) sC;
               if (!externalStorage) {
                  FormatUtils.showToast(context3, R.string.mount_only_on_device_supported, context3, 1);
               } else {
                  AppUtilsKt2.checkParameterNotNull(context3, "context");
                  Object permissionResult;
                  try {
                     context3.getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                     permissionResult = Boolean.TRUE;
                  } catch (Throwable e) {
                     permissionResult = ResultKt.toFailure(e);
                  }

                  // A failed permission grant leaves both stateB and stateD untouched.
                  if ((Boolean) (permissionResult instanceof Failure ? Boolean.FALSE : permissionResult)) {
                     ((MutableState) sB).setValue(treeUri);
                     Object documentId;
                     try {
                        documentId = DocumentsContract.getTreeDocumentId(treeUri);
                     } catch (Throwable e) {
                        documentId = ResultKt.toFailure(e);
                     }

                     // If the document id cannot be read it is treated as empty, which gives no
                     // segments and the name "mount".
                     String suggested = (String) (!(documentId instanceof Failure) ? documentId : null);
                     if (suggested == null) {
                        suggested = "";
                     }

                     // Empty pieces from leading, trailing or doubled '/' are dropped below.
                     Iterable parts = StringUtils.splitByChars(StringUtils.replaceChars(':', suggested, suggested), new char[]{'/'}, 0, 6);
                     ArrayList segments = new ArrayList();

                     for (Object part : parts) {
                        if (((String) part).length() > 0) {
                           segments.add(part);
                        }
                     }

                     String mountName;
                     if (segments.isEmpty()) {
                        mountName = "mount";
                     } else {
                        int androidIndex = segments.indexOf("Android");
                        // For segments such as ..., Android, data, org.example, files, the one
                        // after data (org.example) is used; otherwise the last segment is used.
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
         case 25: {
            LazyListScope scope = (LazyListScope) p1;
            AppUtilsKt2.checkParameterNotNull(scope, "$this$LazyColumn");

            // Groups come out in the map's insertion order, each as a header followed by its rows.
            for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) sC).entrySet()) {
               String instanceId = (String) entry.getKey();
               List configs = (List) entry.getValue();
               Iterator iterator = ((ModelList) ((MutableState) sB).getValue()).instances.iterator();
               // Stays null when no instance in stateB has this id; the header still gets built
               // with it.
               ProviderInstance provider = null;
               while (iterator.hasNext()) {
                  ProviderInstance candidate = (ProviderInstance) iterator.next();
                  if (AppUtilsKt2.objectsEqual(candidate.id, instanceId)) {
                     provider = candidate;
                     break;
                  }
               }

               // The header key comes from the instance id, so each group header keeps the same
               // key across recompositions.
               String headerKey = Strings.headerKey("header_", instanceId);
               ComposeLambda11 headerContent = new ComposeLambda11(provider, 16, instanceId);
               LazyListScope.item$default(scope, headerKey, new ComposableLambdaImpl(-1544320192, true, headerContent), 2);
               SelectorFunction keyFactory = new SelectorFunction(19);
               int count = configs.size();
               CancelHandler keyAdapter = new CancelHandler(keyFactory, 2, configs);
               LazyItemType itemType = new LazyItemType(22, configs);
               SnapshotStateList viewModel3 = (SnapshotStateList) sD;
               ChangeListContent rowContent = new ChangeListContent(configs, viewModel3, 1);
               scope.items(count, keyAdapter, itemType, new ComposableLambdaImpl(802480018, true, rowContent));
            }

         return unitInst;
         }
         case 26: {
            TeamTaskEntity task = (TeamTaskEntity) p1;
            AppUtilsKt2.checkParameterNotNull(task, "task");
            String teamId = (String) sC;
            TeamService teamService = (TeamService) sD;
            CompleteTeamTaskRoutine three = new CompleteTeamTaskRoutine(teamService, teamId, task, null);
            // Runs in the scope held by stateB; the routine receives the team id from stateC and
            // the service from stateD.
            CoroutineLauncher.launch$default((CoroutineScope) sB, null, null, three, 3);
         return unitInst;
         }
         case 27: {
            Continuation continuation2 = (Continuation) p1;
            ChatSession chatScreenViewModel2 = (ChatSession) sB;
            chatScreenViewModel2.getClass();
            ArrayList rules = (ArrayList) sD;
            return SettingsWidgets.insertThinkingRules(chatScreenViewModel2, (String) sC, rules, continuation2);
         }
         case 28: {
            Boolean isEnabled = (Boolean)p1;
            boolean enabled = isEnabled;
            Set allModalityTypes = ProviderDetailUi.allModalityTypes;
            ((MutableState) sB).setValue(isEnabled);
            ProviderInstance provider = (ProviderInstance) sD;
            ProviderInstance updated2 = ProviderInstance.copy$default(provider, null, enabled, null, false, null, false, null, null, false, false, null, 32751);
            ((ChatRepository2) sC).saveProvider(updated2);
            Logger3 logger = Logger3.INSTANCE;
            LogUtils.logAppend(new StringBuilder("Set enabled=").append(enabled).append(" for "), provider.id, logger, "ProviderDetail");
         return unitInst;
         }
         default: {
            ViewportSize item = (ViewportSize) p1;
            AppUtilsKt2.checkParameterNotNull(item, "item");
            long itemOffset = item.offset();
            Rect itemBounds = GeometryUtils.rectOf(OffsetPacking.pack((int) (itemOffset >> 32), (int) (itemOffset & 0xffffffffL)), MountUi.toSize(item.size()));
            ViewportFilter filter = (ViewportFilter) sC;
            // All three must hold. && stops at the first false, so the stateD callback is not
            // called for items that fail the bounds or content-type check.
            boolean visible2 = ((Boolean) filter.predicate.invoke((Rect) sB, itemBounds)).booleanValue() && filter.allowed.contains(item.config.contentType) && ((Boolean)((UnaryFunction) sD).invoke(item)).booleanValue();
            return visible2;
         }
      } } catch (Throwable thrown) { throw rethrow(thrown); }
   }

   /**
    * Rethrows any Throwable unchanged, checked ones included; the cast is unchecked, so nothing is
    * wrapped.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T  {
      throw (T) e;
   }
}
