// Kind 1 of ModifierLambda (app/core/ModifierLambda.java, an R8-merged lambda class whose constructor fixes the kind),
// with its (String, boolean) constructor: a play-state map update that moves PAUSED to the front of a key's list and
// records the time in PlayRegistry. No file constructs it (SessionListComposables builds kind 0), and PlayState,
// PlayRegistry and EmptyItems are in no file. It belongs to ModifierLambda and moves back there, unchanged, once they exist.
package app.core;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.animation.core.InfiniteTransition;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.Pair;

public final class ModifierLambdaOther implements UnaryFunction {
    public final int kind;
    public final Object value;
    public final boolean flag;

    public ModifierLambdaOther(String str, boolean z) {
        this.kind = 1;
        PlayState playState = PlayState.PAUSED;
        this.value = str;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 1:
                String str = (String) this.value;
                PlayState playStatePaused = PlayState.PAUSED;
                boolean z = this.flag;
                Map map = (Map) obj;
                // A missing key is treated as an empty list, which ends up as [PAUSED].
                List listM4 = (List) map.get(str);
                if (listM4 == null) {
                    listM4 = EmptyItems.INSTANCE;
                }
                Map map2 = (Map) PlayRegistry.entries.get(str);
                boolean z2 = (map2 != null ? (Long) map2.get(playStatePaused) : null) != null;
                // The current time is recorded when flag is set, or when no PAUSED timestamp
                // exists yet for this key.
                if (z) {
                    PlayRegistry playRegistry = PlayRegistry.INSTANCE;
                    PlayRegistry.record(System.currentTimeMillis(), str);
                } else if (!z2) {
                    PlayRegistry playRegistry2 = PlayRegistry.INSTANCE;
                    PlayRegistry.record(System.currentTimeMillis(), str);
                }
                if (CollectionUtils.firstOrNull(listM4) == playStatePaused) {
                    // PAUSED is already first. The result is a new map only when a time was
                    // recorded; otherwise the same map is returned.
                    return (z || !z2) ? new HashMap(map) : map;
                }
                // Move the paused state to the front of the list
                ArrayList arrayList = new ArrayList();
                Iterator it = listM4.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (((PlayState) next) != playStatePaused) {
                        arrayList.add(next);
                    }
                }
                // For example, [A, PAUSED, B] becomes [PAUSED, A, B]. Duplicate PAUSED entries are
                // dropped.
                return MapUtils.plus(map, new Pair(str, CollectionUtils.plus(ListFactory2.listOf(playStatePaused), arrayList)));
            default:
                throw new IllegalStateException("ModifierLambda kind " + this.kind);
        }
    }
}
