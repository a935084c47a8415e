/*
 * Declares a store of provider credentials and models. It reads the API key, endpoint and model
 * lists, checks whether credentials exist or setup is complete, signs requests, removes entries
 * and clears everything.
 */
package app.chat;

import java.util.List;

import org.json.JSONException;

public interface ProviderStore {
   void clear();

   String getApiKey();

   /**
    * Callers must handle auth, network, storage and JSON failures.
    */
   String signRequest(SigningRequest request) throws AuthException, NetworkException, StorageException, JSONException;

   String getEndpoint();

   List getModels();

   List getModelsByProvider(String provider);

   boolean hasCredentials();

   boolean isConfigured();

   void remove(String key) throws NetworkException, StorageException;
}
