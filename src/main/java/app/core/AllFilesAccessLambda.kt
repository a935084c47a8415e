package app.core

import android.content.Context
import app.SnapshotBuilder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The quick mount's request for all-files access (missing from the first commit, written from its one caller,
 * MountAddJob2, which runs it on the IO dispatcher and re-reads the grant afterwards): the first commit's
 * SnapshotBuilder.requestAllFilesAccess, which tries Shizuku and then root. Built like a compiled suspend
 * lambda, with a trailing continuation.
 */
internal class AllFilesAccessLambda(private val context: Context, completion: Continuation<*>?) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = SnapshotBuilder.requestAllFilesAccess(context)
}
