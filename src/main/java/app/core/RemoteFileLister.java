/*
 * Sends an rclone operations/list remote call through McpBridge for one path on a remote.
 * Directories only are requested.
 */
package app.core;

import java.util.Map;
import kotlin.Pair;

public abstract class RemoteFileLister {
    public static final int defaultIndex = 0;

    static {
        ListFactory.listOf(new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSSSSSSSSXXX", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX"});
    }

    /**
     * path must be non-null. The remote's prefix becomes the fs parameter and path becomes remote.
     */
    public static void listFiles(RcloneRemote remote, String path) {
        AppUtilsKt2.checkParameterNotNull(path, "path");
        McpBridge mcpBridge = McpBridge.INSTANCE;
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair("fs", remote.getPrefix());
        pairs[1] = new Pair("remote", path);
        Boolean bool = Boolean.TRUE;
        // Listing options go in a nested map under opt. Here dirsOnly is set to true, so files are
        // excluded from the listing.
        Map opt = MapUtils.mapOfPair(new Pair("dirsOnly", bool));
        pairs[2] = new Pair("opt", opt);
        Map params = MapUtils.mapOfPairs(pairs);
        mcpBridge.rcloneRpc("operations/list", params);
        throw null;
    }
}
