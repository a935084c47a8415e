/*
 * Applies and reads TLS settings through Conscrypt, and acts only on sockets that Conscrypt
 * reports as its own; other sockets are left untouched.
 */
package app.chat;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;
import app.core.NullChecks;

public final class ConscryptPlatform implements TlsSocketAdapter
{
    public static final ConscryptAdapterFactory FACTORY=new ConscryptAdapterFactory();

    @Override
    public final void configureTlsExtensions(SSLSocket socket,String str,List protocols)
    {
        // Protocols are checked before the socket test, so a null list fails even for a socket
        // this adapter ignores.
        NullChecks.checkParameter(protocols,"protocols");
        if (matchesSocket(socket))
        {
            Conscrypt.setUseSessionTickets(socket,true);
            PlatformRegistry registry=PlatformRegistry.INSTANCE;
            // Turns the protocol list into ALPN names and hands them over as a String array.
            Conscrypt.setApplicationProtocols(socket,(String[]) ProtocolNames.alpnNames(protocols).toArray(new String[0]));
        }
    }

    @Override
    public final boolean matchesSocket(SSLSocket socket)
    {
        return Conscrypt.isConscrypt(socket);
    }

    @Override
    public final boolean isSupported()
    {
        return ConscryptSupport.available;
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket)
    {
        // Returns null for any socket that is not Conscrypt's.
        return matchesSocket(socket)?Conscrypt.getApplicationProtocol(socket):null;
    }
}
