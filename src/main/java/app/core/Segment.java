/*
 * Node in a circular doubly linked list of byte buffers, where the unread bytes of each node lie
 * between pos and limit. push links a node in after this one. pop unlinks this one and returns its
 * successor, or null if it was the only node. sharedCopy hands out a second view over the same
 * array. writeTo moves unread bytes from this node into a sink node, sliding the sink's bytes to
 * the front first if they would not otherwise fit. The owner and shared flags decide which array
 * may be written into or compacted.
 */
package app.core;

public final class Segment {
    public final byte[] data;
    public Segment next;
    public final boolean owner;
    public int pos;
    public Segment prev;
    public boolean shared;
    public int limit;

    public Segment() {
        // Every owned buffer holds 8192 bytes, the capacity that writeTo checks against.
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    /**
     * This node must be linked, with prev and next both set. In a one-node ring next is this node,
     * so the result is null.
     */
    public final Segment pop() {
        Segment result = this.next;
        if (result == this) {
            result = null;
        }
        Segment previous = this.prev;
        StringUtils2.checkNotNullValue(previous);
        previous.next = this.next;
        Segment following = this.next;
        StringUtils2.checkNotNullValue(following);
        following.prev = this.prev;
        this.next = null;
        this.prev = null;
        return result;
    }

    public final void push(Segment segment) {
        StringUtils2.checkParameterNotNull(segment, "segment");
        segment.prev = this;
        // The new node is placed between this node and its old successor, so next and prev stay
        // consistent in both directions.
        segment.next = this.next;
        Segment following = this.next;
        StringUtils2.checkNotNullValue(following);
        following.prev = segment;
        this.next = segment;
    }

    public final Segment sharedCopy() {
        // Marking this node as shared stops writeTo from compacting its array later. The copy is
        // shared but not owner, so it can never be a write sink.
        this.shared = true;
        return new Segment(this.data, this.pos, this.limit, true, false);
    }

    public final void writeTo(Segment sink, int byteCount) {
        StringUtils2.checkParameterNotNull(sink, "sink");
        if (!sink.owner) {
            throw new IllegalStateException("only owner can write");
        }
        int sinkLimit = sink.limit;
        int newLimit = sinkLimit + byteCount;
        byte[] sinkData = sink.data;
        // Compaction is allowed only if the sink is not shared and its unread bytes plus the new
        // ones fit in 8192. For example, with pos 6000, limit 8000 and byteCount 1000, newLimit is
        // 9000. Since 9000 - 6000 = 3000 fits, bytes 6000..8000 move to 0..2000, and limit ends at
        // 3000.
        if (newLimit > 8192) {
            if (sink.shared) {
                throw new IllegalArgumentException();
            }
            int sinkPos = sink.pos;
            if (newLimit - sinkPos > 8192) {
                throw new IllegalArgumentException();
            }
            // compact the sink's bytes to the start of its array
            ArrayUtils.copyRange(0, sinkPos, sinkLimit, sinkData, sinkData);
            sink.limit -= sink.pos;
            sink.pos = 0;
        }
        byte[] sourceData = this.data;
        int targetOffset = sink.limit;
        int sourcePos = this.pos;
        // byteCount is not checked against this node's unread range, so the caller must pass no
        // more than limit - pos.
        ArrayUtils.copyRange(targetOffset, sourcePos, sourcePos + byteCount, sourceData, sinkData);
        sink.limit += byteCount;
        this.pos += byteCount;
    }

    public Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        StringUtils2.checkParameterNotNull(data, "data");
        // The array is kept by reference, so nodes built from the same array share its bytes.
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }
}
