package app.core

import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.model.ImageEndpointMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import llm.LlmStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Provider check: the first commit's ModelListFetcher sends GET <base>/models with the provider's
 * key to the LLM stand-in and reports the answer with its time; a wrong key is reported as refused
 * (TokenStates), a kind without a model-list check as unsupported.
 */
@RunWith(RobolectricTestRunner::class)
class ModelListCheckTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val server = LlmStandInServer(0, "test-key", listOf("stand-in-a", "stand-in-b"))

    @After fun close() = server.close()

    private fun check(kind: ProviderKind, key: String): ModelListResult = runBlocking(Dispatchers.IO) {
        val provider = ProviderInstance("p1", "Stand-in", kind, ProviderType.apiKey, true, 1L, server.baseUrl() + "/", false, null, false,
            ImageEndpointMode.auto, null, false, false, null)
        withContext(Dispatchers.IO, ModelListFetcher(provider, context, key, null) as suspend CoroutineScope.() -> Any?) as ModelListResult
    }

    @Test fun keyIsCheckedAgainstTheModelList() {
        val ok = check(ProviderKind.openAI, "test-key")
        assertTrue(ok.toString(), ok.state is IdListOk)
        assertTrue(ok.elapsedMillis >= 0L)
        assertEquals(TokenStates, check(ProviderKind.openAI, "wrong-key").state)
        assertEquals(ModelListResult.unsupported, check(ProviderKind.anthropic, "test-key"))
    }
}
