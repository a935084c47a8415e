// Kinds of SwitchLambda (app/core/SwitchLambda.java, an R8-merged lambda class behind a kind switch) that no file
// constructs, with the two constructors that build kinds 7 and 13. They wait for classes still missing or out of the
// build and belong to SwitchLambda; they move back there, bodies unchanged but for name joins, once these compile:
//   0 ToggleItem; 1 HandlerOwner, ScheduledTask; 2 RegexMatchResult, MutableInt; 5/6 SpanLayoutProvider, ParagraphLayout,
//   MapStorage, LineFactory, GridItemSpan (lazy grid copies); 7 OrientationHolder, SkillSource, FrameListener, CredentialFactory;
//   8/9 TeamBotRepository, TeamBotDao, TeamBotListener, DisposeAction; 10 InitCoroutine, PlaceableUtils; 11 ReflectionDao;
//   13 MirrorManager, MirrorCategory; 14 ModelEntry3.enabled; 18 hH0, OwnedWaiter; 20 OffsetModifier; 22 PlaceAllAction;
//   23/25 ProviderSettings;
//   27 DisposeAction(Context2, MediaPlayer, File); 28 KeyedStore, KeyedField; default NamedToggle, ToggleController.
// Kinds 3, 19 and 21 are built only by copies of library code that stay out of the build: 3 by MountUiOther.animatedFloat
// (a copy of InfiniteTransition.animateFloat; it also reads AnimationGroup, AnimatedSlot, DisposeAction), 19 by SizeModifier
// (a copy of foundation's OffsetNode) and 21 by PaddingModifier2 (a copy of foundation's PaddingNode); the real library
// serves their callers. Kind 16 is built only by SettingsScaffoldContent (out, ~190 errors); it waits for it and for
// InstanceUtils.buildManagedModels, ProviderConfig.entries/groups/activeGroup, ModelEntry3.groupId, ManagedModel.selected,
// SettingsStore.updateEntry, AetherUtil.updateModelGroup and MutableState.
// Kind 24 (importing a picked provider export or zip of them into the provider store) is back in SwitchLambda.
// Kinds 3, 5, 6, 10, 19, 20 and 21 (Compose's InfiniteTransition animateValue effect, lazy grid line lambdas, the
// LinksTextMeasurePolicy, OffsetNode, OffsetPxNode and PaddingNode placement) moved unchanged to SwitchLambdaLibraryCopies.java (copy of a library class;
// the real library serves them).
package app.core;


import androidx.compose.ui.geometry.Offset;
import app.core.Ix;
import androidx.compose.ui.layout.Placeable;
import kotlin.jvm.functions.Function2;
import app.core.W90;
import androidx.compose.foundation.gestures.Orientation;
import app.core.hH0;
import app.core.nk1;
import kotlin.Unit;

import android.content.Context;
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
import kotlin.Pair;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

/**
 * Kind selects the branch in invoke, and first and second are cast to whatever types that branch
 * expects. Pairing a kind with objects of the wrong types fails with ClassCastException only when
 * invoke runs.
 */
public final class SwitchLambdaOther implements UnaryFunction {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The kind argument is not used. This constructor always builds kind 7 with a callback and an
     * orientation holder.
     */
    public SwitchLambdaOther(UnaryFunction callback, int ignoredKind, OrientationHolder holder) {
        this.kind = 7;
        this.first = callback;
        this.second = holder;
    }

    /**
     * Always builds kind 13, with the context in first and the category in second.
     */
    public SwitchLambdaOther(Context context, MirrorCategory category) {
        super();
        this.kind = 13;
        MirrorManager manager = MirrorManager.INSTANCE;
        this.first = context;
        this.second = category;
    }

