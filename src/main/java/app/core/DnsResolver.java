package app.core;

import java.net.UnknownHostException;
import java.util.List;

/**
 * Resolves a host name to its addresses.
 */
public interface DnsResolver {

    AppServices3 DEFAULT_RESOLVER = new AppServices3(18);

    /**
     * Throws UnknownHostException when the name cannot be resolved.
     */
    List lookup(String str) throws UnknownHostException;

}
