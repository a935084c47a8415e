// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import okhttp3.internal.Util;

public final class SocketCloser {
    public static void checkOffsetAndCount(long arrayLength, long offset, long count) { Util.checkOffsetAndCount(arrayLength, offset, count); }
}
