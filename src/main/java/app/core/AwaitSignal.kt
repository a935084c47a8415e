/*
 * Suspends until signalFlow emits true, then returns that value.
 */
package app.core

import kotlinx.coroutines.flow.first

suspend fun ChatViewModel.awaitSignal(): Boolean = signalFlow.first { it }
