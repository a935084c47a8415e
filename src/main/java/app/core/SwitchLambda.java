package app.core;


import android.content.Context;
import androidx.compose.runtime.DisposableEffectScope;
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
            case 3: {
                AnimatedSlot slot = (AnimatedSlot)this.second;
                ((AnimationGroup)this.first).animations.add(slot);
                ((AnimationGroup)this.first).running.setValue(Boolean.TRUE);
                // The returned action is built with the same group and slot, so the slot added
                // here can be removed later.
                return new DisposeAction(((AnimationGroup)this.first), 9, slot);
            }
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
                return ModelEntry3.copy(entry, null, ModelOverrides.copy(entry.overrides, null, null, null, firstList, secondList, 79), false, null, 123);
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
                    MutableState2 state = (MutableState2)this.second;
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
                        return uG1.a;
                    }
                    AetherUtil.updateModelGroup(store, ((ProviderConfig)state.getValue()).groups, ((ProviderConfig)state.getValue()).activeGroup, replacement);
                    return uG1.a;
                }
                return uG1.a;
            }
            case 17: {
                DrawCommands scope = (DrawCommands)arg;
                AppUtilsKt2.checkParameterNotNull(scope, "$this$drawBehind");
                // The brush is made from the colour list in first.
                SweepGradientBrush brush = new SweepGradientBrush(9205357640488583168L, (List)this.first);
                // Rotation is a fraction of a full turn. For example, 0.25 gives 90 degrees.
                float degrees = ((Number)((AnimatedSlot)this.second).rotation.getValue()).floatValue() * 360.0f;
                long center = scope.getCenter();
                DrawingContext context = scope.getDrawContext();
                long size = context.getSize();
                // The canvas is saved before the transform and restored in finally, so the
                // rotation does not carry into later drawing if drawRect throws.
                context.getCanvas().save();
                try {
                    ((AppHub)context.transform).applyScale(center, degrees);
                    DrawCommands.drawRect(scope, brush, 0L, 0L, 0.0f, null, 0, 126);
                    return uG1.a;
                }
                finally {
                    StringBuilders.restoreCanvas(context, size);
                }
            }
            case 19: {
                if(((SizeModifier)this.first).fillWidth) {
                    // Sizes are converted through c0 before placing. fillWidth picks KR0.m over i.
                    KR0.m(((KR0)arg), ((SizedLayoutNode)this.second), ((KR0)arg).c0(((SizeModifier)this.first).minWidth), ((KR0)arg).c0(((SizeModifier)this.first).minHeight));
                    return uG1.a;
                }
                ((KR0)arg).i(((SizedLayoutNode)this.second), ((KR0)arg).c0(((SizeModifier)this.first).minWidth), ((KR0)arg).c0(((SizeModifier)this.first).minHeight), 0.0f);
                return uG1.a;
            }
            case 21: {
                if(((PaddingModifier2)this.first).rtl) {
                    KR0.m(((KR0)arg), ((SizedLayoutNode)this.second), ((KR0)arg).c0(((PaddingModifier2)this.first).paddingStart), ((KR0)arg).c0(((PaddingModifier2)this.first).paddingEnd));
                    return uG1.a;
                }
                ((KR0)arg).i(((SizedLayoutNode)this.second), ((KR0)arg).c0(((PaddingModifier2)this.first).paddingStart), ((KR0)arg).c0(((PaddingModifier2)this.first).paddingEnd), 0.0f);
                return uG1.a;
            }
            case 26: {
                AppUtilsKt2.checkParameterNotNull(((String)arg), "it");
                ((SnapshotStateMap)this.first).put(((MutableIntState)this.second).getIntValue(), ((String)arg));
                return Unit.INSTANCE;
            }
            // The other kinds (no file constructs them) stand in SwitchLambdaOther.
            default: {
                throw new IllegalArgumentException("SwitchLambda kind " + this.kind);
            }
        }
    }
}
