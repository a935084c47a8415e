/*
 * Thunk that looks up the item whose id equals variableName in the list currently held by the
 * repository owner's state flow. With k 0 it returns the item's timestamp formatted by the
 * repository's DateFormat; with any other k it returns the item's label. Both results are wrapped
 * in a StringValue, and a missing item yields LookupMissing instead.
 */
package app.core;

import java.text.DateFormat;
import java.util.Date;
import java.util.Iterator;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LookupValue implements Thunk {
    public final int k;
    public final LookupSource repo;
    public final String variableName;

    public LookupValue(LookupSource lookupSource, String str, int i) {
        this.k = i;
        this.repo = lookupSource;
        this.variableName = str;
    }

    @Override
    public final Object invoke() {
        switch (this.k) {
            case 0:
                // The list is read from the flow at each call, so the result reflects the current
                // state rather than the state at construction.
                Iterator it = ((Iterable) ((MutableStateFlow) this.repo.owner.stateHolder.flow).getValue()).iterator();
                Object obj;
                // Linear scan that stops at the first match, so when ids are duplicated the
                // earliest item wins.
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    } else {
                        obj = it.next();
                        if (((LookupItem) obj).id.equals(this.variableName)) {
                            break;
                        }
                    }
                }
                LookupItem lookupItem = (LookupItem) obj;
                if (lookupItem == null) {
                    return LookupMissing.INSTANCE;
                }
                DateFormat dateFormat = this.repo.dateFormat;
                // Date treats the timestamp as milliseconds since the epoch.
                String formatted = dateFormat.format(new Date(lookupItem.timestamp));
                AppUtilsKt2.checkExpressionNotNull(formatted, "format(...)");
                return new StringValue(formatted);
            default:
                Iterator it2 = ((Iterable) ((MutableStateFlow) this.repo.owner.stateHolder.flow).getValue()).iterator();
                Object obj2;
                while (true) {
                    if (!it2.hasNext()) {
                        obj2 = null;
                        break;
                    } else {
                        obj2 = it2.next();
                        if (((LookupItem) obj2).id.equals(this.variableName)) {
                            break;
                        }
                    }
                }
                LookupItem lookupItem2 = (LookupItem) obj2;
                if (lookupItem2 == null) {
                    return LookupMissing.INSTANCE;
                }
                return new StringValue(lookupItem2.label);
        }
    }
}
