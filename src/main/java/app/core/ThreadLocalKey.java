/*
 * Coroutine context key identified by the ThreadLocal it wraps. equals and hashCode both go
 * through that ThreadLocal, so two keys built over the same ThreadLocal address the same context
 * element.
 */
package app.core;
import kotlin.coroutines.CoroutineContext;

public final class ThreadLocalKey implements CoroutineContext.Key {
    public final ThreadLocal threadLocal;

    public ThreadLocalKey(ThreadLocal threadLocal) {
        this.threadLocal = threadLocal;
    }

    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThreadLocalKey)) {
            return false;
        }
        final ThreadLocalKey threadLocalKey = (ThreadLocalKey) obj;
        if (!AppUtilsKt2.objectsEqual(this.threadLocal, threadLocalKey.threadLocal)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Consistent with equals, since equal keys hold equal ThreadLocals.
        return this.threadLocal.hashCode();
    }

    public final String toString() {
        return "ThreadLocalKey(threadLocal=" + this.threadLocal + ')';
    }
}
