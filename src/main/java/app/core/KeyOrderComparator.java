/*
 * Orders KeyedCursor objects by their keys after passing each key through keyMapper, comparing the
 * mapped values with AppUtils5.compareNullable.
 */
package app.core;

import java.util.Comparator;

public final class KeyOrderComparator implements Comparator {
    public final int order;
    public final KeyMapper keyMapper;

    public KeyOrderComparator(KeyMapper keyMapper, int order) {
        this.order = order;
        this.keyMapper = keyMapper;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.order) {
            case 0:
                // Orders 0 and 1 compare first against second, giving the ascending order.
                return AppUtils5.compareNullable(this.keyMapper.map(((KeyedCursor) first).getKey()), this.keyMapper.map(((KeyedCursor) second).getKey()));
            case 1:
                return AppUtils5.compareNullable(this.keyMapper.map(((KeyedCursor) first).getKey()), this.keyMapper.map(((KeyedCursor) second).getKey()));
            case 2:
                // Order 2 and every other order value swap the arguments, reversing the order of
                // orders 0 and 1.
                return AppUtils5.compareNullable(this.keyMapper.map(((KeyedCursor) second).getKey()), this.keyMapper.map(((KeyedCursor) first).getKey()));
            default:
                return AppUtils5.compareNullable(this.keyMapper.map(((KeyedCursor) second).getKey()), this.keyMapper.map(((KeyedCursor) first).getKey()));
        }
    }
}
