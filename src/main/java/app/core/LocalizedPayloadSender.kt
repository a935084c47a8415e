/*
 * Runs one send of a byte payload as a suspend task, passing the writer, locale, settings, item
 * list and handler unchanged to PayloadWriter.send.
 */
package app.core

import java.util.Locale
import kotlinx.coroutines.CoroutineScope

class LocalizedPayloadSender(
    private val handler: PayloadHandler,
    private val config: SettingsStore,
    private val service: PayloadWriter,
    private val items: List<Any>,
    private val locale: Locale,
    private val payload: ByteArray
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = run()

    suspend fun run() {
        PayloadWriter.send(service, payload, locale, config, items, handler)
    }
}
