/*
 * Interface of indexed put, insert and range operations plus descend and ascend; by default reset
 * does nothing and dispatchWith calls the function with current() and the argument.
 */
package app.core;
import kotlin.jvm.functions.Function2;

public interface SlotSink {

    default void reset() {
    }

    default void dispatchWith(Function2 blockState, Object arg) {
        blockState.invoke(current(), arg);
    }

    void put(int index, Object value);

    void descend(Object node);

    void ascend();

    void insert(int index, Object value);

    void updateRange(int index, int remove, int insert);

    Object current();

    void removeRange(int index, int remove);

    void clear();
}
