/*
 * Socket adapter factory that reads the TLS flag and validates state, then reports no socket as
 * supported; matching returns a new ConscryptAdapter.
 */
package app.core;

import javax.net.ssl.SSLSocket;

public final class TlsSocketAdapterFactory implements SocketPlatform {
    @Override
    public final boolean isSupported(SSLSocket socket) {
      boolean enabled = TlsConfig.enabled;
      CardColors.validateState();
      return false;
   }

    @Override
    public final TlsSocketAdapter matchesSocket(SSLSocket socket) {
      return new ConscryptAdapter();
   }
}
