/*
 * Contract for TLS socket helpers that report support, match a socket, configure it with a
 * hostname and protocol list, and read the selected protocol.
 */
package app.core;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface TlsSocketAdapter {
    String getSelectedProtocol(SSLSocket socket);

    boolean isSupported();

    boolean matchesSocket(SSLSocket socket);

    void configureTlsSocket(SSLSocket socket, String hostname, List protocols);
}
