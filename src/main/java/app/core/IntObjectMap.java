/*
 * Maps int keys to object values in an open-addressing table whose slots are grouped eight at a
 * time. Each slot has one control byte in ctrl, packed eight to a long, and the slot's key and
 * value sit at the same index in keys and values. Lookups hash the key and use seven bits as a tag
 * to match the control bytes of a whole group at once, then confirm each candidate against keys.
 * equals, hashCode and toString scan the control bytes to visit occupied slots. Nothing here
 * writes the fields, so code that fills them must keep size, mask and the three arrays in
 * agreement.
 */
package app.core;

public abstract class IntObjectMap {
    /**
     * Number of stored entries; equals compares it first, and toString uses it to place
     * separators.
     */
    public int size;
    /**
     * ANDed with every slot index so that probing wraps around the table.
     */
    public int mask;
    /**
     * Bytes whose high bit is clear mark occupied slots; the final long is never scanned as a
     * group by the iterating methods.
     */
    public long[] ctrl;
    public int[] keys;
    public Object[] values;

    public final boolean containsKey(int key) {
        // Scrambles the key; bits 0 to 6 become the tag, and the bits above them, masked, become
        // the first slot to look at.
        int index = (key * 0xCC9E2D51) ^ ((key * 0xCC9E2D51) << 16);
        int tag = index & 127;
        int mask = this.mask;
        index = (index >>> 7) & mask;
        int probe_offset = 0;
        while (true) {

            // Reads eight control bytes starting at slot index, which may straddle two longs; for
            // example, index 10 takes ctrl[1] >>> 16 and fills the top 16 bits from ctrl[2] << 48.
            long group = ctrl[index >> 3] >>> ((index & 7) << 3);
            // The sign trick yields all ones when the shift is nonzero and zero when index is a
            // multiple of 8, because Java treats a shift by 64 as a shift by 0 and would otherwise
            // OR in the whole next word.
            group |= (-((index & 7) << 3) >> 63) & (ctrl[(index >> 3) + 1] << (64 - ((index & 7) << 3)));
            // XOR with the tag copied into every byte turns each byte equal to the tag into zero.
            long mask_eq = 0x0101010101010101L * tag ^ group;
            // Sets the high bit of each zero byte; borrows can flag a few extra bytes, and the key
            // comparison below rejects those.
            long empties = (mask_eq - 0x0101010101010101L) & ~mask_eq & 0x8080808080808080L;

            int i;
            while (true) {
                if (empties != 0) {
                    // Trailing zeros divided by 8 give the byte position in the group, so the
                    // lowest flagged byte is tried first.
                    i = ((Long.numberOfTrailingZeros(empties) >> 3) + index) & mask;
                    if (keys[i] != key) {
                        // Clears the lowest flagged bit and tries the next candidate.
                        empties &= empties - 1;
                        continue;
                    }
                } else {
                    // Keep probing until a group with an empty slot is reached.
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0) {
                        // The step grows by 8 each round, so the start moves on by 8, then 16,
                        // then 24 slots, and so on.
                        probe_offset += 8;
                        index = (index + probe_offset) & mask;
                        break;
                    }
                    // -1 is the not-found result.
                    i = -1;
                }
                return i >= 0;
            }
        }
    }

    /**
     * Uses the same probe as containsKey; null comes back both for a missing key and for a key
     * stored with null, which is why equals also calls containsKey.
     */
    public final Object get(int key) {
        int index = (key * 0xCC9E2D51) ^ ((key * 0xCC9E2D51) << 16);
        int tag = index & 127;
        int mask = this.mask;
        index = (index >>> 7) & mask;
        int probe_offset = 0;
        while (true) {

            long group = ctrl[index >> 3] >>> ((index & 7) << 3);
            group |= (-((index & 7) << 3) >> 63) & (ctrl[(index >> 3) + 1] << (64 - ((index & 7) << 3)));
            long mask_eq = 0x0101010101010101L * tag ^ group;
            long empties = (mask_eq - 0x0101010101010101L) & ~mask_eq & 0x8080808080808080L;

            int i;
            while (true) {
                if (empties != 0) {
                    i = ((Long.numberOfTrailingZeros(empties) >> 3) + index) & mask;
                    if (keys[i] != key) {
                        empties &= empties - 1;
                        continue;
                    }
                } else {
                    // Keep probing until a group with an empty slot is reached.
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0) {
                        probe_offset += 8;
                        index = (index + probe_offset) & mask;
                        break;
                    }
                    i = -1;
                }
                return i >= 0 ? values[i] : null;
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (!(other instanceof IntObjectMap)) {
            return false;
        }
        IntObjectMap otherMap = (IntObjectMap) other;

        if (otherMap.size != size) {
            return false;
        }

        int[] keys = this.keys;
        Object[] values = this.values;
        long[] ctrl = this.ctrl;

        int i = 0;
        // ctrl.length - 2 is the index of the last group scanned.
        int max_i = ctrl.length - 2;
        if (max_i >= 0) {
            int i2;
            while (true) {
                long group = ctrl[i];
                // Within each byte, shifting ~group left by 7 moves that byte's inverted bit 0
                // into its high bit.
                long empty_or_deleted = ~group << 7;
                long empty = group & empty_or_deleted & 0x8080808080808080L;

                // Every byte has its high bit set and bit 0 clear, so the group holds no entry and
                // is skipped.
                if (empty == 0x8080808080808080L) {
                    i2 = i * 8;
                } else {
                    // This group has at least one occupied element.
                    int len = 8 - (~(i - max_i) >>> 31);
                    for (int j = 0; j < len; j++) {
                        int mask = 0xFF;

                        // A low byte under 128 has its high bit clear, which marks an occupied
                        // slot; shifting group right by 8 brings up the next slot's byte.
                        if ((group & mask) < 128) {
                            int ix = i * 8 + j;
                            int k = keys[ix];
                            Object v = values[ix];

                            if (v == null) {
                                // For a null value, the other map must hold the key and also map
                                // it to null.
                                if (otherMap.get(k) != null || !otherMap.containsKey(k)) {
                                    return false;
                                }
                            } else if (!v.equals(otherMap.get(k))) {
                                return false;
                            }
                        }
                        group >>= 8;
                    }
                    // Only the last group has len below 8, so reaching it ends the scan.
                    if (len != 8) {
                        break;
                    }

                    i++;
                    if (i <= max_i) {
                        continue;
                    }
                    break;
                }

                // i2 >> 3 is i again, so an empty group just advances to the next one.
                i = i2 >> 3;
                if (i >= max_i) {
                    break;
                }
                i++;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int[] keys = this.keys;
        Object[] values = this.values;
        long[] ctrl = this.ctrl;

        int h = 0;
        int i = 0;
        int max_i = ctrl.length - 2;
        if (max_i >= 0) {
            int i2;
            while (true) {
                long group = ctrl[i];
                long empty_or_deleted = ~group << 7;
                long empty = group & empty_or_deleted & 0x8080808080808080L;

                if (empty == 0x8080808080808080L) {
                    i2 = i * 8;
                } else {
                    // This group has at least one occupied element.
                    int len = 8 - (~(i - max_i) >>> 31);
                    for (int j = 0; j < len; j++) {
                        int mask = 0xFF;

                        if ((group & mask) < 128) {
                            int ix = i * 8 + j;
                            int k = keys[ix];
                            Object v = values[ix];

                            // Summing per-entry terms makes the result independent of slot order,
                            // so maps that are equal by equals get the same hash.
                            h += Integer.hashCode(k) ^ (v != null ? v.hashCode() : 0);
                        }
                        group >>= 8;
                    }
                    if (len != 8) {
                        break;
                    }

                    i++;
                    if (i <= max_i) {
                        continue;
                    }
                    break;
                }

                i = i2 >> 3;
                if (i >= max_i) {
                    break;
                }
                i++;
            }
        }

        return h;
    }

    @Override
    public final String toString() {
        if (size == 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder("{");

        int[] keys = this.keys;
        Object[] values = this.values;
        long[] ctrl = this.ctrl;

        int remaining = size;
        int i = 0;
        int max_i = ctrl.length - 2;
        if (max_i >= 0) {
            int i2;
            while (true) {
                long group = ctrl[i];
                long empty_or_deleted = ~group << 7;
                long empty = group & empty_or_deleted & 0x8080808080808080L;

                if (empty == 0x8080808080808080L) {
                    i2 = i * 8;
                } else {
                    // This group has at least one occupied element.
                    int len = 8 - (~(i - max_i) >>> 31);
                    for (int j = 0; j < len; j++) {
                        int mask = 0xFF;

                        if ((group & mask) < 128) {
                            int ix = i * 8 + j;
                            int k = keys[ix];
                            Object v = values[ix];
                            sb.append(k);
                            sb.append("=");
                            // A map that holds itself as a value prints "(this)" instead of
                            // recursing into its own toString.
                            sb.append(v == this ? "(this)" : v);
                            // remaining counts the entries still to print, so no separator follows
                            // the last one.
                            if (--remaining > 0) {
                                sb.append(", ");
                            }
                        }
                        group >>= 8;
                    }
                    if (len != 8) {
                        break;
                    }

                    i++;
                    if (i <= max_i) {
                        continue;
                    }
                    break;
                }

                i = i2 >> 3;
                if (i >= max_i) {
                    break;
                }
                i++;
            }
        }

        sb.append('}');
        String res = sb.toString();
        return res;
    }
}
