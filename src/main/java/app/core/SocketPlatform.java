/*
 * Checks whether a given SSLSocket is supported and creates a TlsSocketAdapter for it.
 */
package app.core;

import javax.net.ssl.SSLSocket;

public interface SocketPlatform {
    TlsSocketAdapter createAdapter(SSLSocket sSLSocket);

    boolean isSupported(SSLSocket sSLSocket);
}
