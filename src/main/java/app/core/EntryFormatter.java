/*
 * Formats nested count maps as text. Kind 0 turns a key-to-list entry into "key=..." by joining
 * the list with commas through a kind-1 formatter, and kind 1 turns one EntryKind into
 * "NAME:count". The counts field means a map from keys to inner maps for kind 0, and that inner
 * map from EntryKind to Long for kind 1.
 */
package app.core;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class EntryFormatter implements UnaryFunction {
    public final int kind;
    public final Map counts;

    public EntryFormatter(int kind, Map map) {
        this.kind = kind;
        this.counts = map;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "<destruct>");
                String str = (String) entry.getKey();
                List list = (List) entry.getValue();
                // This is null when the key has no inner map, and kind 1 then prints 0 for every
                // item. With counts {"x":{A:3}}, the entry ("x",[A,B]) gives x=A:3,B:0, because B
                // has no count.
                Map map = (Map) counts.get(str);
                return Strings.concat(str, "=", CollectionUtils.joinToString(list, ",", null, null, new EntryFormatter(1, map), 30));
            default:
                EntryKind it = (EntryKind) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                String name = it.name();
                // A null map and a missing entry both fall back to 0.
                long longValue = 0;
                Map countsMap = counts;
                if (countsMap != null) {
                    Long l = (Long) countsMap.get(it);
                    if (l != null) {
                        longValue = l.longValue();
                    }
                }
                return name + ":" + longValue;
        }
    }
}