    public SwitchLambdaOther(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        boolean matches = true;
        switch(this.kind) {
            case 0: {
                ((Function2)this.first).invoke(((ToggleItem)this.second), ((Boolean)arg));
                return Unit.INSTANCE;
            }
            case 1: {
                ((HandlerOwner)this.first).handler.removeCallbacks((ScheduledTask)this.second);
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            // start keeps the first match's start, because -1 means "not set yet". end moves on
            // with every match. For example, a range of 3..5 sets end to 6, which is exclusive.
            case 2: {
                RegexMatchResult match = (RegexMatchResult)arg;
                MutableInt start = (MutableInt)this.first;
                if(start.value == -1) {
                    start.value = match.getRange().first;
                }
                int end = match.getRange().last + 1;
                ((MutableInt)this.second).value = end;
                return "";
            }
            // case 3: moved to SwitchLambdaLibraryCopies.java (animation-core's InfiniteTransition.animateValue DisposableEffect)
            // case 5: moved to SwitchLambdaLibraryCopies.java (foundation's lazy grid prefetch line info lambda)
            // case 6: moved to SwitchLambdaLibraryCopies.java (foundation's lazy grid measured-line lambda)
            // Returns early if there is no callback. The callback then runs once, after all
            // pointers have been walked.
            case 7: {
                SkillSource source = (SkillSource)arg;
                UnaryFunction callback = (UnaryFunction)this.first;
                if(callback == null) {
                    return Unit.INSTANCE;
                }
                FrameListener listener = source.listener;
                int count = listener == null ? 0 : listener.getPointerCount();
                for(int index = 0; index < count; ++index) {
                    if(((OrientationHolder)this.second).orientation == Orientation.Vertical) {
                        FrameListener vertical = source.listener;
                        if(vertical != null) {
                            vertical.getTimeout(index);
                        }
                    }
                    else {
                        FrameListener horizontal = source.listener;
                        if(horizontal != null) {
                            horizontal.getTimeout(index);
                        }
                    }
                }
                callback.invoke(new CredentialFactory(12));
                return Unit.INSTANCE;
            }
            case 8: {
                TeamBotRepository repository = (TeamBotRepository)this.first;
                repository.listeners.add(this.second);
                // The returned action carries the same repository and listener that were added
                // here.
                return new DisposeAction(((TeamBotRepository)this.first), 10, this.second);
            }
            case 9: {
                return new TeamBotRepository(((TeamBotDao)this.first), ((Map)arg), ((TeamBotListener)this.second));
            }
            // case 10: moved to SwitchLambdaLibraryCopies.java (foundation's LinksTextMeasurePolicy placement)
            case 11: {
                String key = (String)arg;
                JSONObject object = ((JSONObject)this.first).optJSONObject(key);
                // Returns null for a key that is missing or whose value is not a JSON object.
                if(object == null) {
                    return null;
                }
                AppUtilsKt2.checkNotNullValue(key);
                return ReflectionDao.fromJson(key, object);
            }
            case 13: {
                boolean enabled = ((Boolean)arg).booleanValue();
                MirrorManager manager = MirrorManager.INSTANCE;
                Context context = (Context)this.first;
                MirrorCategory category = (MirrorCategory)this.second;
                // The flag and the saved selection are updated before anything is applied or
                // restored. They keep the new value even if the restore below fails.
                MirrorManager.useCustomFlags.put(category, ((Boolean)arg));
                MirrorManager.saveSelection(context, category);
                if(enabled) {
                    MirrorManager.applyMirror(context, category);
                    return Unit.INSTANCE;
                }
                // Turning the flag off restores the category file from its .bak copy in the rootfs
                // directory. If there is no .bak copy, the file is left as it is.
                File rootfs = new File(context.getApplicationContext().getFilesDir(), "alpine-rootfs");
                String fileName = category.fileName;
                File target = new File(rootfs, fileName);
                File backup = new File(rootfs, fileName + ".bak");
                if(!backup.exists()) {
                    Log.i("MirrorSpeedTest", "No .bak for " + fileName + ", skipping restore");
                    return Unit.INSTANCE;
                }
                try {
                    // The current file is deleted before the backup is written over it.
                    if(target.exists()) {
                        target.delete();
                    }
                    W90.Z(backup, target, true);
                    Log.i("MirrorSpeedTest", "Restored " + fileName + " from .bak");
                    return Unit.INSTANCE;
                }
                catch(Exception e) {
                    // A restore failure is only logged. The caller still gets uG1.a.
                    Log.e("MirrorSpeedTest", "Failed to restore " + fileName + ": " + e.getMessage());
                }
                return Unit.INSTANCE;
            }
            case 14: {
                AppUtilsKt2.checkParameterNotNull(((String)arg), "it");
                // The text is stored only while the entry is enabled. Otherwise the input is
                // dropped.
                if(((ModelEntry3)this.first).enabled) {
                    ((MutableState)this.second).setValue(((String)arg));
                }
                return Unit.INSTANCE;
            }
            case 16: {
                ManagedModel managed = (ManagedModel)arg;
                AppUtilsKt2.checkParameterNotNull(managed, "managed");
                InstanceUtils utils = InstanceUtils.INSTANCE;
                ModelEntry3 entry = managed.entry;
                boolean enabled = managed.enabled;
                ModelEntry3 updated = ModelEntry3.copy(entry, null, null, enabled, null, 111);
                SettingsStore store = (SettingsStore)this.first;
                store.updateEntry(updated);
                // Only an entry that is being turned on while selected triggers a group change.
                // Any other toggle just saves the entry.
                if(enabled && managed.selected) {
                    MutableState state = (MutableState)this.second;
                    List instances = ((ProviderConfig)state.getValue()).instances;
                    List entries = ((ProviderConfig)state.getValue()).entries;
                    List groups = ((ProviderConfig)state.getValue()).groups;
                    String activeGroup = ((ProviderConfig)state.getValue()).activeGroup;
                    AppUtilsKt2.checkParameterNotNull(instances, "instances");
                    AppUtilsKt2.checkParameterNotNull(entries, "entries");
                    AppUtilsKt2.checkParameterNotNull(groups, "groups");
                    ArrayList models = InstanceUtils.buildManagedModels(instances, entries, groups, activeGroup);
                    String groupId = entry.groupId;
                    // Prefer another group of the same provider, else any other group
                    ManagedModel sameProvider = null;
                    Iterator iterator = models.iterator();
                    while(iterator.hasNext()) {
                        ManagedModel candidate = (ManagedModel)iterator.next();
                        if(AppUtilsKt2.areEqual(candidate.entry.providerId, entry.providerId) && !AppUtilsKt2.areEqual(candidate.entry.groupId, groupId)) {
                            sameProvider = candidate;
                            break;
                        }
                    }
                    // The fallback is the first model in any other group. If every model shares
                    // this group, the group is left unchanged.
                    ModelEntry3 replacement = null;
                    if(sameProvider == null) {
                        Iterator fallbackIterator = models.iterator();
                        while(fallbackIterator.hasNext()) {
                            ManagedModel candidate = (ManagedModel)fallbackIterator.next();
                            if(!AppUtilsKt2.areEqual(candidate.entry.groupId, groupId)) {
                                replacement = candidate.entry;
                                break;
                            }
                        }
                    }
                    else {
                        replacement = sameProvider.entry;
                    }
                    if(replacement == null) {
                        return Unit.INSTANCE;
                    }
                    AetherUtil.updateModelGroup(store, ((ProviderConfig)state.getValue()).groups, ((ProviderConfig)state.getValue()).activeGroup, replacement);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 18: {
                ((hH0)this.first).g(((OwnedWaiter)this.second).owner);
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            // case 19: moved to SwitchLambdaLibraryCopies.java (foundation's OffsetNode placement)
            // case 20: moved to SwitchLambdaLibraryCopies.java (foundation's OffsetPxNode placement)
            // case 21: moved to SwitchLambdaLibraryCopies.java (foundation's PaddingNode placement)
            case 22: {
                PlaceAllAction action = new PlaceAllAction(((ArrayList)this.second), 5);
                ((Placeable.PlacementScope)arg).withMotionFrameOfReferencePlacement(action);
                ((MutableState)this.first).getValue();
                return Unit.INSTANCE;
            }
            case 23: {
                boolean azureMode = ((Boolean)arg).booleanValue();
                ProviderSettings provider = (ProviderSettings)this.second;
                // Builds a new ProviderSettings with the given azureMode and stores it.
                ProviderSettings updated = ProviderSettings.copy(((ProviderSettings)this.second), null, false, null, false, null, false, null, null, azureMode, false, null, 28671);
                ((SettingsStore)this.first).updateProvider(updated);
                Logger3 logger = Logger3.INSTANCE;
                StringBuilders.logAppend(new StringBuilder("Set azureMode=").append(azureMode).append(" for "), provider.id, logger, "ProviderDetail");
                return Unit.INSTANCE;
            }
            case 25: {
                // True only when the provider id matches and the model id is in the list in
                // second.
                ModelEntry3 entry = (ModelEntry3)arg;
                AppUtilsKt2.checkParameterNotNull(entry, "it");
                if(!AppUtilsKt2.areEqual(entry.providerId, ((ProviderSettings)this.first).id)) {
                    matches = false;
                }
                else if(!((ArrayList)this.second).contains(entry.model.id)) {
                    matches = false;
                }
                return Boolean.valueOf(matches);
            }
            case 27: {
                return new DisposeAction(((Context2)arg), ((MediaPlayer)this.first), ((File)this.second));
            }
            case 28: {
                AppUtilsKt2.checkParameterNotNull(((String)arg), "it");
                ((SnapshotStateMap)this.first).put(((KeyedField)this.second).key, ((String)arg));
                return Unit.INSTANCE;
            }
            default: {
                // Kinds not listed above, including 1 and 27 missing cases, end here. The argument
                // must be a Boolean, and the first and second fields must be a ToggleController
                // and a NamedToggle.
                boolean enabled = ((Boolean)arg).booleanValue();
                String name = ((NamedToggle)this.second).name;
                ToggleController controller = (ToggleController)this.first;
                controller.store.setEnabled(name, enabled);
                controller.refresh();
                return Unit.INSTANCE;
            }
        }
    }
}
