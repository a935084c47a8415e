/*
 * Asks for directories under a path. It builds a request map with the filesystem name from the
 * request, the path as remote, and an opt map with dirsOnly set to true, then passes that map with
 * the method "operations/list" to AppSupport.rclone.initRclone; a null path is rejected first.
 */
package app.chat;
import app.core.Lists;
import app.core.NullChecks;

public abstract class FileListRequest {
    public static final int ZERO_INDEX = 0;

    public FileListRequest() {
    }

    public static void listFiles(RemoteRemoveRequest remoteRemoveRequest, String str) {
        NullChecks.checkParameter(str, "path");
        AppSupport.rclone.initRclone(MapOps.mapOfPairs(new ParsedChunk[]{new ParsedChunk("fs", remoteRemoveRequest.fsName()), new ParsedChunk("remote", str), new ParsedChunk("opt", MapOps.singletonMap(new ParsedChunk("dirsOnly", Boolean.TRUE)))}), "operations/list");
        throw null;
    }

    static {
        Lists.listOf(new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSSSSSSSSXXX", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX"});
    }
}
