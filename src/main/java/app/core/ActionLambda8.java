package app.core;

import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.foundation.lazy.LazyListMeasuredItem;

import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.content.SharedPreferences;

import com.priviren.app.data.db.FolderEntity;
import com.priviren.app.webapp.WebAppActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.Pair;

/**
 * Runs the action chosen by caseId: 0 to 8, plus a default. Field roles depend on the case and on
 * which constructor set them.
 */
public final class ActionLambda8 implements Thunk {
    public final int caseId;
    public final Object handler;
    public final Object first;
    public final Object second;
    public final Object extra;

    /**
     * This constructor always gives case 8: first is toggled, handler gets the new value, second
     * is set true, and extra is the counter.
     */
    public ActionLambda8(UnaryFunction unaryFunction, MutableState mutableState2, MutableState mutableState22, MutableState mutableState23) {
        this.caseId = 8;
        this.handler = unaryFunction;
        this.first = mutableState2;
        this.second = mutableState22;
        this.extra = mutableState23;
    }

    @Override
    public final Object invoke() {
        FolderRequest folderRequest = null;
        switch (this.caseId) {
            case 0:
                Set set = ProviderDetailUi.allModalityTypes;
                // The trimmed input is parsed. Any result that is not ParsedKeys sets the flag
                // true and nothing is saved.
                String risPublic = StringUtils.trim((String) ((MutableState) this.first).getValue()).toString();
                TaggedMarker parsed = PemKeyParser.parsePublicKeys(risPublic);
                if (!(parsed instanceof ParsedKeys)) {
                    ProviderDetailUi.updateFlag((MutableState) this.second, true);
                } else {
                    ProviderDetailUi.updateFlag((MutableState) this.second, false);
                    ProviderInstance current = (ProviderInstance) this.extra;
                    // When StringUtils.Z0 is true for the trimmed string, the provider stores null
                    // in its place.
                    ProviderInstance gw = ProviderInstance.copy(current, null, false, null, false, null, false, null, null, false, false, StringUtils.Z0(risPublic) ? null : risPublic, 16383);
                    ((SettingsStore) this.handler).saveProvider(gw);
                    Logger3 logger3 = Logger3.instance;
                    List<PemKey> instance = ((ParsedKeys) parsed).instance;
                    int size = instance.size();
                    // The log lists the key count and the b value of each key.
                    ArrayList arrayList = new ArrayList(CollectionSizes.z0(instance, 10));
                    Iterator<PemKey> it = instance.iterator();
                    while (it.hasNext()) {
                        arrayList.add(it.next().b);
                    }
                    StringBuilder sb = new StringBuilder("RIS public keys saved for ");
                    StringBuilders.y(sb, current.name, " (keys=", size, ", fp=");
                    sb.append(arrayList);
                    sb.append(")");
                    logger3.d("ProviderDetail", sb.toString());
                }
                return Unit.INSTANCE;
            case 1:
                ((MutableState) this.first).setValue((SelectionValue) this.handler);
                ((MutableState) this.second).setValue(Boolean.FALSE);
                ((SnapshotStateMap) this.extra).clear();
                return Unit.INSTANCE;
            case 2:
                String str = (String) this.handler;
                // A null handler string starts no job.
                if (str != null) {
                    CoroutineLauncher.S((CoroutineScope) this.extra, null, null, new ActionJob((ActionOwner) this.first, str, (Thunk) this.second, null), 3);
                }
                return Unit.INSTANCE;
            case 3:
                // Returns null when first is true, when no request is both not done and non-empty,
                // when the folder id is missing from the map, when there are no lines, or when a
                // line is already keyed "folder_<id>". Otherwise it returns the request only when
                // the last line's index is above the stored number. For example, stored 5 with
                // last index 7 returns the request, while last index 5 returns null.
                if (!((Boolean) ((MutableState) this.first).getValue()).booleanValue()) {
                    List list = (List) this.handler;
                    Iterator it2 = list.iterator();
                    Object next;
                    FolderRequest folderRequest2;
                    // first request that is not done and still has items
                    do {
                        if (!it2.hasNext()) {
                            next = null;
                            break;
                        }
                        next = it2.next();
                        folderRequest2 = (FolderRequest) next;
                    } while (folderRequest2.d || ((Collection) folderRequest2.b).isEmpty());
                    FolderRequest found = (FolderRequest) next;
                    if (found == null) {
                        return folderRequest;
                    }
                    FolderEntity folder = found.folder;
                    String id = folder.getId();
                    Integer num = (Integer) ((Map) this.extra).get(id);
                    if (num != null) {
                        int intValue = num.intValue();
                        Object items = ((LazyListState) this.second).h().k;
                        if (((List) items).isEmpty()) {
                            return folderRequest;
                        }
                        if (!((Collection) items).isEmpty()) {
                            Iterator it3 = ((Iterable) items).iterator();
                            while (it3.hasNext()) {
                                if (((LazyListMeasuredItem) it3.next()).l.equals("folder_" + folder.getId())) {
                                    return folderRequest;
                                }
                            }
                        }
                        if (((LazyListMeasuredItem) CollectionUtils.P0((List) items)).index > intValue) {
                            return found;
                        }
                    }
                    return folderRequest;
                }
                return folderRequest;
            case 4:
                Density density = (Density) this.handler;
                MutableState b = (MutableState) this.first;
                DragHandle store = (DragHandle) this.extra;
                State startDragY0 = (MutableState) this.second;
                b.setValue(Boolean.FALSE);
                AppUiHelpers.s(store);
                float[] fArr = VoicePrefs.speedSteps;
                // The drag Y value is converted by density, and X is reset to 0. Both are
                // persisted with apply, which writes asynchronously. When the prefs are null, only
                // the in-memory state changes.
                float H0 = density.H0(((Number) startDragY0.getValue()).floatValue());
                MutableState mutableState = VoicePrefs.i;
                mutableState.setValue(new Pair(Float.valueOf(0.0f), Float.valueOf(H0)));
                SharedPreferences sharedPreferences = VoicePrefs.b;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putFloat = edit.putFloat("readReplies.capsuleDragXDp", 0.0f);
                        if (putFloat != null) {
                            SharedPreferences.Editor putFloat2 = putFloat.putFloat("readReplies.capsuleDragYDp", H0);
                            if (putFloat2 != null) {
                                putFloat2.apply();
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 5:
                CoroutineLauncher.S((CoroutineScope) this.handler, null, null, new DeferredCallbackJob((TeamRepository) this.extra, (String) this.first, (Thunk) this.second, null), 3);
                return Unit.INSTANCE;
            case 6:
                ((MutableState) this.first).setValue(null);
                CoroutineLauncher.S((CoroutineScope) this.handler, null, null, new ServerIdRefresher((TeamRepository) this.extra, (TeamRoomSummary) this.second, null), 3);
                return Unit.INSTANCE;
            case 7:
                float[] fArr2 = VoicePrefs.speedSteps;
                SystemVoice systemVoice = (SystemVoice) this.handler;
                VoicePrefs.f(systemVoice.id, systemVoice.b);
                ((UnaryFunction) this.first).invoke((String) this.extra);
                ((Thunk) this.second).invoke();
                return Unit.INSTANCE;
            case 8:
                int i = WebAppActivity.E;
                MutableState show = (MutableState) this.first;
                // The value is flipped first, so handler receives the new value.
                show.setValue(!((Boolean) show.getValue()).booleanValue());
                ((UnaryFunction) this.handler).invoke((Boolean) show.getValue());
                ((MutableState) this.second).setValue(Boolean.TRUE);
                MutableState mutableState2 = (MutableState) this.extra;
                StringBuilders.v((Number) mutableState2.getValue(), 1, mutableState2);
                return Unit.INSTANCE;
            default:
                ((MutableState) this.first).setValue(Boolean.TRUE);
                MutableState mutableState22 = (MutableState) this.second;
                StringBuilders.v((Number) mutableState22.getValue(), 1, mutableState22);
                String c = ((TextProvider) this.extra).c();
                ContextActions.j((Context) this.handler, c);
                return Unit.INSTANCE;
        }
    }

    /**
     * This constructor puts the third argument in extra and the fourth in second.
     */
    public ActionLambda8(Object obj, MutableState mutableState2, Object obj2, Object obj3, int i) {
        this.caseId = i;
        this.handler = obj;
        this.first = mutableState2;
        this.extra = obj2;
        this.second = obj3;
    }

    /**
     * This constructor puts the second argument in extra, the third in first and the fourth in
     * second.
     */
    public ActionLambda8(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.caseId = i;
        this.handler = obj;
        this.extra = obj2;
        this.first = obj3;
        this.second = obj4;
    }

    public ActionLambda8(List list, Map map, LazyListState listState, MutableState show) {
        this.caseId = 3;
        this.handler = list;
        this.extra = map;
        this.second = listState;
        this.first = show;
    }
}
