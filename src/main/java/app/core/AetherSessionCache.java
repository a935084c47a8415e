/*
 * Caches one ViewModelProvider per session id, so repeated requests for the same id return the
 * ChatViewModel kept in that session's store. sessionFor creates a missing provider while holding
 * the instance lock, wiring a ViewModelFactory3 with the session id and repositories from the
 * application's container. It then asks the provider for the ChatViewModel after the lock is
 * released. extractText is a separate helper that joins the text parts of a JSON array string.
 */
package app.core;

import android.content.Context;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.priviren.app.AetherApp;

import java.util.LinkedHashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AetherSessionCache {

    /**
     * sessionFor synchronizes on this instance, so every caller that shares the cache shares the
     * lock.
     */
    public static final AetherSessionCache INSTANCE = new AetherSessionCache();

    // one view-model provider per session id, created on first use
    public static final LinkedHashMap sessions = new LinkedHashMap<>();

    // joins the "value" of every "text" part; input that is not a JSON array is returned as is
    public static final String extractText(String s) {
        // result stays null when the input parses as an array but yields no text. For example,
        // [{"type":"image"}] gives null, while
        // [{"type":"text","value":"a"},{"type":"text","value":"b"}] gives "ab".
        String result = null;
        try {
            JSONArray array = new JSONArray(s);
            StringBuilder builder = new StringBuilder();
            int length = array.length();
            for (int i = 0; i < length; i++) {
                JSONObject object = array.optJSONObject(i);
                if (object != null && Checks.areEqual(object.optString("type"), "text")) {
                    builder.append(object.optString("value", ""));
                }
            }
            String text = builder.toString();
            if (text.length() != 0) {
                result = text;
            }
        } catch (Exception e) {
            // Input that fails to parse is returned unchanged unless it is empty, in which case
            // the result is null.
            result = s.length() == 0 ? null : s;
        }
        return result;
    }

    /**
     * Returns the application context cast to AetherApp, and throws MessageException when that
     * context is not an AetherApp.
     */
    public static AetherApp requireAetherApp(AetherApp app) {
        try {
            Context applicationContext = app.getApplicationContext();
            AetherApp aetherApp;
            if (applicationContext instanceof AetherApp) {
                aetherApp = (AetherApp) applicationContext;
            } else {
                aetherApp = null;
            }
            if (aetherApp == null) {
                throw new MessageException("AetherApp not initialized");
            }
            return aetherApp;
        } catch (Throwable throwable) {
            // Any failure is rethrown unchanged rather than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns the ChatViewModel for sessionId, building and caching that id's provider the first
     * time the id is requested.
     */
    public final ChatViewModel sessionFor(AetherApp context, String sessionId) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(sessionId, "sessionId");
        ViewModelProvider helper;
        // The lookup and the insertion run under one lock, so two threads asking for a new id
        // cannot both build a provider for it.
        synchronized (this) {
            LinkedHashMap map = sessions;
            helper = (ViewModelProvider) map.get(sessionId);
            if (helper == null) {
                AetherApp app2 = requireAetherApp(context);
                // The provider is built over the store from this entry, so the view model's
                // lifetime follows that store.
                StoreEntry storeEntryAcquireStore = ChatViewModelStore.instance.acquireStore(sessionId);
                Set set = ChatViewModel.ACTIVE_STATUSES;
                ChatRepository chatRepository = app2.container.getChatRepository();
                SettingsStore providerRepository = app2.container.getProviderRepository();
                Context applicationContext = app2.getApplicationContext();
                Checks.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                FileCacheStore memoryRepository = app2.container.getMemoryRepository();
                EventBus skillRepository = app2.container.getSkillRepository();
                AppServices appServices = app2.container;
                ReflectionDao reflectionDao = appServices.mcpRepository;
                // mcpRepository is read as a field without a getter, and it fails with an
                // uninitialized-property exception if it has not been set yet.
                if (reflectionDao == null) {
                    Checks.throwUninitializedPropertyAccessException("mcpRepository");
                    throw null;
                }
                BotRepository teamRepository = appServices.getTeamRepository();
                TeamRepository teamProjectRepository = app2.container.getTeamProjectRepository();
                ViewModelFactory3 factory = new ViewModelFactory3(sessionId, chatRepository, providerRepository, applicationContext, memoryRepository, skillRepository, reflectionDao, teamRepository, teamProjectRepository);
                ViewModelStore store = storeEntryAcquireStore.store;
                // Uses the entry's default creation extras when it supplies them, and empty extras
                // otherwise.
                CreationExtras extras = storeEntryAcquireStore instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) storeEntryAcquireStore).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                helper = new ViewModelProvider(store, factory, extras);
                map.put(sessionId, helper);
            }
        }
        // This runs outside the lock; the provider returns the ChatViewModel already in the store,
        // or creates one through the factory.
        return (ChatViewModel) helper.get(KotlinClasses.getOrCreateKotlinClass(ChatViewModel.class));
    }

    // rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
