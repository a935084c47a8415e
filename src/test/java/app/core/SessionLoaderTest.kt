/*
 * Builds a ChatViewModel over a session it creates through the repository, dispatches action 10 on
 * the view model's scope, and polls the state holder until it is filled. Each poll runs whatever
 * is queued on Robolectric's main looper, then sleeps briefly. After twenty seconds the loop
 * stops, and the cast then fails on null.
 */
package app.core

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.ChatSessionEntity
import com.priviren.app.data.db.ProviderDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** ActionDispatcher opcode 10 launches SessionLoader, which puts the open chat's session row into the state it is given. */
@RunWith(RobolectricTestRunner::class)
class SessionLoaderTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * The database is fetched when the test instance is built, so each test works on the instance
     * that close() later unsets.
     */
    private val db = AppDatabase.getInstance(context)

    @After fun close() {
        AppDatabase.INSTANCE = null
        ProviderDatabase.INSTANCE = null
    }

    @Test fun loadsTheOpenSession() {
        val repository = ChatRepository(db.chatDao())
        // The view model is opened on the id that createSession returns, so the loader has a
        // stored row to find.
        val session = runBlocking { repository.createSession("chat", "Trip plans", false) }
        val vm = ChatViewModel(session.id, repository, SettingsStore(context), context, null, null, null, null, null, null, null)
        val state = mutableStateOf<Any?>(null)
        ActionDispatcher(vm.viewModelScope, vm, state, 10).invoke()
        val deadline = System.currentTimeMillis() + 20_000
        while (state.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("Trip plans", (state.value as ChatSessionEntity).title)
    }
}
