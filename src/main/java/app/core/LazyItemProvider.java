/*
 * Contract for a lazily rendered list: item count, per-index key and content type, reverse lookup
 * from key to index, and rendering.
 */
package app.core;
import androidx.compose.runtime.Composer;

public interface LazyItemProvider {
    default Object getContentType(int i) {
        return null;
    }

    int getItemCount();

    Object getKey(int i);

    int getItemIndex(Object obj);

    void renderItem(int i, Object obj, Composer composer, int touchMode);
}
