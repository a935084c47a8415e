/*
 * Wraps a default message instance, an info string and an object table, and decodes an int of
 * flags from the start of the info string.
 */
package app.core;

public final class RawMessageInfo {
    public final Message2 defaultInstance;
    public final int flags;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(Message2 defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // Flags are packed in 13-bit chunks across leading chars >= 0xD800
        char first = info.charAt(0);
        if (first < '\ud800') {
            this.flags = first;
            return;
        }
        int i = first & 8191;
        int i2 = 13;
        int i3 = 1;
        while (true) {
            int i4 = i3 + 1;
            char next = info.charAt(i3);
            if (next >= '\ud800') {
                i |= (next & 8191) << i2;
                i2 += 13;
                i3 = i4;
            } else {
                this.flags = (next << i2) | i;
                return;
            }
        }
    }

    public final Message2 getDefaultInstance() {
        return this.defaultInstance;
    }

    public final Object[] getObjects() {
        return this.objects;
    }

    public final String getInfo() {
        return this.info;
    }

    /**
     * Returns 1 when bit 0 of flags is set, and 2 for every other value.
     */
    public final int getSyntax() {
        return (this.flags & 1) == 1 ? 1 : 2;
    }
}
