@file:JvmName("ProviderErrors")

package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * A provider's streamed reply, read on the IO dispatcher; a failure that is not already a
 * ProviderException (a dropped connection, a malformed event) is thrown as one that names the
 * provider ([name]), so the chat shows which provider failed.
 */
fun <T> catchProviderErrors(stream: Flow<T>, name: String): Flow<T> =
    stream.flowOn(Dispatchers.IO).catch { e ->
        if (e is ProviderException || e is kotlinx.coroutines.CancellationException) throw e
        throw ProviderException("$name: ${e.message ?: e.javaClass.simpleName}", e)
    }
