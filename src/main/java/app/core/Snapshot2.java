/*
 * Abstract snapshot base that registers itself in GraphicsState's shared index set when it is
 * created with a non-zero id. dispose removes its id from GraphicsState.invalid and releases that
 * index, both under GraphicsState.lock; releaseIndex then sets index to -1, so a second release
 * does nothing. Subclasses supply apply, close, the observers and nested snapshots; the write
 * count defaults to 0 and cannot be set at this level.
 */
package app.core;

public abstract class Snapshot2 {
    public DrawScope2 parent;
    public long id;
    public boolean disposed;
    public int index;

    public Snapshot2(long id, DrawScope2 parent) {
        this.parent = parent;
        // The field keeps the constructor's id, even though the local id is replaced below by the
        // parent set's lowest id for registration.
        this.id = id;
        DefaultObserver defaultObserver = GraphicsState.defaultObserver;
        if (id != 0) {
            DrawScope2 parentSet = getParent();
            // The lowest id comes from slots[0] if present, else from the lowest set bit of bits
            // plus offset, else from that of upperBits plus offset plus 64; e.g. bits 0b1000 with
            // offset 128 gives 131, and upperBits 0b10 with offset 0 gives 65. If both are zero,
            // the constructor id is used.
            if (parentSet.slots != null) {
                id = parentSet.slots[0];
            } else {
                long bits = parentSet.bits;
                long offset = parentSet.offset;
                if (bits != 0) {
                    id = Long.numberOfTrailingZeros(bits) + offset;
                } else {
                    long upperBits = parentSet.upperBits;
                    if (upperBits != 0) {
                        id = Long.numberOfTrailingZeros(upperBits) + offset + 64;
                    }
                }
            }
            synchronized (GraphicsState.lock) {
                this.index = GraphicsState.indexSet.add(id);
            }
        } else {
            this.index = -1;
        }
    }

    public abstract void apply();

    public abstract void checkNotDisposed();

    public abstract void close();

    public final void dispose() {
        Object obj = GraphicsState.lock;
        synchronized (obj) {
            updateInvalid();
            releaseSnapshot();
        }
    }

    public abstract UnaryFunction getReadObserver();

    public abstract boolean getReadOnly();

    public void updateInvalid() {
        GraphicsState.invalid = GraphicsState.invalid.remove(getId());
    }

    public int getWriteCount() {
        return 0;
    }

    public abstract UnaryFunction getWriteObserver();

    public void releaseSnapshot() {
        releaseIndex();
    }

    public static void recycle(Snapshot2 snapshot2) {
        GraphicsState.pool.push(snapshot2);
    }

    public final Snapshot2 unlink() {
        ObjectPool objectPool = GraphicsState.pool;
        Snapshot2 snapshot2 = (Snapshot2) objectPool.pop();
        objectPool.push(this);
        return snapshot2;
    }

    public final void releaseIndex() {
        int i = this.index;
        if (i >= 0) {
            GraphicsState.release(i);
            this.index = -1;
        }
    }

    public DrawScope2 getParent() {
        return this.parent;
    }

    public void setParent(DrawScope2 parent) {
        this.parent = parent;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setWriteCount(int i) {
        throw new IllegalStateException("Updating write count is not supported for this snapshot");
    }

    public abstract void notifyChanges();

    public abstract Snapshot2 takeNestedSnapshot(UnaryFunction unaryFunction);

    public abstract void record(StateObject stateObject);

}
