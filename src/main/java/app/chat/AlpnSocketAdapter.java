/*
 * Selects and configures ALPN on TLS sockets through Android's SSLSockets API. It reports itself
 * available only on Android at API level 29 or higher. setProtocols prepares the socket with
 * SocketCompat, then writes the names from alpnProtocolNames into the socket's SSLParameters.
 */
package app.chat;

import android.net.ssl.SSLSockets;
import android.os.Build;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import kotlin.jvm.internal.Intrinsics;

public final class AlpnSocketAdapter implements AlpnSelector {
    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        String applicationProtocol = socket.getApplicationProtocol();
        // An empty negotiated protocol is reported as null, the same as no protocol.
        if (applicationProtocol == null || applicationProtocol.equals("")) {
            return null;
        }
        return applicationProtocol;
    }

    @Override
    public final boolean isSupported(SSLSocket socket) {
        return SSLSockets.isSupportedSocket(socket);
    }

    @Override
    public final boolean isAvailable() {
        PlatformSupport platform = PlatformSupport.instance;
        // SSLSockets and getApplicationProtocol need API level 29, so lower levels report
        // unavailable.
        return OAuthTokenFactory.isAndroid() && Build.VERSION.SDK_INT >= 29;
    }

    @Override
    public final void setProtocols(SSLSocket socket, String hostname, List protocols) {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        try {
            SocketCompat.configureSocket(socket);
            SSLParameters sslParameters = socket.getSSLParameters();
            PlatformSupport platform = PlatformSupport.instance;
            // Parameters are read, changed and written back as a whole, because changes to the
            // returned object reach the socket only through setSSLParameters.
            sslParameters.setApplicationProtocols((String[]) OAuthTokenFactory.alpnProtocolNames(protocols).toArray(new String[0]));
            socket.setSSLParameters(sslParameters);
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from the platform is rethrown as an IOException,
            // undeclared, with the original as its cause.
            throw sneakyThrow(new IOException("Android internal error", e));
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
