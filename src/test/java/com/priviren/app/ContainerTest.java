package com.priviren.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;
import app.core.AppServices;
import app.core.ProviderInstance;
import app.core.ProviderKind;
import app.core.ProviderType;
import app.core.SettingsStore;
import com.priviren.app.data.db.AppDatabase;
import com.priviren.app.data.db.ProviderDatabase;
import com.priviren.app.data.db.WebAppShortcutEntity;
import kotlinx.coroutines.BuildersKt;
import com.priviren.app.data.model.ImageEndpointMode;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app builds its service container at start; the container's provider repository keeps rows in the provider database. */
@RunWith(RobolectricTestRunner.class)
public class ContainerTest {
    @After
    public void close() {
        if (ProviderDatabase.INSTANCE != null) ProviderDatabase.INSTANCE.close();
        ProviderDatabase.INSTANCE = null;
        if (AppDatabase.INSTANCE != null) AppDatabase.INSTANCE.close();
        AppDatabase.INSTANCE = null;
    }

    @Test
    public void containerIsBuiltAtStartAndStoresProviders() throws InterruptedException {
        AetherApp app = ApplicationProvider.getApplicationContext();
        assertTrue(app.getInitialized());
        AppServices container = app.container;
        assertSame(AppDatabase.getInstance(app), container.getDatabase());

        ProviderInstance instance = new ProviderInstance("c1", "Container", ProviderKind.privirenCloud, ProviderType.apiKey, true,
                1_700_000_000_000L, "http://127.0.0.1:9/v1", false, null, false, ImageEndpointMode.auto, null, false, false, null);
        container.getProviderRepository().saveProvider(instance);
        assertEquals("Container", container.getProviderRepository().getProvider("c1").label);

        // A store opened afresh reads the row back from the database.
        SettingsStore fresh = new SettingsStore(app);
        fresh.ensureLoaded();
        ProviderInstance stored = fresh.getProvider("c1");
        assertNotNull(stored);
        assertEquals("http://127.0.0.1:9/v1", stored.customBaseURL);

        // A pinned web app's row is stored first; its id is what the launcher shortcut carries.
        WebAppShortcutEntity shortcut = (WebAppShortcutEntity) BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> container.getWebAppShortcutRepository().insertShortcut("s1/app.html", "session_attachment", "a1", "Clock", "html", "a1", cont));
        WebAppShortcutEntity read = (WebAppShortcutEntity) BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> container.getDatabase().webAppShortcutDao().getById(shortcut.getId(), cont));
        assertEquals("Clock", read.getTitle());
        assertEquals("s1/app.html", read.getHtmlPath());
    }
}
