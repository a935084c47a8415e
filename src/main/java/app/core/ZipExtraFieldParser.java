/*
 * Callback that receives one extra-field header id and data size and fills modification, access
 * and creation time refs from a SourceReader. Mode 0 handles tag 1, whose 24-byte body holds three
 * little-endian longs. Mode 1 handles tag 21589: a flag byte followed by a 4-byte little-endian
 * int for each flagged time. Other tag ids read nothing. Layout errors raise IOException, which is
 * rethrown unchecked.
 */
package app.core;

import java.io.IOException;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

// Mode 0 reads the NTFS extra field, mode 1 the extended timestamp extra field.
public final class ZipExtraFieldParser extends Lambda implements Function2 {
    public final Ref.ObjectRef accessTime;
    public final Ref.ObjectRef createTime;
    public final int mode;
    public final Ref.ObjectRef modifiedTime;
    public final SourceReader reader;

    /**
     * Parameter order picks the mode: the reader first gives mode 1, and a time ref first gives
     * mode 0.
     */
    public ZipExtraFieldParser(SourceReader reader2, Ref.ObjectRef modifiedTime2, Ref.ObjectRef accessTime2, Ref.ObjectRef createTime2) {
        super(2);
        this.mode = 1;
        this.reader = reader2;
        this.modifiedTime = modifiedTime2;
        this.accessTime = accessTime2;
        this.createTime = createTime2;
    }

    public ZipExtraFieldParser(Ref.ObjectRef modifiedTime2, SourceReader reader2, Ref.ObjectRef accessTime2, Ref.ObjectRef createTime2) {
        super(2);
        this.mode = 0;
        this.modifiedTime = modifiedTime2;
        this.reader = reader2;
        this.accessTime = accessTime2;
        this.createTime = createTime2;
    }

    @Override
    public final Object invoke(Object headerId, Object dataSize) {
        try {
            int i = this.mode;
            Ref.ObjectRef stateHolder3 = this.createTime;
            Ref.ObjectRef stateHolder32 = this.accessTime;
            Ref.ObjectRef stateHolder33 = this.modifiedTime;
            SourceReader sourceReader = this.reader;
            switch (i) {
                case 0:
                    int tagId = ((Number) headerId).intValue();
                    long tagSize = ((Number) dataSize).longValue();
                    if (1 == tagId) {
                        // The refs are expected to start null; a modified time that is already set
                        // counts as a repeated tag and is rejected.
                        if (!(stateHolder33.element == null)) {
                            throw new IOException("bad zip: NTFS extra attribute tag 0x0001 repeated");
                        } else if (24 != tagSize) {
                            throw new IOException("bad zip: NTFS extra attribute tag 0x0001 size != 24");
                        } else {
                            // Values are read in a fixed order (modified, access, create),
                            // starting at the reader's current position.
                            stateHolder33.element = sourceReader.readLongLe();
                            stateHolder32.element = sourceReader.readLongLe();
                            stateHolder3.element = sourceReader.readLongLe();
                        }
                    }
                    return Unit.INSTANCE;
                default:
                    int tagId2 = ((Number) headerId).intValue();
                    long tagSize2 = ((Number) dataSize).longValue();
                    if (21589 == tagId2) {
                        // A size below 1 cannot hold the flag byte.
                        if (tagSize2 < 1) {
                            throw new IOException("bad zip: extended timestamp extra too short");
                        }
                        byte value = sourceReader.readByte();
                        // Flag bits: 1 means modified, 2 access, 4 create; other bits are ignored.
                        boolean hasModifiedTime = (value & 1) == 1;
                        boolean hasAccessTime = (value & 2) == 2;
                        boolean hasCreateTime = (value & 4) == 4;
                        // The required size is the flag byte plus 4 per flagged time. For example,
                        // flags 5 (modified and create) need 1 + 4 + 4 = 9 bytes, so a size of 5
                        // throws.
                        long requiredSize = hasModifiedTime ? 1 + 4 : 1;
                        if (hasAccessTime) {
                            requiredSize += 4;
                        }
                        // A size larger than required is accepted, and the extra bytes are not
                        // read here.
                        if (tagSize2 >= (hasCreateTime ? requiredSize + 4 : requiredSize)) {
                            if (hasModifiedTime) {
                                // Times are read in flag-bit order, each as a 4-byte little-endian
                                // int.
                                stateHolder33.element = sourceReader.readIntLe();
                            }
                            if (hasAccessTime) {
                                stateHolder32.element = sourceReader.readIntLe();
                            }
                            if (hasCreateTime) {
                                stateHolder3.element = sourceReader.readIntLe();
                            }
                        } else {
                            throw new IOException("bad zip: extended timestamp extra too short");
                        }
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // invoke cannot declare checked exceptions, so the generic helper lets IOException
            // pass through unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as IOException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
