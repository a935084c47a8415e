/*
 * Base for raw sets that sends removeAll through the shared AppUtils2.removeAllFrom helper, while
 * retainAll keeps AbstractSet's inherited behavior.
 */
package app.core;

import java.util.AbstractSet;
import java.util.Collection;

public abstract class AbstractSafeSet extends AbstractSet {
    @Override
    public boolean removeAll(Collection collection) {
        return AppUtils2.removeAllFrom(this, collection);
    }

    @Override
    public boolean retainAll(Collection collection) {
        return super.retainAll((Collection) collection);
    }
}
