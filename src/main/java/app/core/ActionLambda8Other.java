// Cases 0, 1, 3 and 7 of ActionLambda8 (app/core/ActionLambda8.java, an R8-merged Thunk class behind a caseId
// switch), with the constructor that fixes case 3. No file constructs them, and each needs classes or members that
// no file holds: 0 a provider's RIS public keys (PemKeyParser, ParsedKeys, PemKey, ProviderInstance.copy's 14-argument
// form, ProviderDetailUi.updateFlag); 1 a selection (SelectionValue); 3 the folder request to scroll to (FolderRequest,
// and LazyListState's layout info read through R8's letters h().k/.l); 7 a system voice's pick (VoicePrefs.f,
// SystemVoice's id/b). They belong to ActionLambda8 and move back there, bodies unchanged but for name joins, once
// these exist.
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
 * Every slot is typed Object, and invoke casts each slot to a type that depends on caseId. A
 * constructor that sets a case number must therefore fill each slot that case reads, with the type
 * that case casts it to; a wrong type fails with ClassCastException only when invoke runs.
 */
public final class ActionLambda8Other implements Thunk {
    /**
     * Chooses the branch in invoke. Only 0, 1, 3 and 7 are handled; any other value makes invoke
     * throw IllegalStateException.
     */
    public final int caseId;
    public final Object handler;
    public final Object first;
    public final Object second;
    public final Object extra;

    /**
     * The arguments are not stored in order: obj2 goes to extra and obj3 goes to second. Callers
     * must pass the value that invoke reads from extra before the one it reads from second.
     */
    public ActionLambda8Other(Object obj, MutableState mutableState2, Object obj2, Object obj3, int i) {
        this.caseId = i;
        this.handler = obj;
        this.first = mutableState2;
        this.extra = obj2;
        this.second = obj3;
    }

    /**
     * Fixes case 3: handler holds the FolderRequest list, extra maps folder ids to list indexes,
     * second holds the list state and first holds the boolean state checked at the start of case
     * 3.
     */
    public ActionLambda8Other(List list, Map map, LazyListState listState, MutableState show) {
        this.caseId = 3;
        this.handler = list;
        this.extra = map;
        this.second = listState;
        this.first = show;
    }

    @Override
    public final Object invoke() {
        // Stays null throughout. Case 3 returns it to mean there is nothing to scroll to; the
        // other cases return Unit instead.
        FolderRequest folderRequest = null;
        switch (this.caseId) {
            case 0:
                Set set = ProviderDetailUi.allModalityTypes;
                // The state text is trimmed before parsing, and this same trimmed text is what
                // goes into the saved copy. Leading or trailing blanks are therefore never stored.
                String risPublic = StringUtils.trim((String) ((MutableState) this.first).getValue()).toString();
                TaggedMarker parsed = PemKeyParser.parsePublicKeys(risPublic);
                // A parse result other than ParsedKeys sets the flag in second to true and skips
                // the save and the log entirely. A successful parse clears the flag before saving.
                if (!(parsed instanceof ParsedKeys)) {
                    ProviderDetailUi.updateFlag((MutableState) this.second, true);
                } else {
                    ProviderDetailUi.updateFlag((MutableState) this.second, false);
                    ProviderInstance current = (ProviderInstance) this.extra;
                    // The provider held in extra is copied with the trimmed key text, and the copy
                    // is passed to the store in handler. The log line below still reads its name
                    // from the original, not from the copy.
                    ProviderInstance gw = ProviderInstance.copy(current, null, false, null, false, null, false, null, null, false, false, StringUtils.Z0(risPublic) ? null : risPublic, 16383);
                    ((SettingsStore) this.handler).saveProvider(gw);
                    Logger3 logger3 = Logger3.instance;
                    List<PemKey> instance = ((ParsedKeys) parsed).instance;
                    int size = instance.size();
                    // Collects each parsed key's b field into a list. This list is used only for
                    // the fp part of the log line.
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
            // Writes three states in this order: the selection held in handler goes into first,
            // second is set to false, and the map in extra is cleared.
            case 1:
                ((MutableState) this.first).setValue((SelectionValue) this.handler);
                ((MutableState) this.second).setValue(Boolean.FALSE);
                ((SnapshotStateMap) this.extra).clear();
                return Unit.INSTANCE;
            case 3:
                // While the state in first is true, the result is null and the list is not scanned
                // at all.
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
                    // Null here means the list was empty or every request was skipped by the loop,
                    // so the result is null.
                    FolderRequest found = (FolderRequest) next;
                    if (found == null) {
                        return folderRequest;
                    }
                    FolderEntity folder = found.folder;
                    String id = folder.getId();
                    // A folder id with no index in the map gives null, so that request is never
                    // scrolled to.
                    Integer num = (Integer) ((Map) this.extra).get(id);
                    if (num != null) {
                        int intValue = num.intValue();
                        Object items = ((LazyListState) this.second).getLayoutInfo().getVisibleItemsInfo();
                        // With no visible items, for example before the list has been laid out,
                        // there is nothing to compare against and the result is null.
                        if (((List) items).isEmpty()) {
                            return folderRequest;
                        }
                        if (!((Collection) items).isEmpty()) {
                            Iterator it3 = ((Iterable) items).iterator();
                            while (it3.hasNext()) {
                                // A visible item whose l equals "folder_" plus the folder id means
                                // the folder is already on screen, so the result is null.
                                if (((LazyListMeasuredItem) it3.next()).l.equals("folder_" + folder.getId())) {
                                    return folderRequest;
                                }
                            }
                        }
                        // The request is returned only when the index of the item chosen by
                        // CollectionUtils.P0 from the visible items is greater than the folder's
                        // mapped index. For example, with the folder mapped to 5, an item index of
                        // 8 returns the request, while an index of 5 or 3 returns null.
                        if (((LazyListMeasuredItem) CollectionUtils.P0((List) items)).index > intValue) {
                            return found;
                        }
                    }
                    return folderRequest;
                }
                return folderRequest;
            case 7:
                float[] fArr2 = VoicePrefs.speedSteps;
                SystemVoice systemVoice = (SystemVoice) this.handler;
                // Three calls run in a fixed order: VoicePrefs.f with the voice's id and b, then
                // the function in first with the string in extra, then the thunk in second.
                VoicePrefs.f(systemVoice.id, systemVoice.b);
                ((UnaryFunction) this.first).invoke((String) this.extra);
                ((Thunk) this.second).invoke();
                return Unit.INSTANCE;
            default:
                // Any caseId without a branch fails here, with the number in the message, for
                // example "ActionLambda8 kind 5".
                throw new IllegalStateException("ActionLambda8 kind " + this.caseId);
        }
    }
}
