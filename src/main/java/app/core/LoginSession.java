/*
 * Holds the inputs of one authorization flow in a single immutable record: a client name,
 * authorization and token endpoints, a PKCE value holder, the requested scopes and a shared
 * reference to a server socket.
 */
package app.core;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class LoginSession {
   public final String clientName;
   public final String authUrl;
   public final String tokenUrl;
   public final CompetenceSourceSet pkce;
   public final ArrayList scopes;
   /**
    * Only the AtomicReference itself is final. Any code holding this session can still set or
    * clear the socket it points to.
    */
   public final AtomicReference serverSocketRef;

   public LoginSession(String clientName, String authUrl, String tokenUrl, CompetenceSourceSet pkce, ArrayList scopes, AtomicReference serverSocketRef) {
      this.clientName = clientName;
      this.authUrl = authUrl;
      this.tokenUrl = tokenUrl;
      this.pkce = pkce;
      this.scopes = scopes;
      this.serverSocketRef = serverSocketRef;
   }
}
